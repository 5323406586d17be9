/*
 * Fetches IM connection info for this app's package and connects MqttManager to a topic picked
 * from the view model's live type. Only a Success with non-null data connects; an ErrorResult
 * posts its message as a toast. channelIdType, channelId and pendingChannelId must be set on the
 * view model before it runs.
 */
package com.nornelix.daqiandy.ui.livetv

import android.content.Context
import app.mqtt.MqttManager
import com.nornelix.base.ErrorResult
import com.nornelix.base.Success
import com.nornelix.daqiandy.bean.ImInfoBean
import com.nornelix.daqiandy.requestBody.ImInfoBody
import com.nornelix.daqiandy.ui.sportlive.SportLiveRepository

class LoadImInfoAction(val current: Context, val viewModel: LiveTvViewModel) : suspend () -> Unit { override suspend operator fun invoke() {
      val body = ImInfoBody(current.packageName)
      // The session helper must hold a SportLiveRepository, or this cast throws.
      val repository = viewModel.sessionHelper.value as SportLiveRepository
      val result = repository.sendImInfo(body)
      if (result is Success) {
         val info = result.data as ImInfoBean?
         if (info != null) {
            val liveType = viewModel.channelIdType
            // Topic prefix and channel depend on the live type
            val topic: String
            // For example, pendingChannelId 42 gives "live/42" for type 1 and "cricket/42" for
            // type 2, while any other type uses channelId, as in "tv/7".
            if (liveType != 1) {
               if (liveType != 2) {
                  topic = "tv/" + viewModel.channelId
               } else {
                  topic = "cricket/" + viewModel.pendingChannelId
               }
            } else {
               topic = "live/" + viewModel.pendingChannelId
            }

            MqttManager.instance.connect(current, info, topic)
            MqttManager.instance.listener = null
         }
      } else if (result is ErrorResult) {
         viewModel.toastStr.postValue(result.exception.msg)
      }
   }
}
