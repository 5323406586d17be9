/*
 * Mutable buffering record: the three nullable flags must be supplied, while counters default to
 * zero and the start time to -1.
 */
package com.nornelix.daqiandy.bean

data class PlayerLoadingBufferBean(
    var hasFirstReady: Boolean?,
    var isSeeking: Boolean?,
    var isUserPaused: Boolean?,
    var bufferingStartTime1: Long = -1L,
    var totalBufferingTime: Long = 0,
    var bufferingCount: Int = 0,
    var maxSingleBuffering: Long = 0
)
