package com.nornelix.daqiandy.ui.filmdetail

import util.FlowBus

class VideoContentFlowObserver(private val activity: VideoContentActivity) {
    suspend fun observe() {
        // Suspends for as long as the collection runs, until the flow completes or the calling
        // coroutine is cancelled.
        FlowBus.getInstance().getEventFlow(2).collect(VideoContentFlowCollector(activity, 1))
    }
}
