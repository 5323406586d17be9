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
        androidx.media3.exoplayer.f_2.e(DqApplication.Companion, "getChannel(...)"),
        lastChannelId,
        isAttention
    )
    val result = liveTvService.value.updateAttentionState(body)
    // On an error result, isAttention is inverted and republished. In the activity this refreshes
    // both channel rows.
    if (result is ErrorResult) {
        isAttention = !isAttention
        attentionLiveData.postValue(isAttention)
    }
}
