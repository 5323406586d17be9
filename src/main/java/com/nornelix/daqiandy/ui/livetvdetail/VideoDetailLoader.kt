/*
 * Requests a channel's video for the given id and resolution, both sent as decimal strings, and
 * posts a non-null VideoBean to categoryLiveData. A failed request posts its exception message to
 * toastStr.
 */
package com.nornelix.daqiandy.ui.livetvdetail

import android.content.Context
import app.support2.AppUtils
import com.nornelix.base.ErrorResult
import com.nornelix.base.Success
import com.nornelix.daqiandy.bean.VideoBean
import java.util.HashMap

/**
 * Loads the video of a channel in the given resolution and publishes it on the view model.
 */
class VideoDetailLoader(
    private val id: Long,
    private val context: Context,
    private val resolution: Int,
    private val viewModel: LiveTvDetailViewModel
) : suspend () -> Unit {
    override suspend fun invoke() {
        val params = HashMap<String, String>().apply {
            put("clientType", "1")
            put("id", id.toString())
            put("packageName", AppUtils.getPackageName(context) ?: "")
            put("resolution", resolution.toString())
        }

        when (val result = viewModel.liveTvService.value.requestVideos(params)) {
            is Success -> {
                val video: VideoBean? = result.data
                // Nothing is stored on the view model itself, so the video exists only as the
                // posted value. Null data posts nothing.
                if (video != null) {
                    viewModel.categoryLiveData.postValue(video)
                }
            }
            is ErrorResult -> viewModel.toastStr.postValue(result.exception.msg)
        }
    }
}
