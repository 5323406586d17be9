/*
 * Unstarted: nothing in the app constructs or calls DownloadFileTask, and it reads deleteFilm2 and startDownloadRequest, which stand
 * nowhere in the tree. It waits here, out of the build, until a screen starts it.
 */
package com.nornelix.daqiandy.ui.filmdetail

import android.content.Context
import androidx.media3.exoplayer.f_2
import com.nornelix.base.ErrorResult
import com.nornelix.base.Success
import com.nornelix.base.bean.User
import com.nornelix.daqiandy.app.AppContextHelper
import com.nornelix.daqiandy.bean.DownloadFileBean
import com.nornelix.daqiandy.bean.VideoBean
import com.nornelix.daqiandy.download.DownloadServiceLauncher
import com.nornelix.daqiandy.room.AppDatabase
import com.nornelix.daqiandy.room.FilmEntityDao
import com.nornelix.daqiandy.room.entity.FilmEntity
import com.nornelix.daqiandy.utils.CommonUtils
import app.store.UserSession
import strings.StringUtils

/**
 * Runs one re-download for downloadFile: it clears the old film record and its files, fetches a
 * fresh stream, stores a new film row and hands that row to the download service.
 */
class DownloadFileTask(
    private val viewModel: VideoContentViewModel,
    private val context: Context,
    private val downloadFile: DownloadFileBean,
) {
    suspend operator fun invoke() {
        // Drop the previous download before requesting a fresh stream
        viewModel.downloadModel.deleteFilm2(context, downloadFile.film)
        // The film's local files are removed here, and both removals happen before any check
        // below, so an early return still leaves the old download gone.
        CommonUtils.deleteDirectory(downloadFile.film.localPath)
        // Nothing is requested when no user is signed in.
        val user: User = UserSession.getCurrentUser() ?: return
        val result = viewModel.startDownloadRequest(downloadFile.videoBean, downloadFile.track)
        if (result is Success) {
            val streamBean = result.data as VideoBean? ?: return
            val videoUrl: String? = streamBean.videoUrl
            // A URL containing "m3u8", such as a playlist link ending in .m3u8, marks the new row
            // as m3u8.
            val isM3u8 = videoUrl != null && StringUtils.contains(videoUrl, "m3u8", false)
            if (videoUrl == null) return
            val filmBean: FilmEntity = viewModel.getDownloadFilmBean(context, downloadFile.videoBean, user, isM3u8, downloadFile.track, streamBean.videoUrl)
            val dao: FilmEntityDao = AppDatabase.Companion.getInstance(AppContextHelper.getApp()).filmEntityDao()
            // insert returns the new row id, and the row is read back by that id so the service
            // receives the stored entity.
            val filmId: Long = dao.insert(filmBean)
            val queryItem: FilmEntity? = dao.queryItem(filmId)
            if (queryItem != null) {
                DownloadServiceLauncher.startDownload(context, videoUrl, queryItem, streamBean.subtitles)
            }
        } else if (result is ErrorResult) {
            val exception = result.exception
            // On an error result the exception is logged and its msg is posted to toastStr, and
            // postValue lets this run off the main thread.
            f_2.u("loadProjectTree: ResState.===", exception)
            viewModel.toastStr.postValue(exception.msg)
        }
    }
}
