/*
 * Requests the vip_config entry from the setting API. On success it hands each non-null ConfigItem
 * to AppHelpers.dispatchMemberConfig and then posts true to configRepo. On error it posts the
 * exception message to toastStr.
 */
package com.nornelix.daqiandy.ui.setting

import com.nornelix.base.Success
import com.nornelix.base.ErrorResult
import androidx.media3.exoplayer.f_2
import com.nornelix.daqiandy.bean.ConfigItem
import app.util3.AppHelpers

class LoadVipConfigTask(
    private val viewModel: SettingViewModel
) : suspend () -> Unit {

    override suspend fun invoke() {
        val result = viewModel.settingApi.submitStringList(arrayOf("vip_config"))

        if (result is Success) {
            (result.data as List<ConfigItem?>?)?.forEach {
                if (it != null) {
                    AppHelpers.dispatchMemberConfig(it)
                }
            }
            viewModel.configRepo.postValue(true)
        } else if (result is ErrorResult) {
            val exception = result.exception
            f_2.u("ResState.===", exception)
            viewModel.toastStr.postValue(exception.msg)
        }

    }
}
