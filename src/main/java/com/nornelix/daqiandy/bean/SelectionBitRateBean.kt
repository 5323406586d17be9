/*
 * Immutable record of a track name with its group and track indices.
 */
package com.nornelix.daqiandy.bean

data class SelectionBitRateBean(val groupIndex: Int, val trackIndex: Int, val trackName: String)
