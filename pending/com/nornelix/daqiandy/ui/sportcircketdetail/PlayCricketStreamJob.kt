package com.nornelix.daqiandy.ui.sportcircketdetail

import android.content.Context
import mqtt.IMqttManager
import com.nornelix.base.ErrorResult
import com.nornelix.base.Success
import com.nornelix.daqiandy.requestBody.ImInfoBody

class PlayCricketStreamJob (private val context: Context, private val viewModel: CricketViewModel) {
    suspend operator fun invoke() {
        val body = ImInfoBody(context.packageName)
        val repository = viewModel.adsHelper.value
        // With Success but null data nothing connects. An ErrorResult becomes a toast, and any
        // other result is ignored.
        when (val res = repository.sendImInfo(body)) {
            is Success -> {
                res.data?.let { bean ->
                    IMqttManager.getInstance()
                        .connect(context, bean, "cricket/${viewModel.episodeId}")
                    // Every MQTT message posts true to refreshLiveData. The payload itself is
                    // never read.
                    IMqttManager.getInstance().setiMqttCallBack {
                        NetworkEventBus.refreshLiveData.postValue(true)
                    }
                }
            }

            is ErrorResult -> {
                viewModel.getToastStr().postValue(res.exception.msg)

            }
            else -> {}
        }
    }
}
