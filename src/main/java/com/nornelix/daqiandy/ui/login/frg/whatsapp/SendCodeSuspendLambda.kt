/*
 * Requests a WhatsApp code for the number and area. Success posts a confirmation toast, and an
 * error goes to showApiError with toastStr.
 */
package com.nornelix.daqiandy.ui.login.frg.whatsapp

import android.content.Context
import com.nornelix.base.ErrorResult
import com.nornelix.base.Success
import com.hugewaves.vidiwave.R

internal suspend fun WhatsAppResendViewModel.sendCodeSuspendLambda(
    phoneNumber: String,
    mobileArea: String,
    context: Context,
) {
    val result = lazyPhoneHelper.value.sendWhatsAppCode(phoneNumber, "", mobileArea)
    when (result) {
        is Success -> {
            toastStr.postValue(context.getString(R.string.login_send_code))
        }

        is ErrorResult -> {
            com.bytedance.sdk.openadsdk.core.SharedHelpers.showApiError(result.exception, toastStr)
        }
    }
}
