/*
 * Asks the server for a film's video address, then either starts the download service or cancels
 * the task. It reads the VIP first-access time from Room, takes the app's SHA1 signature without
 * colons, builds a VideoBody marked as a download and sends it through the view model's config. A
 * non-preview success launches the download. A preview result or an error sets the film state to
 * 3, cancels the task and reposts the view model's download data.
 */
package com.nornelix.daqiandy.ui.download

import androidx.fragment.app.FragmentActivity
import androidx.media3.exoplayer.f_2
import logging.logInfoTagged
import com.nornelix.base.ErrorResult
import com.nornelix.base.Success
import com.nornelix.base.bean.User
import com.nornelix.daqiandy.app.AppContextHelper
import com.nornelix.daqiandy.app.DqApplication
import com.nornelix.daqiandy.download.DownloadServiceLauncher
import com.nornelix.daqiandy.requestBody.VideoBody
import com.nornelix.daqiandy.room.AppDatabase
import com.nornelix.daqiandy.room.entity.FilmEntity
import com.nornelix.daqiandy.utils.SignatureUtils

internal suspend fun StartFilmDownloadContinuation(activity: FragmentActivity, filmEntity: FilmEntity, viewModel: DownloadViewModel2) {

        // --- 2.1 获取VIP信息 ---
        val vipFilmTimeEntity = if (filmEntity.type != 2) {
            // Films of any type other than 2 look up the VIP time by movie and episode; type 2
            // uses the movie alone. Both ids go through toLong, which throws on non-numeric text.
            val closeBlockDao = AppDatabase.getInstance(activity).vipFilmTimeEntityDao()
            closeBlockDao.getVipFilmEpisodeTimeEntity(
                filmEntity.movieId.toLong(),
                filmEntity.episodeId.toLong()
            )
        } else {
            AppDatabase.getInstance(activity).vipFilmTimeEntityDao()
                .getVipFilmTimeEntity(filmEntity.movieId.toLong())
        }

        // --- 2.2 获取系统信息 ---
        val context = AppContextHelper.getApp()
        val signatureList = SignatureUtils.getSignatures(context, "SHA1")
        var signature: String? = null

        // The last signature wins
        for (s in signatureList.orEmpty()) {
            // Colons are removed, so "AB:CD" becomes "ABCD"; a null entry yields null, so a
            // trailing null leaves no signature.
            signature = s?.replace(":", "")
        }

        // --- 2.3 准备网络请求体 ---
        val videoBody = VideoBody(
            episodeId = filmEntity.episodeId,
            movieId = filmEntity.movieId,
            resolution = filmEntity.resolution,
            languageId = filmEntity.languageId,
            mode = User.getUserPrivacyLockStatus(),
            firstAccessTime = vipFilmTimeEntity?.getRealFirstAccessTime(),
            apkSignKey = signature,
            channel = f_2.D(DqApplication.Companion),
            download = true
        )

        // --- 2.4 提交视频信息并处理响应 ---
        val result = viewModel.configLazy.value.getVideo(videoBody)

        when (result) {
            is Success -> {
                val videoBean = result.data
                // A success with null data changes nothing: no download starts and the state stays
                // as it was.
                videoBean?.let {
                    logInfoTagged("startDownload===="+it.isPreview)
                    // For a preview, the dialog is posted first; the state is set to 3 before
                    // cancelTask and before downloadData is reposted to observers.
                    if (it.isPreview == true) {
                        viewModel.dialogLiveData.postValue(filmEntity)
                        filmEntity.state = 3
                        viewModel.cancelTask(activity, filmEntity.uid)
                        viewModel.downloadLiveData.postValue(viewModel.downloadData)
                    } else {
                        // The !! throws if a non-preview success carries no videoUrl.
                        DownloadServiceLauncher.startDownload(activity, it.videoUrl!!, filmEntity, null)
                    }
                }

            }

            is ErrorResult -> {
                // The error path matches the preview path, but it also logs the exception and
                // posts its msg as a toast.
                val apiException = result.exception
                f_2.u("loadProjectTree: ResState.===", apiException)
                viewModel.toastStr.postValue(apiException.msg)
                filmEntity.state = 3
                viewModel.cancelTask(activity, filmEntity.uid)
                viewModel.downloadLiveData.postValue(viewModel.downloadData)
            }


        }

}
