/*
 * Records a download-ad entry for the current movie in the Room database, then starts the episode
 * download with the caller's views and selected track. The two steps run in sequence inside the
 * same suspend call.
 */
package com.nornelix.daqiandy.ui.filmdetail

import android.widget.FrameLayout
import android.widget.ImageView
import com.nornelix.daqiandy.app.AppContextHelper
import com.nornelix.daqiandy.bean.MovieResult
import com.nornelix.daqiandy.room.AppDatabase
import com.nornelix.daqiandy.room.entity.FilmDownloadDailyAdEntity

// 记录下载广告并下载
internal suspend fun downloadAdRecord(
    viewModel: VideoContentViewModel,
    activity: VideoContentActivity,
    videoBean: MovieResult.VideoBean,
    episodeBean: MovieResult.EpisodeBean,
    containerLayout: FrameLayout,
    avatar: ImageView,
    imgDownload: ImageView,
    selectTrack: MovieResult.Track?
) {
    // Each call inserts a new row keyed by the view model's movieId, stamped with the current
    // wall-clock time in milliseconds.
    AppDatabase.getInstance(AppContextHelper.getApp()).filmDownloadDailyAdDao()
        .insert(
            FilmDownloadDailyAdEntity(
                filmId = viewModel.movieId,
                timeStamp = System.currentTimeMillis()
            )
        )
    // Runs only after the insert returns, so an exception from the insert also skips the download.
    viewModel.downloadEpisode(
        activity, videoBean, episodeBean, containerLayout, avatar, imgDownload, selectTrack
    )
}
