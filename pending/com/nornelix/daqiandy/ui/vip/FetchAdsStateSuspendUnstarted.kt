/*
 * Unstarted: nothing in the app constructs or calls FetchAdsStateSuspend, and it reads the repository's getVipAds and a fetchAdsRqeState that takes two arguments, which stand
 * nowhere in the tree. It waits here, out of the build, until a screen starts it.
 */
package com.nornelix.daqiandy.ui.vip

import com.nornelix.daqiandy.app.AppContextHelper
import com.nornelix.daqiandy.bean.AdsStateBean
import com.nornelix.daqiandy.config.AdsConfig
import com.nornelix.base.Success
import app.support2.AppUtils

suspend fun fetchAdsStateSuspend(viewModel: VipViewModel3) {
        val bean: AdsStateBean? = AdsConfig.fetchAdsRqeState(1073, 14)

        // Stops before any request when no state comes back or it is disabled.
        if (bean == null || !bean.enable) {
            return
        }

        val params = hashMapOf(
            "clientType" to "1"
        )

        // The request always carries clientType "1" plus the app channel.
        params["channel"] = AppUtils.getUmengChannel(AppContextHelper.getApp())
        val res = viewModel.vipRepository.getVipAds(params)
        when (res) {
            is Success -> {
                // Only a Success result is posted, to errorEvent. All other results are dropped.
                viewModel.errorEvent.postValue(res.data)
            }
            else -> {}
        }
    }
