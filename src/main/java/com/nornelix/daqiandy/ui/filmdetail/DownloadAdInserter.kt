/*
 * Records a download-ad row for the current film, stamped with the present time, then starts the
 * episode download. The row is written before downloadEpisode runs, so the entry exists even if
 * the download step fails. Both steps run in order inside the caller's coroutine.
 */
package com.nornelix.daqiandy.ui.filmdetail

import android.widget.FrameLayout
import android.widget.ImageView
import com.nornelix.daqiandy.app.AppContextHelper
import com.nornelix.daqiandy.bean.MovieResult
import com.nornelix.daqiandy.room.AppDatabase
import com.nornelix.daqiandy.room.entity.FilmDownloadDailyAdEntity

suspend fun VideoContentViewModel.DownloadAdInserter(
    containerLayout: FrameLayout,
    avatar: ImageView,
    imgDownload: ImageView,
    episodeBean: MovieResult.EpisodeBean,
    selectTrack: MovieResult.Track?,
    videoBean: MovieResult.VideoBean,
    activity: VideoContentActivity
) {
    val filmDownloadDailyAdDao =
        AppDatabase.getInstance(AppContextHelper.getApp()).filmDownloadDailyAdDao()
    val film = FilmDownloadDailyAdEntity(
        0L,
        movieId,
        System.currentTimeMillis()
    )

    filmDownloadDailyAdDao.insert(film)
    downloadEpisode(
        activity,
        videoBean,
        episodeBean,
        containerLayout,
        avatar,
        imgDownload,
        selectTrack
    )

}
