package com.nornelix.daqiandy.ui.recommend

import androidx.lifecycle.MutableLiveData
import com.nornelix.base.ApiResult
import com.nornelix.base.Success
import com.nornelix.daqiandy.app.AppContextHelper
import com.nornelix.daqiandy.bean.AdNativeBannerBean
import com.nornelix.daqiandy.bean.AdsStateBean
import com.nornelix.daqiandy.bean.BannerBean
import com.nornelix.daqiandy.config.AdsConfig
import app.support2.AppUtils

/** The LiveData that the recommend feed's ad lookups post their answers on. */
open class BaseLiveData<T> : MutableLiveData<T>()

/**
 * The ad state of the slot [adsPosition] ("adsPosition1021" is slot 1021), posted on
 * [adsFeatureSwitchLiveData] and returned. [isVideo] marks a slot of the video feed, which asks
 * for the same portrait state as any other.
 */
internal suspend fun RecommendViewModel.LoadAdsStateAction(
    adsPosition: String,
    adsFeatureSwitchLiveData: BaseLiveData<AdsStateBean?>,
    isVideo: Boolean
): AdsStateBean? {
    val state = AdsConfig.getAdsBeanDefault(adsPosition.replace("adsPosition", "").toInt())
    adsFeatureSwitchLiveData.postValue(state)
    return state
}

/** The client's banner at the location [position]; its native form goes on the two LiveData. */
internal suspend fun RecommendViewModel.LoadBannerByIdAction(
    position: String,
    nativeAdsBeanLiveData1022: BaseLiveData<BannerBean?>,
    adsBeanLiveData: BaseLiveData<AdNativeBannerBean?>
): ApiResult<BannerBean> {
    val result = behaviorRepository.value.fetchHomeConfig(bannerParams(position))
    if (result is Success<*>) {
        val banner = result.data as BannerBean?
        nativeAdsBeanLiveData1022.postValue(banner)
        adsBeanLiveData.postValue(AdsConfig.buildNativeBannerBean(banner))
    }
    return result
}

/** The client's banners at the location [adsPosition], posted on the LiveData when they come. */
internal suspend fun RecommendViewModel.LoadBannersAction(
    adsPosition: String,
    nativeAdsBeanLiveData1022: BaseLiveData<List<BannerBean>?>
): ApiResult<List<BannerBean>> {
    val result = behaviorRepository.value.fetchVersionData(bannerParams(adsPosition))
    if (result is Success<*>) {
        nativeAdsBeanLiveData1022.postValue(result.data as List<BannerBean>?)
    }
    return result
}

private fun bannerParams(location: String) = hashMapOf(
    "clientType" to "1",
    "locationId" to location,
    "packageName" to AppUtils.getPackageName(AppContextHelper.getApp())
)
