package com.nornelix.daqiandy.log

/**
 * Completion handler of the checksum task; nothing to do.
 */
internal suspend fun logEventUtilsGetDTSC3() {
}
