/*
 * Works out on the calling dispatcher whether the chosen episode has expired, then hands the
 * result to DownloadStateCoroutine on the main thread. A null index is treated as episode 0. When
 * movie data is missing, the check falls back to episode id -1, the current time, zero hours and
 * zero episodes. Any exception is printed and logged as a crash instead of propagating.
 */
package com.nornelix.daqiandy.ui.filmdetail

import app.common.CoreUtils
import app.logging2.AppHelper
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LoadEpisodeStateCoroutine2(private val activity: VideoContentActivity, private val index: Int?) {
    suspend operator fun invoke() {
        try {
            // The result is wrapped in a Ref, so DownloadStateCoroutine receives a holder rather
            // than a plain Boolean.
            val isFilmOutTime = Ref.BooleanRef()
            // An index beyond the episode list makes get throw, and the catch below then skips the
            // download-state step.
            isFilmOutTime.element = CoreUtils.getSharedInstance().isFilmExpired(
                activity.viewModel.movieId,
                activity.viewModel.getMovieOrNull()?.episodes?.get(index ?: 0)?.id?: -1,
                activity.viewModel.getMovieOrNull()?.serverTime?: System.currentTimeMillis(),
                activity.viewModel.getMovieOrNull()?.countdownHour?: 0,
                activity.viewModel.getMovieOrNull()?.lastEpisodeCount,
                index ?: 0,
                activity.viewModel.getMovieOrNull()?.episodes?.size?: 0,
                activity.viewModel.getMovieOrNull()?.isNewPHone() ?: false
            )
            withContext(Dispatchers.Main) {
                DownloadStateCoroutine(activity, index, isFilmOutTime).invoke()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            AppHelper.logCrash(e)
        }
    }
}
