package com.nornelix.daqiandy.ui.login.phone

import android.content.Context
import com.bytedance.sdk.openadsdk.core.SharedHelpers
import com.nornelix.base.ErrorResult
import com.nornelix.base.Success
import com.nornelix.daqiandy.requestBody.VoicePhoneCodeBody
import com.hugewaves.vidiwave.R

/**
 * Requests a voice code. Success posts the sent-code toast; an error goes to SharedHelpers.showApiError together with
 * the toast LiveData.
 */
internal suspend fun PhoneResendViewModel.SendVoiceCodeAction(body: VoicePhoneCodeBody, context: Context) {
    val result = lazySecondaryHelper.value.requestVoiceCode(body)
    if (result is Success) {
        toastStr.postValue(context.getString(R.string.login_send_code))
    } else if (result is ErrorResult) {
        SharedHelpers.showApiError(result.exception, toastStr)
    }
}
