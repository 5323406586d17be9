/*
 * Loads the home banner ad, gated by a switch stored in AdsConfig.mmkv. The first successful fetch
 * caches the result in banner and sets loadingFlag, so later calls skip the network and repost the
 * cached banner. A banner whose built type is TYPE_MEMBER_NOT_SHOW or TYPE_NON_MEMBER_SHOW_THIRD
 * is withheld.
 */
package com.nornelix.daqiandy.ui.home

import com.nornelix.base.ErrorResult
import com.nornelix.base.Success
import com.nornelix.daqiandy.app.DqApplication
import com.nornelix.daqiandy.bean.AdNativeBannerBean
import com.nornelix.daqiandy.bean.AdsMaxStateBean
import com.nornelix.daqiandy.config.AdsConfig
import app.logging2.AppHelper
import androidx.media3.exoplayer.f_2

import java.util.HashMap

suspend fun HomeViewModel.BannerAdLoader()  {
    //首页banner广告开关
    val bannerHome = AppHelper.getObjectValue(AdsConfig.mmkv, AdsConfig.homeTopAdKey, AdsMaxStateBean::class.java)
    if (bannerHome == null || bannerHome.status == false) { // 广告关闭或不开启时直接返回
        return
    }
    if (loadingFlag.get()) {
        //banner已经加载过了
        val postBanner = AdsConfig.buildNativeBannerBean(banner).type
        // On this cached path a withheld type still posts null to bannerLiveData, while the fetch
        // path below posts nothing in that case.
        val bannerType = if (postBanner != AdNativeBannerBean.TYPE_MEMBER_NOT_SHOW &&
            postBanner != AdNativeBannerBean.TYPE_NON_MEMBER_SHOW_THIRD) {
            banner
        } else {
            null
        }
        bannerLiveData.postValue(
            bannerType
        )
        return
    }

    //首页广告位参数：clientType=1，locationId 固定为 1078
    val param = HashMap<String, String>()
    param["clientType"] = 1.toString()
    param["locationId"] = 1078.toString()
    f_2.n(DqApplication.Companion, param, "packageName")

    // An ErrorResult leaves loadingFlag false, so the next call fetches again.
    when (val apiResult = settingsRepository.fetchHomeConfig(param)) {//处理返回的数据
        is Success -> {
            loadingFlag.set(true)
            this.banner = apiResult.data
            val postBanner = AdsConfig.buildNativeBannerBean(banner).type
            val bannerType = if (postBanner != AdNativeBannerBean.TYPE_MEMBER_NOT_SHOW &&
                postBanner != AdNativeBannerBean.TYPE_NON_MEMBER_SHOW_THIRD) {
                banner
            } else {
                null
            }
            if (bannerType != null) {
                bannerLiveData.postValue(bannerType!!)
            }
        }
        is ErrorResult -> {
        }
    }
}
