/*
 * Builds the query for one channel's detail: client type, channel id, package name, privacy lock
 * mode, optional rating and market channel. It sends the query through the view model's channel
 * list API, then either stores and posts the returned detail or posts the error message as a
 * toast.
 */
package com.nornelix.daqiandy.ui.livetv

import android.content.Context
import app.support2.AppUtils
import com.nornelix.base.bean.User
import com.nornelix.base.ErrorResult
import com.nornelix.base.Success
import com.nornelix.daqiandy.app.DqApplication

suspend fun fetchChannelDetail(channelId: Long, context: Context, viewModel: LiveTvViewModel) {
    val queryMap = HashMap<String, String>().apply {
        put("clientType", "1")
        put("id", channelId.toString())
        put("packageName", AppUtils.getPackageName(context))
        put("mode", User.getUserPrivacyLockStatus().toString())
        // The rating key is added only when a rating exists, so the query holds five or six
        // entries.
        User.getUserPrivacyRating()?.let {
            put("rating", it.toString())
        }
        put("appMarket", AppUtils.getMarketChannel(DqApplication.instance).toString())

    }
    val apiResult = viewModel.channelListApi.value.requestChannels(queryMap)
    when (apiResult) {
        is Success -> {
            // A success with null data changes nothing: neither the stored detail nor the LiveData
            // is touched.
            apiResult.data?.let { data ->
                viewModel.channelDetail = data
                viewModel.channelDetailLiveData.postValue(data)
            }
        }

        is ErrorResult -> {
            viewModel.toastStr.postValue(apiResult.exception.msg)
        }
    }
}
