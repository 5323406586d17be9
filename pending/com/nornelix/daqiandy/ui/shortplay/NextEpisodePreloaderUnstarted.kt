/*
 * Unstarted: nothing in the app constructs or calls NextEpisodePreloader, and it reads a player and playUrl on its receiver, which stand
 * nowhere in the tree. It waits here, out of the build, until a screen starts it.
 */
package com.nornelix.daqiandy.ui.shortplay

// Loads the next episode when it exists but has no play URL yet
internal suspend fun ShortPlayViewModel.preloadNextEpisode(position: Int) {
    val nextBean = player.nextBean
    if (nextBean != null && nextBean.playUrl.isNullOrEmpty()) {
        // Skips only a repeat request for the same position while one is already loading.
        if (!isLoading || retryTimes != position) {
            retryTimes = position
            isLoading = true
            loadNextEpisode(position)
        }
    }
}
