/*
 * Fetches the video URL for a titbit clip through the film detail repository. On success with a
 * non-blank URL, it starts PlayVideoCoroutine on the main dispatcher at the given position. A
 * failure is logged and its message is posted to the view model's toastStr, and any other result
 * is ignored.
 */
package com.nornelix.daqiandy.ui.filmdetail.fragment

import com.nornelix.daqiandy.ui.filmdetail.FilmDetailRepository
import androidx.media3.exoplayer.f_2
import com.nornelix.base.ErrorResult
import com.nornelix.base.Success
import com.nornelix.daqiandy.bean.MovieResult
import com.nornelix.daqiandy.widgets.player.HighlightPlayer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.HashMap

class TitbitPlayLoader(
    private val viewModel: FilmDetailViewModel2,
    private val movieId: Long?,
    private val titbit: MovieResult.TitbitBean,
    private val currentPosition: Long,
    private val dpPlayer: HighlightPlayer
) {
    suspend operator fun invoke() {
        // A null movieId or titbit id leaves that key out, so the request can carry fewer than two
        // parameters.
        val mapParams = HashMap<String, String>().apply {
            movieId?.let { put("movieId", it.toString()) }
            titbit.id?.let { put("titbitsVideoId", it.toString()) }
        }
        // The repository comes from viewModel.lazyDelegate, and the cast throws if that holds
        // another type.
        when (val res = (viewModel.lazyDelegate.value as FilmDetailRepository).getTitbitsVideo(mapParams as HashMap<String, Any>)) {
            is Success -> {
                val url = res.data?.videoUrl
                if (url != null && !url.isBlank()) {
                    withContext(Dispatchers.Main) {
                        PlayVideoCoroutine(currentPosition, dpPlayer, url, titbit, viewModel)()
                    }
                }
            }

            is ErrorResult -> {
                val e = res.exception
                f_2.u("loadProjectTree: ResState.===", e)
                viewModel.toastStr.postValue(e.msg)
            }

            else -> {}
        }
    }
}
