/*
 * Requests IM connection info for this app's package through the view model's score-card service,
 * then connects the shared MQTT client to a live topic for the selected category. The connect call
 * runs before the MQTT listener is set to the view model's callbacks. An error result posts its
 * message to the toast LiveData, and a success with null data does nothing.
 */
package com.nornelix.daqiandy.ui.sportlive

import android.content.Context
import app.callbacks.DelegatingCallbacks
import com.nornelix.base.ApiResult
import com.nornelix.base.ErrorResult
import com.nornelix.base.Success
import com.nornelix.daqiandy.bean.ImInfoBean
import com.nornelix.daqiandy.requestBody.ImInfoBody
import app.mqtt.MqttManager
import apierror.ApiException
import app.support2.AppUtils

class ImInfoLaunchCoroutine(
    private val context: Context,
    private val viewModel: SportLiveViewModel,
) {

    suspend operator fun invoke() {
        val packageName = AppUtils.getPackageName(context) ?: ""
        val imInfoRespository: ApiResult<ImInfoBean?> =
        viewModel.scoreCardLazy.value.sendImInfo(ImInfoBody(packageName))
        when (imInfoRespository) {
            is Success<ImInfoBean?> -> {
                val imInfoBean = imInfoRespository.data
                if (imInfoBean != null) {
                    MqttManager.instance.connect(context,
                        imInfoBean,
                        "live/${viewModel.selectedCategoryId}")
                    MqttManager.instance.listener = DelegatingCallbacks(viewModel, 23)
                }
            }
            is ErrorResult -> viewModel.toastStr.postValue(imInfoRespository.exception.msg)
            else -> {}
        }
    }
}

/** Connects this match's MQTT topic; a failure is only logged. */
fun SportLiveViewModel.initImInfo(context: Context) =
    launch({ ImInfoLaunchCoroutine(context, this)() }, { ErrorReporter(it) }, {}, false, false)
