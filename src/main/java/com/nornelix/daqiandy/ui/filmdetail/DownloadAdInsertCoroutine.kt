/*
 * Records a download-ad entry in Room for viewModel.movieId with the current time, then starts the
 * film download through the view model. The insert always runs first, so a null containerLayout
 * still leaves a record even though no download starts.
 */
package com.nornelix.daqiandy.ui.filmdetail

import android.widget.FrameLayout
import android.widget.ImageView
import com.nornelix.daqiandy.app.AppContextHelper
import com.nornelix.daqiandy.bean.MovieResult
import com.nornelix.daqiandy.room.AppDatabase
import com.nornelix.daqiandy.room.entity.FilmDownloadDailyAdEntity

suspend fun downloadAdInsertCoroutine(
    containerLayout: FrameLayout?,
    avatar: ImageView,
    imgDownload: ImageView,
    selectTrack: MovieResult.Track?,
    videoBean: MovieResult.VideoBean,
    viewModel: VideoContentViewModel,
    activity: VideoContentActivity,
) {
    // The record is keyed by the view model's movieId, not by videoBean or selectTrack.
    AppDatabase.getInstance(AppContextHelper.getApp()).filmDownloadDailyAdDao()
        .insert(
            FilmDownloadDailyAdEntity(
                filmId = viewModel.movieId,
                timeStamp = System.currentTimeMillis()
            )
        )
    if (containerLayout != null) {
        viewModel.downloadFilm(
            activity,
            videoBean,
            containerLayout,
            avatar,
            imgDownload,
            selectTrack
        )
    }
}
