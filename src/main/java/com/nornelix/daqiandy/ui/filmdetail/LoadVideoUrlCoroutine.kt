/*
 * Fetches a titbit clip's video by id. When the result has a non-blank URL, the clip plays on the
 * main thread with the given replay flag and seek position. A failed fetch is logged and its
 * message shown as a toast.
 */
package com.nornelix.daqiandy.ui.filmdetail

import androidx.media3.exoplayer.f_2
import com.nornelix.base.ErrorResult
import com.nornelix.base.Success
import com.nornelix.daqiandy.bean.MovieResult
import com.nornelix.daqiandy.bean.VideoBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun loadVideoUrlCoroutine(
    viewModel: VideoContentViewModel,
    titbit: MovieResult.TitbitBean,
    data: MovieResult.MovieBean,
    isReplay: Boolean,
    seekPosition: Long,
) {
    viewModel.loadTitbitVideo(titbit.id).let { resState ->
        when (resState) {
            is Success -> {
                val bean = resState.data as VideoBean?
                val url = bean?.videoUrl
                // Holds the bean's size truncated to Int, or null when the bean or its size is
                // null.
                viewModel.lastEpisodeId2 = bean?.size?.toInt()
                // A null, empty or blank URL skips playback and shows no message.
                if (!url.isNullOrBlank()) {
                    withContext(Dispatchers.Main) {
                        PlayVideoCoroutine(
                            viewModel, url, data, isReplay, titbit, seekPosition
                        ).run()
                    }
                }
            }

            is ErrorResult -> {
                // postValue lets the toast be posted from this background context.
                val error = resState.exception
                f_2.u("loadProjectTree: ResState.===", error)
                viewModel.toastStr.postValue(error.msg)
            }
            else -> {}
        }
    }
}
