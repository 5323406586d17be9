package com.nornelix.daqiandy.ui.filmdetail

import com.nornelix.daqiandy.widgets.player.DetailPlayer
import kotlin.jvm.internal.Ref

/**
 * [ContextualCallbackDispatcher]'s reward-ad view callbacks complete and onPlayerReset, which no
 * app code calls: no dispatcher is built with a DetailPlayer owner and a closed flag, nothing takes
 * it as a reward-ad view's listener, and the reward state they reset (the player's view model's
 * setRewardLoading, rewardPlaying, rewardCompleted) stands nowhere in the tree. They stay out of
 * the build, unchanged, until a reward-ad view hands its events to the dispatcher.
 */
internal class ContextualCallbackDispatcherUnstarted(val owner: Any?, val payload: Any?) {
    /**
     * payload's flag is checked before resetting reward state. When it is already set, the reward
     * state is left untouched.
     */
    fun complete() {
        val player = owner as DetailPlayer
        val closed = payload as Ref.BooleanRef
        androidx.media3.exoplayer.f_2.v("MaxRewardView=====complete===", closed.element)
        if (!closed.element) {
            player.viewModel.setRewardLoading(false)
            player.viewModel.rewardPlaying.set(false)
        }
    }

    /**
     * Unlike complete, this always clears the loading and playing flags and also posts
     * rewardCompleted true.
     */
    fun onPlayerReset() {
        val player = owner as DetailPlayer
        player.viewModel.setRewardLoading(false)
        player.viewModel.rewardPlaying.set(false)
        player.viewModel.rewardCompleted.postValue(true)
    }
}
