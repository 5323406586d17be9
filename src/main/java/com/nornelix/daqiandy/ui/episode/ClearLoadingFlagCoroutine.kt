/*
 * Sets the view model's startingFlag back to false.
 */
package com.nornelix.daqiandy.ui.episode

// Extension function
private suspend fun EpisodeDownloadViewModel.clearLoadingFlag() {
    startingFlag.set(false)
}
