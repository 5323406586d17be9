package com.nornelix.daqiandy.log

/**
 * Completion handler of the save task; nothing to do.
 */
internal suspend fun logEventUtilsSaveLogEventDb3() {
}
