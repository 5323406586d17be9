/*
 * Sends device id and chosen language value through submitAnalytics; success posts the bean to
 * languageSelector, failure posts the exception msg to toastCenterStr and leaves the selector
 * unchanged.
 */
package com.nornelix.daqiandy.ui.setting

import android.content.Context
import com.nornelix.base.ErrorResult
import com.nornelix.base.Success
import com.nornelix.base.bean.LanguageBean
import app.support2.DeviceInfo
import java.util.HashMap

/**
 * 提交语言后的结果处理。
 */
internal suspend fun SubmitLanguageCoroutine(
    context: Context,
    languageBean: LanguageBean,
    viewModel: SettingViewModel
) {
    val params = HashMap<String, String>()
    params["deviceId"] = DeviceInfo.getDeviceId(context)
    // A null value is sent as an empty string.
    params["language"] = languageBean.value.orEmpty()
    when (val req = viewModel.settingApi.submitAnalytics(params)) {
        is Success -> viewModel.languageSelector.postValue(languageBean)
        is ErrorResult -> viewModel.toastCenterStr.postValue(req.exception.msg)
    }
}
