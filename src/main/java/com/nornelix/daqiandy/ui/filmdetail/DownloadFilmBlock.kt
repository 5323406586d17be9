package com.nornelix.daqiandy.ui.filmdetail

import android.widget.FrameLayout
import apierror.ApiException
import com.nornelix.daqiandy.bean.DownloadFileBean

/**
 * The download confirmed on the detail page for a film whose download was not ready: downloads
 * the file's video in its track, flying from its container to the download icon.
 */
class DownloadFilmBlock(
    private val viewModel: VideoContentViewModel,
    private val activity: VideoContentActivity,
    private val file: DownloadFileBean,
    completion: Any?
) : suspend () -> Unit {
    override suspend fun invoke() {
        viewModel.downloadFilm(activity, file.videoBean, file.containerLayout as FrameLayout, file.avatar, file.imgDownload, file.track)
    }
}

/** The download's error step: the base launch already shows the message. */
class DownloadFilmErrorBlock(arity: Int, completion: Any?) : suspend (ApiException) -> Unit {
    override suspend fun invoke(e: ApiException) {
    }
}

/** The download's last step: nothing is left to do. */
class DownloadFilmFinallyBlock(arity: Int, completion: Any?) : suspend () -> Unit {
    override suspend fun invoke() {
    }
}
