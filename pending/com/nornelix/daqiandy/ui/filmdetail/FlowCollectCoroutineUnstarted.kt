/*
 * Unstarted: nothing in the app constructs or calls FlowCollectCoroutine, and it reads ShareFlowHolder, which stand
 * nowhere in the tree. It waits here, out of the build, until a screen starts it.
 */
package com.nornelix.daqiandy.ui.filmdetail

import com.nornelix.daqiandy.ui.charactertopic.share.ShareFlowCollector
import com.nornelix.daqiandy.utils.ShareFlowHolder

internal suspend fun flowCollectCoroutine(videoContentViewModel: VideoContentViewModel) {
    // Suspends while the flow keeps emitting, until it ends or is cancelled.
    ShareFlowHolder.flow.collect(
        ShareFlowCollector(
            videoContentViewModel,
            3
        )
    )
}
