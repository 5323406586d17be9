/*
 * Unstarted: nothing in the app constructs or calls ChannelInfoFetcher, and it reads the repository's fetchChannelInfo, which stand
 * nowhere in the tree. It waits here, out of the build, until a screen starts it.
 */
package com.nornelix.daqiandy.ui.vip

import app.support2.AppUtils
import com.nornelix.base.Success
import com.nornelix.daqiandy.app.AppContextHelper

/**
 * Requests the channel info for this client and posts it to the view model.
 */
class ChannelInfoFetcher(
    private val viewModel: VipViewModel3,
) {
    suspend fun fetch() {
        val params = HashMap<String, String>().apply {
            put("clientType", "1")
            put("channel", AppUtils.getUmengChannel(AppContextHelper.getApp()))
        }
        // Only Success is posted to benefitsLive; postValue allows this from a background thread,
        // and any other result is dropped silently.
        when (val result = viewModel.vipRepository.fetchChannelInfo(params)) {
            is Success -> viewModel.benefitsLive.postValue(result.data)
            else -> Unit
        }
    }
}
