/*
 * Unstarted: nothing in the app constructs or calls CheckUnlockStateCoroutine, and it reads checkEpisodeAccess, which stand
 * nowhere in the tree. It waits here, out of the build, until a screen starts it.
 */
package com.nornelix.daqiandy.ui.filmdetail

import app.logging2.AppHelper
import app.support2.AppUtils
import com.aliyun.svideo.common.utils.FastClickUtil
import com.nornelix.daqiandy.bean.MovieResult
import com.nornelix.daqiandy.member.VipFilmHelper

/**
 * Picks one outcome for the selected episode, in this order. If checkPlaybackAccess passes, it
 * sends callback 15 or stops. Otherwise, if shareUnlockAccess passes and the film is not expired,
 * it asks the view model to check episode access. Otherwise it sends callback 16 when
 * hasEpisodeAccess passes. If none of these apply, it hides loading, leaves fullscreen and reports
 * play data.
 */
internal suspend fun CheckUnlockStateCoroutine(
    activity: VideoContentActivity,
    data: MovieResult.MovieBean,
    result: Any?,
) {
    // Runs outside the try, so anything it throws reaches the caller instead of the catch below.
    AppUtils.unwrapFailure(result)
    // When isFastClick reports true, the function returns before reading any state.
    if (FastClickUtil.isFastClick()) return
    try {
        val index = activity.viewModel.episodeSelection.index
        // When movieType is 2, isFilmLastEpisode switches the expiry check to whole-film mode:
        // momentId and lastEpisodeCount are null, and fixedCurrent and episodeTotal are 0.
        // Otherwise, for index 3 of 10 episodes, fixedCurrent is 3, episodeTotal is 10 and
        // momentId is the current episode id or 0L.
        val isFilmLastEpisode = activity.viewModel.movie?.movieType == 2
        val isOverdue = VipFilmHelper.instance.isFilmExpired(
            id = activity.viewModel.movieId,
            momentId = if (isFilmLastEpisode) null else activity.viewModel.getCurrentEpisode()?.id ?: 0L,
            serverTime = activity.viewModel.movie?.serverTime ?: System.currentTimeMillis(),
            currentCountdownHour = activity.viewModel.movie?.currentCountdownHour ?: 0,
            lastEpisodeCount = if (isFilmLastEpisode) null else activity.viewModel.movie?.lastEpisodeCount,
            fixedCurrent = if (isFilmLastEpisode) 0 else index,
            episodeTotal = if (isFilmLastEpisode) 0 else activity.viewModel.movie?.episodes?.size ?: 0,
            isNewPHone = activity.viewModel.movie?.isNewPHone() == true,
        )
        // This value is used only in the log below. The branch further down calls
        // shareUnlockAccess again rather than reusing it.
        val getUnlockState = activity.shareUnlockAccess(activity.viewModel.episodeSelection.index)
        AppHelper.logInfoTagged(
            "unlockState===setUnlockStrState===downloadState===" + isOverdue + "===getUnlockState=" + getUnlockState + ";viewModel.getMovieOrNull().id=" + activity.viewModel.movie?.id + ";viewModel.getMovieOrNull().title=" + activity.viewModel.movie?.title
        )
        if (activity.checkPlaybackAccess(index)) {
            if (activity.hasEpisodeAccess(activity.viewModel.episodeSelection.index)) {
                activity.viewModel.sendAction(VideoContentCallback(activity, 15))
            } else {
                activity.setLoadingVisible(false)
                activity.viewModel.exitFullscreen()
                activity.viewModel.reportPlayData()
            }
        } else if (activity.shareUnlockAccess(activity.viewModel.episodeSelection.index) && !isOverdue) {
            // For movieType 2 the index passed is null; otherwise it is the current episode index.
            // A FilmDetailClickHandler with id 1 is passed along with it.
            val episodeIndex = if (data.movieType == 2) null else activity.viewModel.episodeSelection.index
            activity.viewModel.checkEpisodeAccess(episodeIndex, FilmDetailClickHandler(activity, data, 1))
        } else if (activity.hasEpisodeAccess(activity.viewModel.episodeSelection.index)) {
            activity.viewModel.sendAction(VideoContentCallback(activity, 16))
        } else {
            activity.setLoadingVisible(false)
            activity.viewModel.exitFullscreen()
            activity.viewModel.reportPlayData()
        }
    } catch (error: Exception) {
        // Any exception from the checks or actions is printed and sent to logCrash and is not
        // rethrown.
        error.printStackTrace()
        AppHelper.logCrash(error)
    }
}
