/*
 * Asks the view model's lazily created phone helper to send a code to the number and area. On
 * success, it posts a toast text, stores the current time, starts the countdown and posts true to
 * uiEvents. On failure, the error goes either to errorLiveData or through showApiError into the
 * toast data.
 */
package com.nornelix.daqiandy.ui.login.frg.whatsapp

import android.content.Context
import com.nornelix.base.ErrorResult
import com.nornelix.base.Success
import com.nornelix.daqiandy.config.ConfigKeys
import com.hugewaves.vidiwave.R
import app.logging2.AppHelper

class SendLoginCodeAction (
    private val viewModel: WhatsAppCountdownViewModel,
    private val phoneNumber: String,
    private val mobileArea: String,
    private val context: Context
        ): suspend () -> Unit {
    override suspend operator fun invoke()  {
        when (val result = viewModel.lazyPhoneHelper.value.sendWhatsAppCode(phoneNumber, "", mobileArea)) {
            is Success -> {
                viewModel.toastStr.postValue(context.getString(R.string.login_send_code))
                // Stored before the countdown starts; EnterCodeBottomSheet reads this timestamp to
                // resume the remaining seconds when reopened within 60 s.
                AppHelper.putLongValue(ConfigKeys.store, ConfigKeys.lastSendTimeKey, System.currentTimeMillis())
                viewModel.startCountdown()
                viewModel.uiEvents.postValue(true)
            }

            is ErrorResult -> {
                val exception = result.exception
                AppHelper.logPlain("loadProjectTree: ResState.===${exception.msg}")
                // 121007: the server message is shown beside the code input instead of as a toast
                if (exception.code == 121007) {
                    exception.msg?.let { viewModel.errorLiveData.postValue(it) }
                }
                else{
                    com.bytedance.sdk.openadsdk.core.SharedHelpers.showApiError(exception, viewModel.toastStr)
                }
            }
        }
    }



}
