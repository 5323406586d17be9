/*
 * Requests a phone verification code and reports the outcome through the view model's toast
 * LiveData.
 */
package com.nornelix.daqiandy.ui.login.phone

import android.content.Context
import app.logging2.AppHelper
import com.bytedance.sdk.openadsdk.core.SharedHelpers
import com.nornelix.base.ErrorResult
import com.nornelix.base.Success
import com.hugewaves.vidiwave.R

/**
 * Success posts the sent-code string; an ErrorResult is logged before its code is checked, and any
 * other result posts nothing.
 */
internal suspend fun PhoneResendViewModel.SendPhoneCodeAction(phoneNumber: String, mobileArea: String, context: Context) {
    // An empty string is passed as the second argument.
    val result = lazyPhoneHelper.value.sendVerificationCode(phoneNumber, "", mobileArea)
    if (result is Success) {
        toastStr.postValue(context.getString(R.string.login_send_code))
    } else if (result is ErrorResult) {
        val exception = result.exception
        AppHelper.logPlain("loadProjectTree: ResState.===$exception")
        // Code 10100 is only logged with no toast; every other error code goes to SharedHelpers.showApiError.
        if (exception.code != 10100) SharedHelpers.showApiError(exception, toastStr)
    }
}
