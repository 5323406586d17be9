/*
 * Loads the native banner for ad location 1028 and posts it to the view model's adsLiveData. It
 * stops early when AdsConfig has no entry for that location or the entry is disabled. Otherwise it
 * fetches the home config through viewModel.matchesLazy and converts a Success result with
 * buildNativeBannerBean. The banner type chooses the AdsBean: none for TYPE_MEMBER_NOT_SHOW, a
 * placeholder keyed "film_detail_ads" for third-party ads, or else the server banner itself. Width
 * and height always come from the config entry, and any result other than Success is dropped.
 */
package com.nornelix.daqiandy.ui.sportcircket

import com.nornelix.base.Success
import com.nornelix.daqiandy.app.DqApplication
import com.nornelix.daqiandy.bean.AdNativeBannerBean
import com.nornelix.daqiandy.bean.AdsBean
import com.nornelix.daqiandy.bean.BannerBean
import app.support2.AppUtils
import com.nornelix.daqiandy.config.AdsConfig
import java.util.HashMap

class LoadBannerAdCoroutine(private val viewModel: CricketCircleViewModel) {
    suspend fun invoke() {
        val entry = AdsConfig.getAdsBean(1028)
        if (entry == null || !entry.enable) return
        val params = HashMap<String, String>()
        params["clientType"] = "1"
        params["locationId"] = 1028.toString()
        params["packageName"] = AppUtils.getPackageName(DqApplication.getContext()) ?: ""
        val match = viewModel.matchesLazy.value.fetchHomeConfig(params)
        when (match) {
            is Success -> {
                // The nullable cast accepts a null payload, so buildNativeBannerBean may receive
                // null.
                val bannerBean = match.data as BannerBean?
                val nativeBannerBean = AdsConfig.buildNativeBannerBean(bannerBean)
                val adsBean = when (nativeBannerBean.type) {
                    AdNativeBannerBean.TYPE_MEMBER_NOT_SHOW -> null
                    AdNativeBannerBean.TYPE_NON_MEMBER_SHOW_THIRD ->
                        AdsBean(null, "film_detail_ads", entry.height, entry.width)
                    else ->
                        AdsBean(bannerBean, null, entry.height, entry.width)
                }
                // postValue allows posting from a background coroutine; a null adsBean posts
                // nothing.
                adsBean?.let {
                    viewModel.adsLiveData.postValue(it)
                }
            }
            else -> {}
        }
    }
}
