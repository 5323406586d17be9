/*
 * A named tag whose background defaults to 0 and level flag to false.
 */
package com.nornelix.daqiandy.bean

data class VideoLevelTag(
    val name: String,
    val ratingBg: Int = 0,
    val isLevelTag: Boolean = false
)
