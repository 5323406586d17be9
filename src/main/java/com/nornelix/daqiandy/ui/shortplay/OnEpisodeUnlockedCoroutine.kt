/*
 * Reacts to an unlocked episode: onEpisodeUnlocked retitles for the position, shows the unlocked
 * toast, dismisses and clears the unlock sheet if it is added, then moves the list player to that
 * position and refreshes it. OnEpisodeUnlockedCoroutine is a function object taking a scope and a
 * continuation that runs this step for its stored activity and position.
 */
package com.nornelix.daqiandy.ui.shortplay

import com.hugewaves.vidiwave.R
import app.util3.AppHelpers
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

fun ShortVideoPlayActivity.onEpisodeUnlocked(position: Int) {
    // 更新标题显示
    updateEpisodeTitle(position)

    val toastMsg = getString(R.string.unlocked_successfully)
    AppHelpers.showToastDirectIfNotEmpty(this, toastMsg)
    // 关闭 BottomSheet 弹窗
    if (unlockFragment?.isAdded == true) {
        unlockFragment?.dismiss()
        unlockFragment = null
    }

    binding.listPlayerView.setCurrentPosition(position)
    binding.listPlayerView.refreshPlayer(true)
}

/** The unlocked episode's step, run on the main thread in the screen's lifecycle scope (ResumePlayAction). */
class OnEpisodeUnlockedCoroutine(
    private val activity: ShortVideoPlayActivity,
    private val position: Int,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : (CoroutineScope, Continuation<Unit>) -> Any? {
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? {
        activity.onEpisodeUnlocked(position)
        // The step never suspends, so it returns Unit directly and leaves the continuation unused.
        return Unit
    }
}
