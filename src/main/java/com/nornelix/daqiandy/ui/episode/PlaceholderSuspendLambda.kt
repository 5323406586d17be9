package com.nornelix.daqiandy.ui.episode

// Extension function
suspend fun EpisodeDownloadViewModel.placeholderSuspendLambda() {
}
