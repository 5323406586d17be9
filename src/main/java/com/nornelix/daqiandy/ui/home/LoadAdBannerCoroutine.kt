/*
 * Loads the home native ad banner into bannerLiveData, doing nothing in dorama mode or when the
 * stored home-tab ad state is missing or off. The first successful fetch sets refreshing, keeps
 * the response in popupBanner and posts it only when its built bean type is not one of the two
 * hidden types. Later calls reuse popupBanner without fetching and post either it or null, so
 * observers can clear a banner that should now be hidden.
 */
package com.nornelix.daqiandy.ui.home

import com.nornelix.base.Success
import com.nornelix.daqiandy.app.DqApplication
import com.nornelix.daqiandy.bean.AdNativeBannerBean
import com.nornelix.daqiandy.bean.AdsMaxStateBean
import com.nornelix.daqiandy.config.AdsConfig
import com.nornelix.daqiandy.utils.RegionUtils
import app.logging2.getObjectValue

/**
 * Loads the home native ad banner; after the first successful load the cached banner is posted again.
 */
fun HomeViewModel.loadAdBanner() {
    if (RegionUtils.isDorama(DqApplication.getApp())) {
        return
    }
    launch({
        val bean = AdsConfig.mmkv.getObjectValue(AdsConfig.homeHotTabKey, AdsMaxStateBean::class.java)
        if (bean == null || bean.status == false) {
            return@launch
        }

        if (refreshing.get()) {
            val adBean = AdsConfig.buildNativeBannerBean(popupBanner)
            val returnValue = if (adBean.type != AdNativeBannerBean.TYPE_MEMBER_NOT_SHOW &&
                adBean.type != AdNativeBannerBean.TYPE_NON_MEMBER_SHOW_THIRD) popupBanner else null
            bannerLiveData.postValue(returnValue)
            return@launch
        }

        val params = HashMap<String, String>().apply {
            put("clientType", "1")
            put("locationId", 1084.toString())
            put("packageName", DqApplication.getApp().packageName)
        }

        val response = settingsRepository.fetchHomeConfig(params)
        // A failed fetch leaves refreshing unset, so the next call tries the network again.
        if (response is Success) {
            refreshing.set(true)
            popupBanner = response.data
            val adBean = AdsConfig.buildNativeBannerBean(popupBanner)
            val returnValue = if (adBean.type != AdNativeBannerBean.TYPE_MEMBER_NOT_SHOW &&
                adBean.type != AdNativeBannerBean.TYPE_NON_MEMBER_SHOW_THIRD) popupBanner else null
            returnValue?.let {
                bannerLiveData.postValue(returnValue)
            }
        }
    }, {}, {}, false, false)
}
