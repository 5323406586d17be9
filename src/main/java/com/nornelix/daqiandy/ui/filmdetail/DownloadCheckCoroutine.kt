/*
 * Works out what a download tap on a film leads to and stops at the first rule that matches. The
 * rules, in order, are: too little free storage, a member whose pendingResolution is 1, a
 * non-member, a member-level-1 film that has not expired, a video without premium pro permission
 * that may not be downloaded, a premium pro video, and any remaining video, which goes on to
 * checkMovieAd.
 */
package com.nornelix.daqiandy.ui.filmdetail

import android.widget.FrameLayout
import android.widget.ImageView
import app.logging2.AppHelper
import com.nornelix.daqiandy.bean.MovieResult
import com.nornelix.daqiandy.member.VipFilmHelper
import com.nornelix.daqiandy.member.VipManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun DownloadCheckCoroutine(
    containerLayout: FrameLayout?,
    avatar: ImageView,
    imgDownload: ImageView,
    selectTrack: MovieResult.Track,
    videoBean: MovieResult.VideoBean,
    viewModel: VideoContentViewModel,
    activity: VideoContentActivity,
) {
    // Nothing else runs when videoBean.size does not fit in free storage.
    if (!viewModel.checkStorageFree(videoBean.size)) return
    // Members with pendingResolution 1 only post Pair(0, 0) to downloadCountLiveData, and no
    // download starts here.
    if (VipManager.lazyHolder.value.isVipValid() && viewModel.pendingResolution == 1) {
        AppHelper.logInfoTagged("getUserDownloadCountTimes===55555===")
        viewModel.downloadCountLiveData.postValue(Pair(0, 0))
        return
    }
    // Non-members either download directly or have to unlock with an ad first
    if (!VipManager.lazyHolder.value.isVipValid()) {
        // Download permission is checked against the first episode's id, or 0L when that id is
        // null; a null episode list throws here.
        if (viewModel.canDownload(viewModel.movie.episodes!![0].id ?: 0L, true, viewModel.movieId)) {
            // A missing container skips the download silently.
            if (containerLayout != null) {
                viewModel.downloadFilm(
                    activity,
                    videoBean,
                    containerLayout,
                    avatar,
                    imgDownload,
                    selectTrack,
                )
            }
        } else {
            viewModel.unlockWithAd {}
        }
        return
    }
    val movie = viewModel.getMovieOrNull()
    // Missing server time and countdown values default to 0 for the expiry check.
    if (movie?.memberLevel == 1 &&
        !VipFilmHelper.instance.isFilmExpired(
            viewModel.movieId,
            eid = null,
            serverTime = viewModel.getMovieOrNull()?.serverTime ?: 0L,
            memberDeadline = viewModel.getMovieOrNull()?.countdownHour ?: 0,
            freePlayEpisodeCount = null,
            lastIndex = 0,
            count = 0,
            isAccountAutoPause = viewModel.getMovieOrNull()?.isNewPHone() == true,
        )
    ) {
        // The tapped video, views and track are stored on the view model before Pair(10, 0) is
        // posted, so they are already set when that value is handled.
        viewModel.currentVideo = videoBean
        viewModel.playerContainer = containerLayout
        viewModel.coverImage = avatar
        viewModel.thumbnailView = imgDownload
        viewModel.currentTrack = selectTrack
        viewModel.downloadCountLiveData.postValue(Pair(10, 0))
        return
    }
    // This uses the same first-episode download check that non-members get.
    if (videoBean.premiumProPermission != true && !viewModel.canDownload(viewModel.movie.episodes!![0].id ?: 0L, true, viewModel.movieId)) {
        viewModel.unlockWithAd {}
        return
    }
    if (videoBean.premiumProPermission == true) {
        // The VIP sheet is shown on the main thread.
        withContext(Dispatchers.Main) {
            showDownloadVipDialog(
                containerLayout,
                avatar,
                imgDownload,
                selectTrack,
                videoBean,
                viewModel,
                activity,
            )
        }
        return
    }
    // checkMovieAd runs on the IO dispatcher.
    withContext(Dispatchers.IO) {
        checkMovieAd(
            containerLayout,
            avatar,
            imgDownload,
            selectTrack,
            videoBean,
            viewModel,
            activity,
        )
    }
}

/** The VIP sheet for a whole film's download, which has no episode of its own. */
private suspend fun showDownloadVipDialog(
    containerLayout: FrameLayout?,
    avatar: ImageView,
    imgDownload: ImageView,
    selectTrack: MovieResult.Track,
    videoBean: MovieResult.VideoBean,
    viewModel: VideoContentViewModel,
    activity: VideoContentActivity,
) = showDownloadVipDialogCoroutine(viewModel, activity, videoBean, null, containerLayout, avatar, imgDownload, selectTrack)
