/*
 * Shows an ApiException's message centred by posting it to the view model's toastCenterStr
 * LiveData.
 */
package com.nornelix.daqiandy.ui.setting

import apierror.ApiException

class ToastErrorCollector(
    private val viewModel: SettingViewModel
) : suspend (ApiException) -> Unit {

    override suspend fun invoke(value: ApiException) {
        // 错误处理
        viewModel.toastCenterStr.postValue(value.msg)
    }
}
