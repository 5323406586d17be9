/*
 * Sends the channel's current favorite flag to the channel API, together with the application
 * channel and the channelId. On an ErrorResult it flips favoriteToggled back and posts the value,
 * so observers of favoriteLiveData see the state from before the toggle.
 */
package com.nornelix.daqiandy.ui.livetv

import androidx.media3.exoplayer.f_2
import com.nornelix.base.ErrorResult
import com.nornelix.daqiandy.app.DqApplication
import com.nornelix.daqiandy.requestBody.LiveTvAttentionStateBody

class ToggleAttentionAction(val viewModel: LiveTvViewModel) : suspend () -> Unit { override suspend operator fun invoke() {
      val body = LiveTvAttentionStateBody(f_2.e(DqApplication.Companion, "getChannel(...)"), viewModel.channelId, viewModel.favoriteToggled)
      val result = viewModel.getChannelApi().updateAttentionState(body)

      // Revert the optimistic toggle when the request fails
      if (result is ErrorResult) {
         viewModel.favoriteToggled = viewModel.favoriteToggled xor true
         viewModel.favoriteLiveData.postValue(viewModel.favoriteToggled)
      }
   }
}
