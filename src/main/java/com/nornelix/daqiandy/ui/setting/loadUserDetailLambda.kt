/*
 * Fetches the account info and posts non-null Success data to passwordEvent. An ErrorResult is
 * logged, and its message is posted to toastStr.
 */
package com.nornelix.daqiandy.ui.setting

import androidx.media3.exoplayer.f_2
import com.nornelix.base.ErrorResult
import com.nornelix.base.Success

internal suspend fun SettingViewModel.loadUserDetail() {
    when (val result = privacyApi.value.fetchAccountInfo()) {
        is Success -> {
            val userMsgBean = result.data
            userMsgBean?.let {
                passwordEvent.postValue(it)
            }
        }

        is ErrorResult -> {
            f_2.u("loadProjectTree: ResState.===", result.exception)
            toastStr.postValue(result.exception.msg)
        }
    }
    return
}
