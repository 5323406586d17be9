/*
 * Requests a playable link for one live line and posts it for observers. A success with no data
 * falls back to playing the pending channel, and an error posts its message as a toast.
 */
package com.nornelix.daqiandy.ui.livetv

import com.nornelix.base.ErrorResult
import com.nornelix.base.Success
import com.nornelix.daqiandy.app.AppContextHelper
import com.nornelix.daqiandy.bean.CricketLiveBean
import app.support2.AppUtils

suspend fun LiveTvFetchLinkTask(bean: CricketLiveBean, viewModel: LiveTvViewModel) {
    val map = HashMap<String, String>()
    map.put("channel", AppUtils.getUmengChannel(AppContextHelper.getApp()) ?: "")
    map.put("clientType", "1")
    map.put("id", bean.id.toString())
    map.put("matchId", viewModel.pendingChannelId.toString())
    map.put("sourceId", bean.sourceId.toString())
    // Time is sent in whole minutes since the epoch. For example, 1,700,000,000,000 ms gives
    // 28333333.
    map.put("time", (System.currentTimeMillis() / 1000 / 60).toString())
    val  result = viewModel.adHelper.value.loadLiveItemUrl(map)
    when (result) {
        is Success -> {
            if (result.data != null) {
                viewModel.liveLinkLiveData.postValue(result.data)
            } else {
                viewModel.playChannel(viewModel.pendingChannelId)
            }
        }

        is ErrorResult -> {
            viewModel.toastStr.postValue(result.exception.msg)
        }

        else -> {}
    }
}
