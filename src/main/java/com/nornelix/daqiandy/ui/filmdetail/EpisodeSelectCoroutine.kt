/*
 * Decides what happens when the episode at position is chosen. If playback is allowed and
 * pendingResolution is not 1, the player leaves full screen and a DelayedGotoAction with code 12
 * is posted after 1000 ms. If playback is allowed and pendingResolution is 1, the unlock overlay
 * is hidden and the next episode plays and is reported. If playback is not allowed but ad unlock
 * applies, the speed popup is closed and checkAdUnlockRecord gets an ActionDispatcher with code
 * 13. In every other case the next episode plays the same way.
 */
package com.nornelix.daqiandy.ui.filmdetail

import app.adapter.ActionDispatcher
import android.view.View
import kotlin.jvm.internal.Ref
import app.binding.FilmDetailBinding

suspend fun episodeSelectCoroutine(activity: VideoContentActivity,position: Ref.IntRef){
    if (activity.checkPlaybackAccess(position.element)) {
        if (activity.viewModel.pendingResolution != 1) {
            activity.getPlayer().gotoNormalScreen()
            activity.getPlayer().postDelayed(DelayedGotoAction(activity, 12), 1000L)
        } else {
            (activity.binding as FilmDetailBinding).adUnlockLayout.setVisibility(
                View.GONE
            )
            activity.viewModel.onNextEpisodeClick()
            activity.viewModel.playNextEpisode()
            activity.viewModel.reportPlayData()
        }
    } else {
        if (activity.checkAdUnlockState(position.element)) {
            activity.speedPopup?.dismiss()
            val mEpisodeId = Ref.LongRef()
            val mCurrentConfig = activity.viewModel.movie
            val mList = mCurrentConfig?.episodes
            var mPosition = position
            // The episode id falls back to -1 when the movie, its episode list or the chosen entry
            // is null.
            mEpisodeId.element = if (mCurrentConfig != null && mList != null)
                mList.get(mPosition.element)?.id ?: -1L
            else -1L
            val currentConfig = mCurrentConfig?.id
            // The dispatcher is given the same LongRef holder, not a copy of the id value.
            val handler = ActionDispatcher(
                activity,
                mEpisodeId,
                13
            )
            activity.viewModel.checkAdUnlockRecord(
                currentConfig,
                mEpisodeId.element,
                handler
            )
        } else {
            (activity.binding as FilmDetailBinding).adUnlockLayout.setVisibility(
                View.GONE
            )
            activity.viewModel.onNextEpisodeClick()
            activity.viewModel.playNextEpisode()
            activity.viewModel.reportPlayData()
        }
    }
}
