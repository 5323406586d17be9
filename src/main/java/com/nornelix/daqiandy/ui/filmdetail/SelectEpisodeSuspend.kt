/*
 * Sends a tapped episode position down one of three paths. When checkPlaybackAccess returns true,
 * it either plays at once or leaves full screen and defers to VideoContentRunnable. Otherwise, if
 * checkAdUnlockState holds, it asks for the ad unlock record and lets ClickCallback act. In every
 * other case it plays directly.
 */
package com.nornelix.daqiandy.ui.filmdetail

import android.view.View
import com.nornelix.daqiandy.flow.ClickCallback
import kotlin.jvm.internal.Ref

/** Handles an episode tap: leaves full screen first, checks the episode unlock, or plays the episode directly. */
internal class SelectEpisodeSuspend(
    private val activity: VideoContentActivity,
    private val position: Int
) {
    suspend fun run() {
        val pending = activity.checkPlaybackAccess(position)
                if (pending) {
                    val resType = activity.viewModel.pendingResolution
                    // A null pendingResolution or any value other than 1 takes the full-screen
                    // path; only 1 plays at once.
                    if (resType == null || resType != 1) {
                        activity.getPlayer().gotoNormalScreen()
                        val playerLayout: View = activity.getPlayer()
                        // VideoContentRunnable with 10 runs 1000 ms later on the player view.
                        playerLayout.postDelayed(
                            VideoContentRunnable(activity, 10),
                            1000L
                        )
                    } else {
                        // Same play steps as the final branch below.
                        activity.binding.adUnlockLayout.visibility = View.GONE
                        activity.viewModel.onNextEpisodeClick()
                        activity.viewModel.restartPlayback(position)
                        activity.speedPopup?.dismiss()
                        activity.viewModel.reportPlayData()
                    }
                } else if (activity.checkAdUnlockState(position)) {
                    activity.speedPopup?.dismiss()
                    val episodeId = Ref.LongRef()
                    // A null movie or episode list gives -1 as the id.
                    episodeId.element = activity.viewModel.getMovieOrNull()?.episodes?.get(position)?.id ?: -1L
                    activity.viewModel.checkAdUnlockRecord(
                        activity.viewModel.getMovieOrNull()?.id, episodeId.element,
                        ClickCallback(activity, position, episodeId, 2)
                    )
                } else {
                    activity.binding.adUnlockLayout.visibility = View.GONE
                    activity.viewModel.onNextEpisodeClick()
                    activity.viewModel.restartPlayback(position)
                    activity.speedPopup?.dismiss()
                    activity.viewModel.reportPlayData()
                }
    }
}
