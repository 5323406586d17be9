/*
 * Mutable holder pairing an index and an eid with a time value.
 */
package com.nornelix.daqiandy.bean

data class EpisodeSelectedData(
    var index: Int,
    var eid: Long,
    var time: Int,
)
