package com.nornelix.daqiandy.ui.livetvdetail

/**
 * Does nothing.
 */
suspend fun LiveTvDetailViewModel.noopSuspendCollector() {
}
