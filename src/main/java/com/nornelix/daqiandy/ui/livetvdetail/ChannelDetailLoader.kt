/*
 * Fetches a live TV channel's detail and publishes a non-null result to both channelDetail and
 * channelLiveData; a failed request posts its exception message to toastStr instead. The request
 * parameters come from the channel id, the app's package and market channel, and the user's
 * privacy settings. For a logged-in user, AttentionStateLoader is handed to viewModel.launch
 * first, before the detail request is built. Its errors are ignored.
 */
package com.nornelix.daqiandy.ui.livetvdetail

import android.content.Context
import app.support2.AppUtils
import com.nornelix.base.ErrorResult
import com.nornelix.base.Success
import com.nornelix.daqiandy.app.AppContextHelper
import com.nornelix.daqiandy.bean.LiveTvChannelDetailBean
import com.nornelix.base.bean.User
import java.util.HashMap

/**
 * Loads the detail of a live TV channel and publishes it on the view model.
 * For logged-in users the channel's attention state is requested as well.
 */
class ChannelDetailLoader(
    private val viewModel: LiveTvDetailViewModel,
    private val channelId: Long,
    private val context: Context
) : suspend () -> Unit {
    override suspend fun invoke() {
        if (viewModel.isLogin()) {
            viewModel.launch(
                AttentionStateLoader(viewModel),
                AttentionStateErrorHandler(),
                AttentionStateCompleteHandler(),
                false,
                false
            )
        }

        val params = HashMap<String, String>().apply {
            put("clientType", "1")
            put("id", channelId.toString())
            put("packageName", AppUtils.getPackageName(context) ?: "")
            put("mode", User.getUserPrivacyLockStatus().toString())
            // The rating key is added only when the user has a rating; a null rating leaves the
            // key out of the map.
            User.getUserPrivacyRating()?.let { put("rating", it.toString()) }
            put("appMarket", AppUtils.getMarketChannel(AppContextHelper.getApp()).toString())
        }

        when (val result = viewModel.liveTvService.value.requestChannels(params)) {
            is Success -> {
                val detail: LiveTvChannelDetailBean? = result.data
                // A success with null data changes nothing, so observers keep the previous detail.
                if (detail != null) {
                    viewModel.channelDetail = detail
                    viewModel.channelLiveData.postValue(detail)
                }
            }
            is ErrorResult -> viewModel.toastStr.postValue(result.exception.msg)
        }
    }
}
