/*
 * Sends the selected LanguagePreference key to the setting API in an UpdateContentLangBody,
 * together with the device ID and the application's GUID. The task posts nothing to the view
 * model, so the user gets no feedback either way.
 */
package com.nornelix.daqiandy.ui.setting

import com.nornelix.base.ErrorResult
import android.content.Context
import com.nornelix.daqiandy.app.DqApplication
import com.nornelix.daqiandy.bean.LanguagePreference
import com.nornelix.daqiandy.requestBody.UpdateContentLangBody
import logging.LogUtil as LogUtils
import app.support2.DeviceInfo

class UpdateContentLanguageTask(
    private val viewModel: SettingViewModel,
    private val context: Context,
    private val preference: LanguagePreference
) : suspend () -> Unit {

    override suspend fun invoke() {
        val result = viewModel.settingApi.updateContentLanguage(
            UpdateContentLangBody(
                DeviceInfo.getDeviceId(context),
                com.bytedance.sdk.openadsdk.core.SharedHelpers.getGuid(DqApplication.Companion),
                preference.key
            )
        )
        // Only an ErrorResult is acted on, by logging its message; success and any other result
        // are ignored.
        if (result is ErrorResult) {
            LogUtils.logWithTag("SettingViewModel", "updateContentLang error=" + result.exception.msg)
        }
    }
}
