package com.nornelix.daqiandy.ui.filmdetail

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The block that the detail screen launches when an episode is picked in its episode list: the
 * view model selects the episode at [position] and switches the video to it.
 */
class PlayEpisodeAction(
    private val activity: VideoContentActivity,
    private val position: Int,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?,
) : (CoroutineScope, Continuation<Unit>) -> Any? {

    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? {
        activity.viewModel.selectEpisode(position, 0L, true)
        return Unit
    }
}
