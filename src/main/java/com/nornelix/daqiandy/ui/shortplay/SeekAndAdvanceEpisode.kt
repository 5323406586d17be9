/*
 * Computes the seek time first, then loads play info for the episode.
 */
package com.nornelix.daqiandy.ui.shortplay

internal suspend fun ShortPlayViewModel.seekAndAdvanceEpisode(seek: Long, isReplay: Boolean, isPlayNextEpisode: Boolean) { getSeekTime(seek, isReplay)
loadPlayInfo(isPlayNextEpisode)
}
