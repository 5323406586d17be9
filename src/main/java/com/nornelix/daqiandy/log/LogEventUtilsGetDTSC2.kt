package com.nornelix.daqiandy.log

/**
 * Error handler of the checksum task; errors are ignored.
 */
internal suspend fun logEventUtilsGetDTSC2(e: Exception) {
}
