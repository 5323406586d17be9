/*
 * Unstarted: nothing in the app constructs or calls FetchVipTimeConfigSuspendLambda, and it reads requestVipTimeConfig, vipTimeConfigCoroutine and changeVipResolutionSuspend, which stand
 * nowhere in the tree. It waits here, out of the build, until a screen starts it.
 */
package com.nornelix.daqiandy.ui.filmdetail

import com.nornelix.base.Success
import com.nornelix.daqiandy.bean.VipTimeConfigBean
import com.nornelix.daqiandy.requestBody.VipTimeConfigBody
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.logging2.AppHelper

/**
 * Requests the trial-time configuration for the view model's current movie and episode. With a
 * tryType, it reports only success or failure through the callback. Without one, it copies the
 * returned settings into vipConfig and may start the timer.
 */
internal suspend fun fetchVipTimeConfigSuspendLambda(
    viewModel: VideoContentViewModel,
    tryType: Int?,
    callback: (Boolean) -> Unit,
) {
    // A missing movie, movie id, episode or episode id ends the call here, and the callback is
    // never invoked.
    val movie = viewModel.getMovieOrNull() ?: return
    val movieId = movie.id ?: return
    val episode = viewModel.getEpisode() ?: return
    val episodeId = episode.id ?: return

    val params = VipTimeConfigBody(movieId, episodeId, tryType)
    when (val result = viewModel.filmRepository.requestVipTimeConfig(params)) {
        is Success -> {
            // When a tryType was passed, success only sends true to the callback on Main, and
            // vipConfig is left unchanged.
            if (tryType != null) {
                withContext(Dispatchers.Main) {
                    callback.invoke(true)
                }
            } else {
                val data = result.value as VipTimeConfigBean?
                AppHelper.logInfoTagged("getVipTimeConfig====444===$data")
                // A null payload returns silently, with no callback and no vipConfig update.
                if (data == null) return
                // The safe calls skip every copy when vipConfig is null.
                viewModel.vipConfig?.enabled = data.enabled
                viewModel.vipConfig?.remainSeconds = data.remainSeconds
                viewModel.vipConfig?.totalSeconds = data.totalSeconds
                viewModel.vipConfig?.tryType = data.tryType
                when {
                    data.enabled == true -> {
                        // Only tryType 1 or 2 starts any further step. Any other value, or enabled
                        // being false or null, leaves vipConfig updated and starts no timer.
                        when (data.tryType) {
                            1 -> {
                                withContext(Dispatchers.Main) {
                                    viewModel.vipTimeConfigCoroutine(
                                        action = { _, startTimer ->
                                            if (startTimer) viewModel.startTimer()
                                        }
                                    )
                                }
                            }
                            2 -> {
                                withContext(Dispatchers.Main) {
                                    viewModel.changeVipResolutionSuspend(callback = { _, checkFreeTime ->
                                        if (checkFreeTime) viewModel.startTimer()
                                    })
                                }
                            }
                        }
                    }
                    else -> {
                        AppHelper.logInfoTagged("getVipTimeConfig====444===return")
                    }
                }
            }
        }
        else -> {
            // A failure sends false only when a tryType was given. Without one, the failure goes
            // unreported.
            tryType?.let {
                withContext(Dispatchers.Main) {
                    callback.invoke(false)
                }
            }
        }
    }
}
