/*
 * Unstarted: nothing in the app constructs or calls VideoContentFlowObserver, and it reads FlowBus and VideoContentFlowCollector, which stand
 * nowhere in the tree. It waits here, out of the build, until a screen starts it.
 */
package com.nornelix.daqiandy.ui.filmdetail

import util.FlowBus

class VideoContentFlowObserver(private val activity: VideoContentActivity) {
    suspend fun observe() {
        // Suspends for as long as the collection runs, until the flow completes or the calling
        // coroutine is cancelled.
        FlowBus.getInstance().getEventFlow(2).collect(VideoContentFlowCollector(activity, 1))
    }
}
