/*
 * Submits a channel's attention flag through the channel API, with the caller's position kept
 * aside for the result handling below rather than sent in the request.
 */
package com.nornelix.daqiandy.ui.livetv

import androidx.media3.exoplayer.f_2
import com.bytedance.sdk.openadsdk.core.SharedHelpers
import com.nornelix.base.ErrorResult
import com.nornelix.base.Success
import com.nornelix.daqiandy.app.DqApplication
import com.nornelix.daqiandy.requestBody.LiveTvAttentionStateBody

internal suspend fun updateAttentionCoroutine(
    channelId: Long, attention: Boolean,
    self: LiveTvViewModel, position: Int
) {
    // The body combines the result of f_2.e, the channel id and the requested flag.
    val body = LiveTvAttentionStateBody(f_2.e(DqApplication.Companion, "getChannel(...)"), channelId, attention)
    // Success leaves everything untouched. Only an ErrorResult passes this position and
    // playerStateLiveData to SharedHelpers.postValue.
    when (val result = self.getChannelApi().updateAttentionState(body)) {
        is Success -> {

        }

        is ErrorResult -> {
            SharedHelpers.postValue(position, self.playerStateLiveData)
        }

        else -> {}
    }
}
