/*
 * Sends IM info for this app's package name. On success with data, it connects MQTT using the
 * returned bean and a per-match topic, then installs a listener that calls loadHotMatch on each
 * message. A failed request posts its message to toastStr, and a success without data connects
 * nothing.
 */
package com.nornelix.daqiandy.ui.sportcircketdetail

import android.content.Context
import app.mqtt.MqttManager
import app.mqtt.MqttMessageListener
import com.nornelix.daqiandy.bean.ImMessageBean
import com.nornelix.base.ErrorResult
import com.nornelix.base.Success
import com.nornelix.daqiandy.requestBody.ImInfoBody

class PlayCricketStreamJob (private val context: Context, private val viewModel: CricketViewModel) {
    suspend operator fun invoke() {
        val body = ImInfoBody(context.packageName)
        val repository = viewModel.adsHelper.value
        when (val res = repository.sendImInfo(body)) {
            is Success -> {
                // The topic follows the match, e.g. episodeId 42 gives cricket/42.
                res.data?.let { bean ->
                    MqttManager.instance
                        .connect(context, bean, "cricket/${viewModel.episodeId}")
                    // Every MQTT message reloads the match. The payload itself is never read.
                    MqttManager.instance.listener = object : MqttMessageListener {
                        // MQTT errors are ignored, so neither a reload nor a toast follows.
                        override fun onError2(message: String) {}
                        override fun onMessageReceived(topic: String, data: ImMessageBean) {
                            viewModel.loadHotMatch()
                        }
                    }
                }
            }

            is ErrorResult -> {
                viewModel.toastStr.postValue(res.exception.msg)

            }
            else -> {}
        }
    }
}
