/*
 * Reacts to playback error events for one url by building an enriched error payload and reporting
 * it once for each distinct error pair.
 */
package com.nornelix.daqiandy.ui.localplay

import androidx.lifecycle.Observer
import com.nornelix.base.bean.ErrorPlayBean
import app.util.DeviceUtils
import kotlinx.coroutines.launch
import tracker.AppLifecycleTracker

class ErrorPlayObserver(
    val url: String,
    val viewModel: LocalPlayViewModel,
    val activity: LocalContentPlayActivity
) : Observer<ErrorPlayBean> {
    override fun onChanged(errorPlayBean: ErrorPlayBean) {
        val videoUrl = errorPlayBean.videoUrl
        // Acts only when the event url, this observer's url and the player's current url all
        // match, and the pair differs from the one last reported.
        if (url == videoUrl && viewModel.dpPlayer.jzDataSource.currentUrl == errorPlayBean.videoUrl &&
            !(errorPlayBean.errorCode == viewModel.episodeId && errorPlayBean.videoUrl == viewModel.movieId)
        ) {
            if (viewModel.downloadUrl.isEmpty()) {
                // Filled on first use and reused by every later report.
                viewModel.downloadUrl = DeviceUtils.getDeviceModel()
            }
            // Merges quality, network type and phone model into the error's extension JSON before
            // the report reads playerSource.
            viewModel.playerSource = kotlin.jvm.internal.SharedHelpers.putJsonFields(errorPlayBean.playerErrorExtJson, mapOf("quality" to viewModel.errorCode, "netWorkType" to viewModel.logTag, "phoneModel" to viewModel.downloadUrl))
            AppLifecycleTracker.getInstance().applicationScope.launch { viewModel.reportPlaybackErrorCoroutine(errorPlayBean, activity) }
            // The pair just reported is kept, so the same error on the same url is not reported again.
            viewModel.episodeId = errorPlayBean.errorCode
            viewModel.movieId = errorPlayBean.videoUrl
        }
    }
}
