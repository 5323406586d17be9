package com.nornelix.daqiandy.ui.login.phone

import android.content.Context
import app.logging2.AppHelper
import com.bytedance.sdk.openadsdk.core.SharedHelpers
import com.nornelix.base.ErrorResult
import com.nornelix.base.Success
import com.nornelix.daqiandy.config.ConfigKeys
import com.hugewaves.vidiwave.R

/**
 * Sends a verification code to the phone number and starts the countdown on success.
 */
fun sendCodeBlock(
    viewModel: PhoneCountdownViewModel,
    phoneNumber: String,
    mobileArea: String,
    context: Context
): suspend () -> Unit {
    return {
        when (val result = viewModel.verifyCodeRepository.sendVerificationCode(phoneNumber, "", mobileArea)) {

            // 成功结果
            is Success -> {
                viewModel.toastStr.postValue(context.getString(R.string.login_send_code))
                // Stores the send time so that EnterCodeDialogFragment can resume the 60-second
                // countdown when it opens.
                AppHelper.putLongValue(ConfigKeys.HTTP_CONFIG, ConfigKeys.KEY_GET_CODE_TIME, System.currentTimeMillis())
                viewModel.startCountdown()
                viewModel.resultLiveData.postValue(true)
            }
            // 错误结果
            is ErrorResult -> {
                val exception = result.exception
                AppHelper.logPlain("loadProjectTree: ResState.===${exception.msg}")
                // Code 10100 is dropped silently. Code 121007 posts a non-null message to
                // codeLiveData, so it shows next to the input. Any other code goes to SharedHelpers.showApiError with
                // the toast channel.
                if (exception.code != 10100) {
                    if (exception.code == 121007) {
                        exception.msg?.let {
                            viewModel.errorLiveData.postValue(it)
                        }
                    } else {
                        SharedHelpers.showApiError(exception, viewModel.toastStr)
                    }
                }

            }
        }
    }
}
