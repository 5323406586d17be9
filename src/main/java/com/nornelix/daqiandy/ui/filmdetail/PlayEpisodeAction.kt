package com.nornelix.daqiandy.ui.filmdetail

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

/**
 * The block that the detail screen launches when an episode is picked in its episode list: the
 * episode at [position] plays as from the player's own episode list ([SelectEpisodeSuspend]).
 */
class PlayEpisodeAction(
    private val activity: VideoContentActivity,
    private val position: Int,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?,
) : (CoroutineScope, Continuation<Unit>) -> Any? {

    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? {
        return suspend { SelectEpisodeSuspend(activity, position).run() }.startCoroutineUninterceptedOrReturn(continuation)
    }
}
