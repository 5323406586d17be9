/*
 * After a 500 ms pause, checks whether access to the selected episode has expired, then takes one
 * of two unlock paths for that episode index. When ad unlocking applies, it starts the ad-unlock
 * request. Otherwise, if share unlocking applies and access has not expired, it reloads unlock
 * state for logged-in users and swaps the play icon for the unlock animation.
 */
package com.nornelix.daqiandy.ui.filmdetail

import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.nornelix.daqiandy.member.VipFilmHelper
import com.hugewaves.vidiwave.R
import logging.logIntMessage
import kotlinx.coroutines.delay
import logging.logMessage

suspend fun UnlockStateCoroutine(activity: VideoContentActivity) {
    delay(500)
    val i = activity.viewModel.episodeSelection.index
    i.logIntMessage("startEpisodeIndex===")

    // Movie type 2 is checked without any episode information
    val downloadState = if (activity.viewModel.movie?.movieType == 2) {
        VipFilmHelper.instance.isFilmExpired(
            activity.viewModel.movieId,
            null,
            activity.viewModel.movie?.serverTime
                ?: System.currentTimeMillis(),
            activity.viewModel.movie?.currentCountdownHour
                ?: 0,
            null,
            0,
            0,
            activity.viewModel.movie?.isNewPHone() == true
        )
    } else {
        // A missing server time falls back to the current time, and a missing countdown, episode
        // id or episode count falls back to 0.
        VipFilmHelper.instance.isFilmExpired(
            activity.viewModel.movieId,
            activity.viewModel.getCurrentEpisode()?.id ?: 0,
            activity.viewModel.movie?.serverTime
                ?: System.currentTimeMillis(),
            activity.viewModel.movie?.currentCountdownHour
                ?: 0,
            activity.viewModel.movie?.lastEpisodeCount,
            i,
            activity.viewModel.movie?.episodes?.size ?: 0,
            activity.viewModel.movie?.isNewPHone() == true
        )
    }
    "unlockState===setUnlockStrState===33333====downloadState===${downloadState}===getUnlockState==${activity.shareUnlockAccess(i)}".logMessage()
    // Ad unlock takes precedence, so the share branch is considered only when this check is false.
    if (activity.checkAdUnlockState(i)) {

        val viewModel = activity.viewModel
        val movieId = activity.viewModel.movie?.id
        val electedId = activity.viewModel.getCurrentEpisode()?.id
        // Skips the ad-unlock request when either the movie id or the current episode id is null.
        if (movieId != null && electedId != null) {
            viewModel.launch(
                { viewModel.filmAdUnlockStateCoroutine(movieId, electedId) },
                { },
                { },
                false,
                false
            )
        }
    } else if (activity.shareUnlockAccess(i) && !downloadState) {
        val viewModel = activity.viewModel
        // Only the reload depends on login. The UI changes below happen either way.
        if (viewModel.isLogin()) {
            viewModel.launch(
                { UnlockStateLoader(viewModel)() },
                { },
                { }
            )
        }

        val cb = activity.binding
        cb.imgStartPlay.isGone = true
        "unlockState===setUnlockStrState===33333".logMessage()
        cb.lavUnlock.isVisible = true
        cb.tvStartPlayText.text = activity.getString(R.string.watch_now)
    }
}
