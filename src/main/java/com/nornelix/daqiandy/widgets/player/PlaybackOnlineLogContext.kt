/*
 * Groups a nullable movie id, episode id and quality string into one value with data-class
 * equality and copy.
 */
package com.nornelix.daqiandy.widgets.player

data class PlaybackOnlineLogContext(
    val movieId: Long?,
    val episodeId: Long?,
    val quality: String?
)
