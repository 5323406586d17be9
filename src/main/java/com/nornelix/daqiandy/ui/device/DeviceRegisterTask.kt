/*
 * Builds a parameter map holding deviceId and the app's guid and sends it with
 * settingsRepository.submitPayment; success writes a plain log line and an error passes the
 * exception on.
 */
package com.nornelix.daqiandy.ui.device

import androidx.media3.exoplayer.f_2
import com.nornelix.base.ErrorResult
import com.nornelix.base.Success
import com.nornelix.daqiandy.app.AppContextHelper
import com.nornelix.daqiandy.app.DqApplication
import app.logging2.AppHelper

suspend fun DeviceViewModel.registerDevice() {
    // A null deviceId becomes an empty string through orEmpty.
    val paramsIn = f_2.m("deviceId", f_2.d(DqApplication).orEmpty()).apply {
        put("guid", AppContextHelper.getApp().getGuid())
    }
    when (val response = settingsRepository.submitPayment(paramsIn)) {
        is Success -> {
            AppHelper.logPlain("ResState.===success")
        }

        is ErrorResult -> {
            f_2.u("ResState.===", response.exception)
        }
    }

}
