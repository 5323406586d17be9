/*
 * Sends the selected content language, as the preference's key, through the repository along with
 * the device id and a guid. An ErrorResult reply is logged with its exception message, any other
 * reply is ignored, and the caller gets nothing back.
 */
package com.nornelix.daqiandy.ui.login.fragment.email

import android.content.Context
import com.nornelix.base.ErrorResult
import com.nornelix.daqiandy.app.DqApplication
import com.nornelix.daqiandy.bean.LanguagePreference
import com.nornelix.daqiandy.requestBody.UpdateContentLangBody
import com.nornelix.daqiandy.ui.charactertopic.StringUtil
import app.support2.DeviceInfo

/**
 * 邮密当前界面选中的语言
 */
internal suspend fun EmailViewModel.UpdateContentLangSuspend(context: Context,languagePreference: LanguagePreference) {
    val resp = repository.value.updateContentLang(
        UpdateContentLangBody(
            deviceId = DeviceInfo.getDeviceId(context),
            guid = com.bytedance.sdk.openadsdk.core.SharedHelpers.getGuid(DqApplication),
            language = languagePreference.key
        )
    )
    when (resp) {
        is ErrorResult -> StringUtil.logWithTag("updateContentLang error=", resp.exception.msg, "BottomEmailSendAndLoginViewModel")
        else -> {}
    }
}
