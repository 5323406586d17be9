/*
 * Requests a film's video from the server and either hands the URL to the download service or sets
 * the film to state 3. It reads the stored first-access time and builds a VideoBody that carries
 * the app signature. It then calls getVideo on the view model held in downloadManager. A preview
 * result or an error passes uid and state 3 to the three-argument startDownload overload and
 * reposts selectedItems.
 */
package com.nornelix.daqiandy.ui.episode

import android.content.Context
import app.logging2.AppHelper
import androidx.media3.exoplayer.f_2
import com.nornelix.base.ErrorResult
import com.nornelix.base.Success
import com.nornelix.base.bean.User
import com.nornelix.daqiandy.app.AppContextHelper
import com.nornelix.daqiandy.app.DqApplication
import com.nornelix.daqiandy.download.DownloadServiceLauncher
import com.nornelix.daqiandy.requestBody.VideoBody
import com.nornelix.daqiandy.room.AppDatabase
import com.nornelix.daqiandy.room.entity.FilmEntity
import com.nornelix.daqiandy.room.entity.VipFilmTimeEntity
import com.nornelix.daqiandy.ui.filmdetail.FilmDetailViewModel
import com.nornelix.daqiandy.utils.SignatureUtils

// Extension function
suspend fun EpisodeDownloadViewModel.startDownload(context: Context, filmEntity: FilmEntity) {
    var entity: VipFilmTimeEntity? = null
    // Type 2 films read a movie-level record; other types use movie and episode ids, both parsed
    // as Long.
    entity = if (filmEntity.type != 2) {
        AppDatabase.getInstance(context).vipFilmTimeEntityDao().getVipFilmEpisodeTimeEntity(filmEntity.movieId.toLong(), filmEntity.episodeId.toLong())
    } else {
        AppDatabase.getInstance(context).vipFilmTimeEntityDao().getVipFilmTimeEntity(filmEntity.movieId.toLong())
    }
    var signResult: String? = null
    val signatures = SignatureUtils.getSignatures(AppContextHelper.getApp(), "SHA1")
    // Only the last signature is kept, with its colons removed: AB:CD becomes ABCD.
    signatures.forEach {
        signResult = it.replace(":", "")
    }
    val videoBody = VideoBody(
        episodeId = filmEntity.episodeId,
        movieId = filmEntity.movieId,
        languageId = filmEntity.languageId,
        resolution = filmEntity.resolution,
        mode = User.getUserPrivacyLockStatus(),
        apkSignKey = signResult,
        firstAccessTime = entity?.getRealFirstAccessTime(),
        channel = f_2.D(DqApplication.Companion),
        download = true,
    )
    // downloadManager must hold a FilmDetailViewModel, or this cast throws.
    val repoResult = (downloadManager.value as FilmDetailViewModel).getVideo(videoBody)
    if (repoResult is Success) {
        val videoBean = repoResult.data
        if (videoBean != null) {
            AppHelper.logInfoTagged("startDownload====${videoBean.isPreview}")
            if (videoBean.isPreview == true) {
                resumeState.postValue(filmEntity)
                filmEntity.state = 3
                startDownload(context, 3, filmEntity.uid)
                errorState.postValue(selectedItems)
            } else {
                // A null videoUrl throws here; a null videoBean does nothing.
                DownloadServiceLauncher.startDownload(context, videoBean.videoUrl!!, filmEntity, null)
            }
        }
    } else if (repoResult is ErrorResult) {
        // On error the message is shown as a toast and the film gets the same state-3 handling as
        // a preview.
        val exception = repoResult.exception
        f_2.u("loadProjectTree: ResState.===", exception)
        toastStr.postValue(exception.msg) // 提示错误信息
        filmEntity.state = 3
        startDownload(context, 3, filmEntity.uid)
        errorState.postValue(selectedItems)
    }
}
