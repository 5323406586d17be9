/*
 * Sends an ImInfoBody built from the app's package name through sportLiveRepository. On success it
 * connects MqttManager with the returned data. On error it posts the exception message to
 * toastStr.
 */
package com.nornelix.daqiandy.ui.livetvdetail

import android.content.Context
import androidx.media3.exoplayer.f_2
import app.mqtt.MqttManager
import com.nornelix.base.ErrorResult
import com.nornelix.base.Success
import com.nornelix.daqiandy.requestBody.ImInfoBody

suspend fun fetchImInfo(context: Context, viewModel: LiveTvDetailViewModel) {
    val imInfoBody = ImInfoBody(context.packageName)
    when (val data = viewModel.sportLiveRepository.sendImInfo(imInfoBody)) {
        is Success -> {
            // A successful result with null data connects nothing; the third argument is f_2.b
            // applied to lastChannelId and "tv/".
            data.data?.let { data1 ->
                MqttManager.instance.connect(context, data1, f_2.b(viewModel.lastChannelId, "tv/"))
            }
        }
        is ErrorResult -> {
            // Any result that is neither Success nor ErrorResult is ignored silently.
            viewModel.toastStr.postValue(data.exception.msg)
        }
        else -> {
        }
    }
}
