package com.nornelix.daqiandy.ui.livetvdetail

import androidx.media3.exoplayer.f_2
import com.nornelix.base.Success
import com.nornelix.daqiandy.app.DqApplication
import com.nornelix.daqiandy.requestBody.LiveTvAttentionStateBody1

/**
 * Queries the attention state of the current channel and publishes it on the view model.
 */
class AttentionStateLoader(
    private val viewModel: LiveTvDetailViewModel
) : suspend () -> Unit {
    override suspend fun invoke() {
        // The channel id is read from lastChannelId when this runs, not when it is built.
        val body = LiveTvAttentionStateBody1(
            f_2.e(DqApplication.Companion, "getChannel(...)"),
            viewModel.lastChannelId
        )

        val result = viewModel.sourceLazy.value.queryAttentionState(body)
        if (result is Success<*>) {
            val state = result.data as Boolean?
            // Failure or null data leaves both isAttention and loadingLiveData unchanged.
            if (state != null) {
                viewModel.isAttention = state
                viewModel.attentionLiveData.postValue(state)
            }
        }
    }
}
