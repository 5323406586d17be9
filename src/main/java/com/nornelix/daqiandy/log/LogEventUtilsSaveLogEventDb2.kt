package com.nornelix.daqiandy.log

/**
 * Error handler of the save task; errors are ignored.
 */
internal suspend fun logEventUtilsSaveLogEventDb2(e: Exception) {
}
