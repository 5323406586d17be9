/*
 * Requests video data for an id and resolution, posting success data to errorLiveData and a
 * failure message to toastStr.
 */
package com.nornelix.daqiandy.ui.livetv

import android.content.Context
import app.support2.AppUtils
import com.nornelix.base.ErrorResult
import com.nornelix.base.Success

internal suspend fun fetchVideoDetailCoroutine(
    id: Long, context: Context,
    resolution: Int, self: LiveTvViewModel
) {
    val paramsLine: HashMap<String, String> = HashMap()
    paramsLine["id"] = id.toString()
    paramsLine["resolution"] = resolution.toString()
    paramsLine["clientType"] = "1"
    paramsLine["packageName"] = AppUtils.getPackageName(context)
    // Other result types and a Success with null data post nothing; postValue lets this run off
    // the main thread.
    when (val result = self.channelListApi.value.requestVideos(paramsLine)) {
        is Success -> result.data?.run {
            self.errorLiveData.postValue(this)
        }

        is ErrorResult -> {
            self.toastStr.postValue(result.exception.msg)
        }

        else -> {}
    }
}
