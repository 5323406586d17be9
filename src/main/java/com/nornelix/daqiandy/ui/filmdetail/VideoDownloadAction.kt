/*
 * Forwards all seven view and bean arguments unchanged, in the same order, to the view model's
 * checkEpisodeAd.
 */
package com.nornelix.daqiandy.ui.filmdetail

import android.widget.FrameLayout
import android.widget.ImageView
import com.nornelix.daqiandy.bean.MovieResult

private suspend inline fun videoDownloadAction(
    viewModel: VideoContentViewModel,
    activity: VideoContentActivity,
    videoBean: MovieResult.VideoBean,
    episodeBean: MovieResult.EpisodeBean,
    containerLayout: FrameLayout,
    avatar: ImageView,
    imgDownload: ImageView,
    selectTrack: MovieResult.Track,
) {
    // It adds no logic of its own, and any value checkEpisodeAd returns is discarded.
    viewModel.checkEpisodeAd(
        activity,
        videoBean,
        episodeBean,
        containerLayout,
        avatar,
        imgDownload,
        selectTrack
    )
}
