/*
 * Requests the popular channel list for this app's package. On success with non-null data, it
 * posts the list to errorLiveData; a failure posts the exception message to toastStr instead.
 */
package com.nornelix.daqiandy.ui.livetvdetail

import android.content.Context
import app.support2.AppUtils
import com.nornelix.base.ErrorResult
import com.nornelix.base.Success
import java.util.HashMap

/**
 * Loads the channel list and publishes it on the view model.
 */
class ChannelListLoader(
    private val context: Context,
    private val viewModel: LiveTvDetailViewModel
) : suspend () -> Unit {
    override suspend fun invoke() {
        val params = HashMap<String, String>().apply {
            put("clientType", "1")
            put("packageName", AppUtils.getPackageName(context) ?: "")
        }

        when (val result = viewModel.liveTvService.value.requestPopularChannels(params)) {
            is Success -> {
                val list = result.data
                // A success with null data posts nothing, so observers keep their last value.
                if (list != null) {
                    viewModel.errorLiveData.postValue(list)
                }
            }
            is ErrorResult -> viewModel.toastStr.postValue(result.exception.msg)
        }
    }
}
