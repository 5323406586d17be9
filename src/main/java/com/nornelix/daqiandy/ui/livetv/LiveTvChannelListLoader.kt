/*
 * Requests the popular channel list with client-type and package-name headers. It posts the list
 * to channelListLiveData on success, or posts the error message as a toast on failure.
 */
package com.nornelix.daqiandy.ui.livetv

import android.content.Context
import com.nornelix.base.ErrorResult
import com.nornelix.base.Success
import com.nornelix.daqiandy.ui.livetvdetail.LiveTvDetailRequester
import app.support2.AppUtils

class LiveTvChannelListLoader(
    private val context: Context?,
    private val viewModel: LiveTvViewModel,
) {
    suspend operator fun invoke() {
        val header = HashMap<String, String>()
        header["clientType"] = "1"
        // context must be non-null, or this throws before any request is made.
        header["packageName"] = AppUtils.getPackageName(context!!)
        val requester = viewModel.channelListApi.value
        val response = requester.requestPopularChannels(header)
        when (response) {
            is Success -> {
                val list = response.data
                ?: return
                viewModel.channelListLiveData.postValue(list)
            }
            is ErrorResult -> {
                viewModel.toastStr.postValue(response.exception.msg)
            }
            else -> {}
        }
    }
}
