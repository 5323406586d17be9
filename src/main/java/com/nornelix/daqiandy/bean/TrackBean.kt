/*
 * Holds one selectable track or subtitle option; obj keeps the object it was built from.
 */
package com.nornelix.daqiandy.bean

data class TrackBean(
    val id: Long, val name: String, val isDefault: Boolean, var isSelected: Boolean,
    val value: String, val obj: Any, val existIndividualVideo: Boolean? = null,
    var subtitles: List<MovieResult.Subtitle>? = null,
    var isAI: Int? = null
)
