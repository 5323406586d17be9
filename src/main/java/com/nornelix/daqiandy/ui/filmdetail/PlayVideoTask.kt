/*
 * Starts playback of a resolved video URL, either on a cast device or in the local player. When
 * casting, it resends the URL at the cast position, or 0 if none. Otherwise it writes the URL into
 * the player's urlsMap under the video's resolution description, builds a titled JZDataSource with
 * the selected subtitle and track, plays it from the current position and then updates view-model
 * state.
 */
package com.nornelix.daqiandy.ui.filmdetail

import cn.jzvd.JZDataSource
import com.nornelix.base.ApiResult
import com.nornelix.base.Success
import com.nornelix.daqiandy.app.AppContextHelper
import com.nornelix.daqiandy.app.DqApplication
import com.nornelix.daqiandy.bean.MovieResult
import com.nornelix.daqiandy.bean.VideoBean
import com.hugewaves.vidiwave.R
import app.dispatch.AppHelpers

suspend fun playVideoTask(
    viewModel: VideoContentViewModel,
    videoUrl: String?,
    video: MovieResult.VideoBean,
    episode: MovieResult.EpisodeBean,
    premiumBrands: Boolean,
    state: ApiResult<VideoBean?>,
) {
    viewModel.refreshVideos()
    if (viewModel.dpPlayer.isCastScreen) {
        if (videoUrl != null) {
            viewModel.startCast(viewModel.dpPlayer.getCastScreenPosition() ?: 0L, videoUrl, null)
        }
    } else {
        // With no data source or map, nothing plays and no state changes.
        val urlsMapTmp = viewModel.dpPlayer.jzDataSource?.urlsMap ?: return
        urlsMapTmp[video.resolutionDescription] = videoUrl!!
        val episodeTitle =
            viewModel.buildEpisodeTitle(viewModel.dpPlayer.context, episode)
        // movieType 2 or null seasons keep the plain title; otherwise the season string and
        // seasonNumber follow it, separated by spaces.
        val episodeTitleNew = if (viewModel.movie.movieType == 2) episodeTitle else if (viewModel.movie.seasons == null) episodeTitle else {
            "${episodeTitle} ${
                AppHelpers.getAppString(
                    AppContextHelper,
                    R.string.season
                )
            } ${viewModel.movie.seasonNumber}"
        }
        val jzDataSource = JZDataSource(urlsMapTmp, episodeTitleNew)
        val mutableListOf = mutableListOf<Any>()
        viewModel.getSelectedSubtitle()?.let(mutableListOf::add)
        viewModel.getSelectedTrack()?.let(mutableListOf::add)
        // objects is set only when a subtitle or track was selected.
        if (mutableListOf.isNotEmpty()) {
            jzDataSource.objects = mutableListOf.toTypedArray()
        }
        jzDataSource.currentUrlIndex = viewModel.selectedVideoIndex!!
        viewModel.playSource(jzDataSource, viewModel.dpPlayer.currentPositionWhenPlaying, premiumBrands)
        viewModel.lastEpisodeId = video.size
        viewModel.isCollected2 = (state as Success).data?.isPreview
        viewModel.adStateLiveData.postValue(video.resolutionDescription)
    }
}
