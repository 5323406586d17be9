/*
 * Loads the banner ad for location 1027 only when its default AdsConfig entry exists and is
 * enabled, requesting home config with client type, location and package-name parameters. A
 * successful BannerBean becomes an AdsBean sized by the default entry and posted to adsLiveData.
 * Failures, and the member-not-shown type, post nothing.
 */
package com.nornelix.daqiandy.ui.livetvdetail

import androidx.media3.exoplayer.f_2
import com.nornelix.base.Success
import com.nornelix.daqiandy.app.DqApplication
import com.nornelix.daqiandy.bean.AdNativeBannerBean
import com.nornelix.daqiandy.bean.AdsBean
import com.nornelix.daqiandy.bean.BannerBean
import com.nornelix.daqiandy.config.AdsConfig
import java.util.HashMap

suspend fun loadBannerAds(viewModel: LiveTvDetailViewModel) {
    val adsBeanDefault = AdsConfig.getAdsBeanDefault(1027)
    if (adsBeanDefault == null || !adsBeanDefault.enable) return
    val params = HashMap<String, String>()
    params["clientType"] = 1.toString()
    params["locationId"] = 1027.toString()
    f_2.n(DqApplication.Companion, params, "packageName")
    when (val data = viewModel.homeRepository.fetchHomeConfig(params)) {
        is Success<*> -> {
            // let runs on a null BannerBean too, so buildNativeBannerBean also receives null.
            val adsBean = (data.data as BannerBean?).let {
                val lookAdsBean = AdsConfig.buildNativeBannerBean(it)
                if (lookAdsBean.type != AdNativeBannerBean.TYPE_MEMBER_NOT_SHOW) {
                    // TYPE_NON_MEMBER_SHOW_THIRD yields an AdsBean without a banner, using the
                    // "film_detail_ads" string, while any other shown type wraps the banner
                    // itself.
                    if (lookAdsBean.type == AdNativeBannerBean.TYPE_NON_MEMBER_SHOW_THIRD) {
                        AdsBean(null, "film_detail_ads", adsBeanDefault.height, adsBeanDefault.width)
                    } else {
                        AdsBean(it, null, adsBeanDefault.height, adsBeanDefault.width)
                    }
                } else null
            }
            adsBean?.let { viewModel.adsLiveData.postValue(it) }
        }
        else -> {}
    }
}
