/*
 * Suspending task that loads live stream channels for one match through the view model's ad
 * helper. A successful non-empty result replaces channelList and is posted to relatedLiveData,
 * while an ErrorResult posts its message to toastStr.
 */
package com.nornelix.daqiandy.ui.livetv

import com.nornelix.base.ErrorResult
import com.nornelix.base.Success

class FetchMatchDataCoroutine(
    private val viewModel: LiveTvViewModel,
    private val matchId: Long
) : suspend () -> Unit {
    override suspend fun invoke() {
        viewModel.adHelper.value.loadLiveUrl(matchId).let { dataState ->
            if (dataState is Success) {
                val resultData = dataState.data

                // A null or empty success leaves channelList and relatedLiveData unchanged.
                if (!resultData.isNullOrEmpty()) {
                    viewModel.channelList = ArrayList(resultData)
                    viewModel.relatedLiveData.postValue(viewModel.channelList)
                }

            } else if (dataState is ErrorResult) {
                viewModel.toastStr.postValue(dataState.exception.msg)
            }
        }
    }
}
