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
