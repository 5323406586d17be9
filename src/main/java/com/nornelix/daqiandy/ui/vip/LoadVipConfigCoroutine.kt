/*
 * Requests the "vip_config" setting list through the view model's payHelper and hands each
 * non-null entry to AppHelpers.dispatchMemberConfig. An ErrorResult is logged through f_2.u and
 * its message is posted to toastStr, where observers can show it. Any other result is ignored.
 */
package com.nornelix.daqiandy.ui.vip

import app.util3.AppHelpers
import androidx.media3.exoplayer.f_2
import com.nornelix.base.ErrorResult
import com.nornelix.base.Success

internal suspend fun LoadVipConfigCoroutine(vipPurchaseViewModel: VipViewModel3) {
    val settingRequests = vipPurchaseViewModel.payHelper
    val res = settingRequests.submitStringList(arrayOf("vip_config"))
    when (res) {
        is Success -> {
            val vipActivitiesItems = res.data
            // A successful result with a null list dispatches nothing.
            if (vipActivitiesItems != null) {
                for (configItem in vipActivitiesItems) {
                    configItem?.let {
                        AppHelpers.dispatchMemberConfig(it)
                    }
                }
            }
            return
        }

        is ErrorResult -> {
            val err = res.exception
            f_2.u("ResState.===", err)
            vipPurchaseViewModel.toastStr.postValue(err.msg)
            return
        }

        else -> {}
    }
}
