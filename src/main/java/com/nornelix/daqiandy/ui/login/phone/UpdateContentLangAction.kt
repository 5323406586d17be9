/*
 * Sends the local content-language preference to the server for this device and only logs a failed
 * request.
 */
package com.nornelix.daqiandy.ui.login.phone

import android.content.Context
import app.support2.DeviceInfo
import com.bytedance.sdk.openadsdk.core.SharedHelpers
import com.nornelix.base.ErrorResult
import com.nornelix.daqiandy.app.DqApplication
import com.nornelix.daqiandy.bean.LanguagePreference
import com.nornelix.daqiandy.requestBody.UpdateContentLangBody
import com.nornelix.daqiandy.ui.charactertopic.StringUtil

/**
 * The login flow calls this when the server user has no content language; a Success result is
 * ignored.
 */
internal suspend fun PhoneResendViewModel.UpdateContentLangAction(context: Context, it: LanguagePreference) {
    // The body holds the device id, SharedHelpers.getGuid(DqApplication) and the preference key.
    val body = UpdateContentLangBody(DeviceInfo.getDeviceId(context), SharedHelpers.getGuid(DqApplication), it.key)
    val result = lazyPhoneHelper.value.updateContentLanguage(body)
    if (result is ErrorResult) {
        StringUtil.logWithTag("updateContentLang error=", result.exception.msg, "BottomLoginCodeViewModel")
    }
}
