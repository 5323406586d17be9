/*
 * Fetches the episodes of one movie from filmRepository, passing the movie id as a string with a
 * channel value and the package name read from the application. On success it stores the body in
 * seasonBody, copies its episodes into a new episodeList and updates each episode's lock state
 * with false, then runs callback on the main dispatcher. On an error result it posts the message
 * to toastCenterStr and returns without the callback.
 */
package com.nornelix.daqiandy.ui.filmdetail

import androidx.media3.exoplayer.f_2
import com.bytedance.sdk.openadsdk.core.SharedHelpers
import com.nornelix.base.ErrorResult
import com.nornelix.base.Success
import com.nornelix.daqiandy.app.AppContextHelper
import com.nornelix.daqiandy.app.DqApplication
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.support2.AppUtils

internal suspend fun loadSeasonEpisodesTask(
    viewModel: VideoContentViewModel,
    movieId: Long,
    callback: suspend () -> Unit,
) {
    val appKey = SharedHelpers.getPackageName(DqApplication.Companion)
    val umengChannelId = AppUtils.getUmengChannel(AppContextHelper.getApp())
    when (val result = viewModel.filmRepository.getEpisodes(
            movieId.toString(),
            umengChannelId!!,
            appKey!!
        )) {
        is Success -> {
            val data = result.data
            // A success with null data still reaches the callback, leaving seasonBody and
            // episodeList as they were.
            if (data != null) {
                viewModel.seasonBody = data
                val episodes = data.episodes
                viewModel.episodeList = episodes?.let { ArrayList(it) }
                if (viewModel.episodeList != null) {
                    for (episode in viewModel.episodeList!!) {
                        viewModel.updateEpisodeLockState(episode, false)
                    }
                }
            }
        }
        is ErrorResult -> {
            result.exception.run {
                f_2.u("ResState.===", this)
                viewModel.toastCenterStr.postValue(this.msg)
            }
            return
        }
        else -> {
            return
        }
    }
    withContext(Dispatchers.Main) {
        callback.invoke()
    }
}
