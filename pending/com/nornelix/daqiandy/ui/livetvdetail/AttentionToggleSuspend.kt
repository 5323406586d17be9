package com.nornelix.daqiandy.ui.livetvdetail

import com.nornelix.base.ErrorResult
import com.nornelix.daqiandy.app.DqApplication
import com.nornelix.daqiandy.requestBody.LiveTvAttentionStateBody

/**
 * Sends the attention state of the current channel; on an error result,
 * flips isAttention and posts it to loadingLiveData.
 */
suspend fun LiveTvDetailViewModel.toggleAttention() {
    val body = LiveTvAttentionStateBody(
        DqApplication.instance.getChannel(),
        lastChannelId,
        isAttention
    )
    val result = liveTvService.updateAttentionState(body)
    // On an error result, isAttention is inverted and republished. In the activity this refreshes
    // both channel rows.
    if (result is ErrorResult) {
        isAttention = !isAttention
        loadingLiveData.postValue(isAttention)
    }
}
