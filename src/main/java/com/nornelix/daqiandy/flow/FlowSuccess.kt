package com.nornelix.daqiandy.flow

/**
 * A flow's recorded success: the session guid it belongs to and the wall-clock and elapsed-realtime
 * times at which it was recorded, which AppUtils.isRecentSuccess compares with the clocks now.
 */
data class FlowSuccess(
    val guid: String,
    val wallTimeMillis: Long,
    val elapsedRealtimeMillis: Long,
)
