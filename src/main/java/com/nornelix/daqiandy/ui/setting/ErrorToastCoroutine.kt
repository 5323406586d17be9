/*
 * Posts the exception's msg to the view model's toastCenterStr for display.
 */
package com.nornelix.daqiandy.ui.setting

import apierror.ApiException

/**
 * 错误统一消息。
 */
internal suspend fun ErrorToastCoroutine(
    viewModel: SettingViewModel,
    result: ApiException
) {
    viewModel.toastCenterStr.postValue(result.msg)
}
