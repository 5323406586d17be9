/*
 * Immutable value of five fields; data-class equality compares all of them.
 */
package com.nornelix.daqiandy.widgets.player

data class PtsAnomaly(
    val type: String,
    val positionUs: Long,
    val deltaUs: Long,
    val expectedIntervalUs: Long?,
    val count: Int
)
