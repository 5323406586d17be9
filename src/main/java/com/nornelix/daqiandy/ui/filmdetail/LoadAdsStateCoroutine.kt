package com.nornelix.daqiandy.ui.filmdetail

import com.nornelix.daqiandy.config.AdsConfig

/**
 * Loads the ads state and optionally posts the request flag to observers.
 */
suspend fun loadAdsStateCoroutine(viewModel: VideoContentViewModel, isNeedPostValue: Boolean) {
    // 获取 1040 广告位的广告信息
    val adsBean = AdsConfig.getAdsBean(
        1040,
        true,
        true,
        false
    )

    val adsMaxStateBean = adsBean?.changeAdsMaxStateBean()
    // With no ad or max-state, configRequested is set and the cached state is cleared. Otherwise
    // configRequested keeps its earlier value.
    if (adsMaxStateBean == null) {
        AdsConfig.configRequested = true
        AdsConfig.portraitMaxStateBean = null
    } else {
        AdsConfig.portraitMaxStateBean = adsMaxStateBean
    }
    if (isNeedPostValue) {
        // This posts configRequested, not whether an ad was found.
        viewModel.seekLiveData.postValue(AdsConfig.configRequested)
    }
}
