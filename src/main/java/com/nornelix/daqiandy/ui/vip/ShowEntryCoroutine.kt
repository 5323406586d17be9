/*
 * Fetches the logged-in user's entry and agent info and publishes it on couponLive for observers.
 * It builds a ShowEntryAndIsAgentBody from the app channel, the device id and the app guid, and
 * passes it to the repository. It then posts the result's data on success, or null on ErrorResult.
 */
package com.nornelix.daqiandy.ui.vip

import com.nornelix.daqiandy.bean.ShowEntryAndIsAgentBean
import androidx.media3.exoplayer.f_2
import app.support2.DeviceInfo
import com.nornelix.base.ErrorResult
import com.nornelix.base.Success
import com.nornelix.daqiandy.app.AppContextHelper
import com.nornelix.daqiandy.app.DqApplication
import com.nornelix.daqiandy.requestBody.ShowEntryAndIsAgentBody

class ShowEntryCoroutine(private val viewModel: VipViewModel3) : suspend () -> Unit {

    override suspend fun invoke() {
        // For logged-out users no request is sent, and couponLive keeps its previous value.
        if (viewModel.isLogin()) {
            val channel = f_2.e(DqApplication.Companion, "getChannel(...)")
            val tid = DeviceInfo.getDeviceId(AppContextHelper.getApp())
            val guid = AppContextHelper.getApp().getGuid()
            val body = ShowEntryAndIsAgentBody(channel, tid, guid)
            when (val result = viewModel.vipRepository.showEntryAndIsAgent(body)) {
                is Success -> {
                    viewModel.couponLive.postValue(result.data as ShowEntryAndIsAgentBean?)
                }
                is ErrorResult -> viewModel.couponLive.postValue(null)
            }
        }
    }

}
