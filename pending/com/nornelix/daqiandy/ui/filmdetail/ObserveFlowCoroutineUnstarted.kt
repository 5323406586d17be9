/*
 * Unstarted: nothing in the app constructs or calls ObserveFlowCoroutine, and it reads getEventFlow and VideoContentFlowCollector, which stand
 * nowhere in the tree. It waits here, out of the build, until a screen starts it.
 */
package com.nornelix.daqiandy.ui.filmdetail

import kotlinx.coroutines.CoroutineScope
import app.util3.AppHelpers

class ObserveFlowCoroutine(
    private val activity: VideoContentActivity
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // Suspends while the event flow emits, passing each value to the collector.
        AppHelpers.getInstance().getEventFlow(2)
            .collect(VideoContentFlowCollector(activity, 0))
    }
}
