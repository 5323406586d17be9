/*
 * Requests the home config for ad location 1015 and posts to collectionCancelLiveData an AdsBean
 * sized from that location's default config. The banner type built from the result decides what
 * the AdsBean carries. Nothing is posted when the location is missing or disabled, the request
 * fails, or the type is TYPE_MEMBER_NOT_SHOW.
 */
package com.nornelix.daqiandy.ui.videofeature

import androidx.media3.exoplayer.f_2
import com.nornelix.base.ErrorResult
import com.nornelix.base.Success
import com.nornelix.daqiandy.app.DqApplication
import com.nornelix.daqiandy.bean.AdNativeBannerBean
import com.nornelix.daqiandy.bean.AdsBean
import com.nornelix.daqiandy.config.AdsConfig

/**
 * 视频详情页面广告
 */
internal suspend fun VideoFeatureViewModel.loadAdsBannerCoroutine() {
    val locationId = 1015
    // If getAdsBeanDefault returns null, or enable is false, the function returns before any
    // request.
    val adsBean = AdsConfig.getAdsBeanDefault(locationId) ?: return
    if (!adsBean.enable) return
    val params: HashMap<String, String> = hashMapOf()
    params["clientType"] = "1"
    params["locationId"] = locationId.toString()
    f_2.n(DqApplication, params, "packageName")
    val data = homeRepository.fetchHomeConfig(params)
    val rev = when(data) {
        is Success -> {
            val bannerBean = data.data
            // TYPE_NON_MEMBER_SHOW_THIRD sends no banner bean, only the "feature_details_ads"
            // string; every other type except TYPE_MEMBER_NOT_SHOW carries the fetched bean.
            when (AdsConfig.buildNativeBannerBean(bannerBean).type) {
                AdNativeBannerBean.TYPE_NON_MEMBER_SHOW_THIRD -> {
                    AdsBean(
                        null,
                        "feature_details_ads",
                        adsBean.height,
                        adsBean.width,
                    )
                }
                AdNativeBannerBean.TYPE_MEMBER_NOT_SHOW -> null
                else ->  AdsBean(
                    bannerBean,
                    null,
                    adsBean.height,
                    adsBean.width,
                )
            }
        }
        is ErrorResult -> null
    } ?: return
    collectionCancelLiveData.postValue(rev)
}
