/*
 * Decides, after a download tap, whether the film downloads at once, a bottom download ad is shown
 * first, or the ad state is reloaded. An ordered first episode downloads directly. Otherwise
 * fetchAdsMaxState supplies motState and adsState, and motState, membership and canDownload choose
 * the branch. Each direct download needs a non-null containerLayout and does nothing without one.
 * Each refused canDownload ends in loadAdsStateCoroutine(viewModel, true).
 */
package com.nornelix.daqiandy.ui.filmdetail

import android.widget.FrameLayout
import android.widget.ImageView
import app.dispatch.AppHelpers
import app.logging2.AppHelper
import com.nornelix.daqiandy.bean.MovieResult
import com.nornelix.daqiandy.dataplatform.DataPlatformManager

suspend fun checkMovieAd(
    containerLayout: FrameLayout?,
    avatar: ImageView,
    imgDownload: ImageView,
    selectTrack: MovieResult.Track?,
    videoBean: MovieResult.VideoBean,
    viewModel: VideoContentViewModel,
    activity: VideoContentActivity
) {
    val movieId = viewModel.movieId
    val movie = viewModel.movie
    // Only the first episode's id is checked; a null or empty episode list passes null.
    val episodeId = movie.episodes?.getOrNull(0)?.id
    if (viewModel.checkEpisodeOrdered(movieId, episodeId)) {

        containerLayout?.let {

            AppHelper.logInfoTagged("checkMovieIfNeedShowAd  buy  --no ad")

            viewModel.downloadFilm(
                activity,
                videoBean,
                it,
                avatar,
                imgDownload,
                selectTrack
            )
        }
    } else {
        AppHelper.logInfoTagged("checkMovieIfNeedShowAd  no buy  --see ad");

        // adsState is used only when the bottom ad is shown.
        val (motState, adsState) = viewModel.fetchAdsMaxState()

        // motState 1: members may download directly, others go through the ad flow
        if (motState == 1) {

            // When isMemberValid is false, the action is reported with code 130 and the film
            // downloads without an ad.
            if (!AppHelpers.isMemberValid()) {

                AppHelper.logInfoTagged("DataPlatformConfig.ACTION_REWARD_JUMP====222")

                DataPlatformManager.getInstance().reportMovieAction(
                    130,
                    "1"
                )

                containerLayout?.let {

                    viewModel.downloadFilm(
                        activity,
                        videoBean,
                        it,
                        avatar,
                        imgDownload,
                        selectTrack
                    )

                }

            } else {

                // Unlike the ordered check, this indexes episodes with !!, so a null or empty list
                // throws; a null id becomes 0.
                val filmId = viewModel.movie.episodes!![0].id ?: 0L
                if (viewModel.canDownload(filmId, true, viewModel.movieId)) {

                    // The ad is shown inside launchOnMain, with empty lambdas for its other two
                    // arguments.
                    viewModel.launchOnMain({
                        showBottomDownloadAd(
                            viewModel,
                            activity,
                            videoBean,
                            containerLayout,
                            avatar,
                            imgDownload,
                            selectTrack,
                            adsState
                        )
                    }, { }, { })
                } else {
                    loadAdsStateCoroutine(viewModel, true)
                }


            }
        } else {
            // Any motState other than 1 skips the ad and downloads when canDownload allows.
            val filmId = viewModel.movie.episodes!![0].id ?: 0L
            if (viewModel.canDownload(filmId, true, viewModel.movieId)) {
                containerLayout?.let {
                    viewModel.downloadFilm(
                        activity,
                        videoBean,
                        it,
                        avatar,
                        imgDownload,
                        selectTrack
                    )
                }
            } else {
                loadAdsStateCoroutine(viewModel, true)
            }
        }
    }
}
