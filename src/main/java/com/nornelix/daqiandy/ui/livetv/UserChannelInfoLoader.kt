package com.nornelix.daqiandy.ui.livetv

import androidx.media3.exoplayer.f_2
import com.nornelix.base.Success
import com.nornelix.daqiandy.app.DqApplication
import com.nornelix.daqiandy.requestBody.LiveTvAttentionStateBody1

/**
 * Loads whether the signed-in user follows the current channel and publishes it on the view model.
 */
class UserChannelInfoLoader(private val viewModel: LiveTvViewModel) {
    suspend operator fun invoke() {
        val body = LiveTvAttentionStateBody1(f_2.e(DqApplication.Companion, "getChannel(...)"), viewModel.channelId)
        val result = viewModel.getChannelApi().queryAttentionState(body)
        if (result is Success<*>) {
            (result.data as Boolean?)?.let {
                viewModel.favoriteToggled = it
                viewModel.favoriteLiveData.postValue(it)
            }
        }
    }
}
