/*
 * Starts an episode download only after the view model's canDownload check passes, handing the
 * activity, views and chosen track to downloadEpisode unchanged.
 */
package com.nornelix.daqiandy.ui.filmdetail

import android.widget.FrameLayout
import android.widget.ImageView
import com.nornelix.daqiandy.bean.MovieResult

suspend fun episodeSelectCoroutine2(
    viewModel: VideoContentViewModel,
    episodeBean: MovieResult.EpisodeBean,
    videoBean: MovieResult.VideoBean,
    videoContentActivity: VideoContentActivity,
    containerLayout: FrameLayout,
    avatar: ImageView,
    imgDownload: ImageView,
    selectTrack: MovieResult.Track
) {
    // A null episode id is checked as 0L, together with the false flag and the view model's own
    // movieId.
    if (viewModel.canDownload(episodeBean.id ?: 0L, false, viewModel.movieId)) {
        viewModel.downloadEpisode(
            videoContentActivity,
            videoBean,
            episodeBean,
            containerLayout,
            avatar,
            imgDownload,
            selectTrack
        )
    }
}
