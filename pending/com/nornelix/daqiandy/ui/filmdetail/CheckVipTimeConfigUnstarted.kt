/*
 * Unstarted: nothing in the app constructs or calls CheckVipTimeConfig, and it reads VideoContentViewModel.videoLinksBean and an isVipValid on its receiver, which stand
 * nowhere in the tree. It waits here, out of the build, until a screen starts it.
 */
package com.nornelix.daqiandy.ui.filmdetail

import com.nornelix.daqiandy.bean.VipTimeConfigState
import com.nornelix.daqiandy.config.AdsConfig
import app.dispatch.AppHelpers
import app.logging2.AppHelper

suspend fun VideoContentViewModel.CheckVipTimeConfig() {
    // Returns early unless VIP is valid and isCollected2 is not true; a null isCollected2 counts
    // as false.
    if (!AppHelpers.isVipValid() || isCollected2 == true) {
        AppHelper.log("getVipTimeConfig====1111")
        return
    }
    val vipBean = AdsConfig.getAdsMaxStateById(1083, 6)
    AppHelper.log( "getVipTimeConfig====222===${vipBean}")
    if (vipBean == null || vipBean.status != true) return
    AppHelper.log("getVipTimeConfig====222" )
    vipConfig = VipTimeConfigState().apply {
        enabled = true
        // Only the first trigger time is kept.
        triggerTimes = vipBean.triggerTimes?.get(0)
        filmDurationLimit = vipBean.filmDurationLimit
        count = vipBean.count
        pictureUrl = vipBean.pictureUrl
    }
    var vipVideoResolutionExist = false
    videoLinksBean?.videos?.forEach { data ->
        if (data.resolution == 3) {
            vipVideoResolutionExist = true
        }
    }
    // vipConfig stays set even without a resolution-3 video; only the domain request is skipped.
    if (!vipVideoResolutionExist) {
        AppHelper.log("getVipTimeConfig====3333===vip no exist")
        return
    }
    startDomainRequest(3)
}
