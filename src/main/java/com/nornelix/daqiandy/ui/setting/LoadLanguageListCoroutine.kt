/*
 * Fetches a list through settingApi and posts it to languageEvent; failures and null data post
 * nothing.
 */
package com.nornelix.daqiandy.ui.setting

import com.nornelix.base.ErrorResult
import com.nornelix.base.Success
import com.nornelix.base.bean.LanguageBean

/**
 * 获取语言列表。
 */
internal suspend fun LoadLanguageListCoroutine(
    viewModel: SettingViewModel
) {
    // Data is cast to MutableList<LanguageBean>.
    when (val req = viewModel.settingApi.fetchDeviceList()) {
        is Success -> req.data?.let { viewModel.languageEvent.postValue(it as MutableList<LanguageBean>) }
        is ErrorResult -> {}
    }
}
