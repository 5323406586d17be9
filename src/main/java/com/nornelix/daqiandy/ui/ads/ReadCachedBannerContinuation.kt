/*
 * Reposts the banner bean last stored under the land key when isReady is set, otherwise under the
 * portrait key. If no bean was stored under that key, bannerLiveData receives nothing and keeps
 * its current value.
 */
package com.nornelix.daqiandy.ui.ads

import com.nornelix.daqiandy.bean.BannerBean
import com.nornelix.daqiandy.config.AdsConfig
import app.logging2.AppHelper

private suspend fun BannerViewModel.readCachedBanner() {
    if (isReady) {
        val horizontalCache = AppHelper.getObjectValue(AdsConfig.mmkv, AdsConfig.selfAdsLandDataKey, BannerBean::class.java) as BannerBean?
        horizontalCache?.let {
            bannerLiveData.postValue(it)
        }
    } else {
        val verticalCache = AppHelper.getObjectValue(AdsConfig.mmkv, AdsConfig.selfAdsPortraitDataKey, BannerBean::class.java) as BannerBean?
        verticalCache?.let {
            bannerLiveData.postValue(it)
        }
    }
}
