/*
 * Unstarted: nothing in the app constructs or calls SaveDownloadFilmSuspend, and it reads getDownloadRepository and downloadSelection, which stand
 * nowhere in the tree. It waits here, out of the build, until a screen starts it.
 */
package com.nornelix.daqiandy.ui.filmdetail

import androidx.media3.exoplayer.f_2
import com.nornelix.base.ErrorResult
import com.nornelix.base.Success
import com.nornelix.base.bean.User
import com.nornelix.daqiandy.app.AppContextHelper
import com.nornelix.daqiandy.bean.DownloadFileBean
import com.nornelix.daqiandy.bean.VideoBean
import com.nornelix.daqiandy.download.DownloadServiceLauncher
import com.nornelix.daqiandy.room.AppDatabase
import com.nornelix.daqiandy.utils.CommonUtils

/** Deletes the old local copy, requests the video again, saves a new download entry and starts downloading it. */
internal class SaveDownloadFilmSuspend(
    private val viewModel: VideoContentViewModel,
    private val activity: VideoContentActivity,
    private val item: DownloadFileBean,
    private val user: User?
) {
    suspend fun run() {
        // The old files are removed before the new request, so a failed request still leaves no
        // local copy.
        viewModel.getDownloadRepository().cleanOrphanFiles(activity, item.film)
        CommonUtils.deleteDirectory(item.film.localPath)
        // Throws if the item has no episodeBean.
        val result = viewModel.requestVideo(item.videoBean, item.episodeBean!!, item.track)
        if (result is Success) {
                // A success with null data ends here with no entry saved and no message.
                val data = result.data as VideoBean? ?: return
                // A null videoUrl counts as not HLS.
                val isHlsForm = data.videoUrl?.let { it.contains("m3u8", false) } == true
                val videoUrl = data.videoUrl ?: return

                val entity = viewModel.buildDownloadEntity(
                    activity, item.videoBean, item.episodeBean!!,
                    user, viewModel.downloadSelection, isHlsForm, item.track, data.videoUrl
                )

                val filmDao = AppDatabase.getInstance(AppContextHelper.getApp()).filmEntityDao()
                val insertId = filmDao.insert(entity)
                // The row is read back by its insert id, so the download gets the stored entity;
                // if none is found, nothing downloads.
                val filmEntitySaved = filmDao.queryItem(insertId)
                if (filmEntitySaved != null) {
                    DownloadServiceLauncher.startDownload(
                        activity, videoUrl, filmEntitySaved, data.subtitles
                    )
                }
        } else if (result is ErrorResult) {
                val msg = result.exception
                f_2.u("loadProjectTree: ResState.===", msg)
                // postValue lets this error message be sent from a background coroutine.
                viewModel.toastStr.postValue(msg.msg)
        }
    }
}
