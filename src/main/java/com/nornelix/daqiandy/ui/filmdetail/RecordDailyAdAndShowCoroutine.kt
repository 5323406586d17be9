/*
 * Records a download-ad row for the current movie in the Room database, then starts the film
 * download if a container layout was given.
 */
package com.nornelix.daqiandy.ui.filmdetail

import android.widget.FrameLayout
import android.widget.ImageView
import com.nornelix.daqiandy.app.AppContextHelper
import com.nornelix.daqiandy.bean.MovieResult
import com.nornelix.daqiandy.room.AppDatabase
import com.nornelix.daqiandy.room.entity.FilmDownloadDailyAdEntity

suspend fun RecordDailyAdAndShowCoroutine(
    containerLayout: FrameLayout?,
    avatar: ImageView,
    imgDownload: ImageView,
    selectTrack: MovieResult.Track?,
    videoBean: MovieResult.VideoBean,
    homeVm: VideoContentViewModel,
    activity: VideoContentActivity,
) {
    val db = AppDatabase.getInstance(AppContextHelper.getApp())
    // The row holds id 0L, the movie id and the current time in milliseconds. It is inserted even
    // when the download below is skipped.
    db.filmDownloadDailyAdDao().insert(
        FilmDownloadDailyAdEntity(
            0L,
            homeVm.movieId,
            System.currentTimeMillis(),
        ),
    )

    if (containerLayout != null) {
        homeVm.downloadFilm(
            activity,
            videoBean,
            containerLayout,
            avatar,
            imgDownload,
            selectTrack,
        )
    }
}
