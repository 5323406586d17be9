/*
 * Picks one of three episode actions by index: it checks the share-unlock state, marks the episode
 * and sends action 20, or shows imgStartPlay and restarts playback.
 */
package com.nornelix.daqiandy.ui.filmdetail

import android.view.View
import kotlin.jvm.internal.Ref

class DownloadStateCoroutine(
    private val activity: VideoContentActivity,
    private val index: Int?,
    private val downloadState: Ref.BooleanRef
) {
    suspend operator fun invoke() {
        when {
            // Branches are tried in order. The share-unlock check runs only while
            // downloadState.element is false; a true flag falls through to canPlayEpisode.
            activity.shareUnlockAccess(index) && !downloadState.element -> activity.viewModel.checkShareUnlockState(
                index,
                ReduceTimeStateHandler(activity, index)
            )

            VideoContentActivity.canPlayEpisode(activity, index) -> {
                activity.viewModel.updateEpisodeState(index)
                activity.viewModel.sendAction(
                    VideoContentCallback(
                        activity,
                        20
                    )
                )
            }

            else -> {
                // When neither check passes, imgStartPlay becomes visible and lavUnlock gone
                // before restartPlayback runs.
                activity.binding.imgStartPlay.visibility = View.VISIBLE
                activity.binding.lavUnlock.visibility = View.GONE
                activity.viewModel.restartPlayback(index)
            }
        }
    }
}
