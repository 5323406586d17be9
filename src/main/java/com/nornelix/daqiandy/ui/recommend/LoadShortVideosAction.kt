/*
 * Loads the short-video recommendation list and mixes ad rows into it. With autoPlayEnabled set it
 * fetches two ad switches and two banner sources concurrently, building a fixed ad for index 2 and
 * a banner pool in pendingItems; otherwise it refetches only the pool, and only once pendingItems
 * is empty. It then requests the list, replaces or extends commendList, and inserts ad rows at
 * offsets 2, 10, 18 and so on, tracked by currentPosition, pageNumber and exposedCount across
 * calls.
 */
package com.nornelix.daqiandy.ui.recommend

import android.content.Context
import androidx.lifecycle.viewModelScope
import com.nornelix.base.ErrorResult
import com.nornelix.base.Success
import com.nornelix.base.bean.User
import com.nornelix.daqiandy.app.AppContextHelper
import com.nornelix.daqiandy.bean.AdNativeBannerBean
import com.nornelix.daqiandy.bean.AdsBean
import com.nornelix.daqiandy.bean.AdsStateBean
import com.nornelix.daqiandy.bean.BannerBean
import com.nornelix.daqiandy.bean.ShortVideoCommendListBean
import com.nornelix.daqiandy.config.AdsConfig
import com.nornelix.daqiandy.requestBody.ShortVideoCommendListBody
import com.nornelix.daqiandy.widgets.player.AliyunCacheManager
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.async
import app.logging2.AppHelper
import app.support2.AppUtils
import app.support2.DeviceInfo

internal suspend fun RecommendViewModel.LoadShortVideosAction(
    context: Context,
    florListLoadState: Ref.ObjectRef<MutableMap<String, Boolean>>
) {
    if (autoPlayEnabled) {
        // Cleared first so a refresh whose index-2 ad is disabled inserts no stale entry.
        currentBean = null
        // The four lookups run concurrently and are awaited in pairs; each gets a new
        // BaseLiveData, so results are read only from the awaited values.
        val featureSwitch = viewModelScope.async {
            LoadAdsStateAction(
                adsPosition = "adsPosition1021",
                adsFeatureSwitchLiveData = BaseLiveData(),
                isVideo = true
            )
        }
        val adsBean = viewModelScope.async {
            LoadAdsStateAction(
                adsPosition = "adsPosition1022",
                adsFeatureSwitchLiveData = BaseLiveData(),
                isVideo = true
            )
        }
        val shortVideosAdsBanner = viewModelScope.async {
            LoadBannerByIdAction(
                position = "shorts_ads",
                nativeAdsBeanLiveData1022 = BaseLiveData(),
                adsBeanLiveData = BaseLiveData()
            )
        }
        val recommendShortsBanner = viewModelScope.async {
            LoadBannersAction(
                adsPosition = "adsPosition1022".replace("adsPosition", ""),
                nativeAdsBeanLiveData1022 = BaseLiveData()
            )
        }
        val featureSwitchValue: AdsStateBean? = featureSwitch.await()
        val shortVideosAdsBannerResource = shortVideosAdsBanner.await()
        // The ad shown at position 2 of the list
        if (featureSwitchValue != null && featureSwitchValue.enable && shortVideosAdsBannerResource is Success<*>) {
            val bannerBean = shortVideosAdsBannerResource.data as BannerBean
            // TYPE_MEMBER_NOT_SHOW yields no ad, TYPE_NON_MEMBER_SHOW_THIRD an AdsBean with no
            // banner and the "shorts_ads" key, and any other type one wrapping the fetched banner.
            val shortsAds: AdsBean? = when (AdsConfig.buildNativeBannerBean(bannerBean).type) {
                AdNativeBannerBean.TYPE_MEMBER_NOT_SHOW -> {
                    null
                }
                AdNativeBannerBean.TYPE_NON_MEMBER_SHOW_THIRD -> {
                    AdsBean(null, "shorts_ads", featureSwitchValue.height, featureSwitchValue.width)
                }
                else -> {
                    AdsBean(bannerBean, null, featureSwitchValue.height, featureSwitchValue.width)
                }
            }
            if (shortsAds != null) {
                // Wraps the ad in an otherwise empty list item so it can sit in commendList beside
                // videos.
                currentBean = ShortVideoCommendListBean(
                    null, null, null, null, null, null, null, null, null, null,
                    null, null, null, null, null, null, null, 0, null, shortsAds
                )
            }
        }
        val featureSwitch2: AdsStateBean? = adsBean.await()
        val recommendBannersAwait = recommendShortsBanner.await()
        if (featureSwitch2 != null && featureSwitch2.enable && recommendBannersAwait is Success<*>) {
            // prevPosition takes width and nextPosition height; AdsBean is later built with
            // (nextPosition, prevPosition), the same height-then-width order as the index-2 ad.
            prevPosition = featureSwitch2.width
            nextPosition = featureSwitch2.height
            val nativeBannerBeanList =
                AdsConfig.buildNativeBannerBeanList(recommendBannersAwait.data as List<BannerBean>)
            // Each branch clears pendingItems before refilling, so earlier banners never mix in;
            // isLoadingMore, which gates periodic insertion, is false for TYPE_MEMBER_NOT_SHOW and
            // otherwise true.
            when (nativeBannerBeanList.type) {
                AdNativeBannerBean.TYPE_MEMBER_NOT_SHOW -> {
                    pendingItems.clear()
                    isLoadingMore = false
                }
                AdNativeBannerBean.TYPE_NON_MEMBER_SHOW_THIRD -> {
                    pendingItems.clear()
                    isLoadingMore = featureSwitch2.enable
                    val adsPosi = nativeBannerBeanList.bannerBeans
                    if (adsPosi != null) {
                        pendingItems.addAll(adsPosi)
                    }
                }
                else -> {
                    pendingItems.clear()
                    isLoadingMore = featureSwitch2.enable
                    val adsPosi = nativeBannerBeanList.bannerBeans
                    if (adsPosi != null) {
                        pendingItems.addAll(adsPosi)
                    }
                }
            }
        } else {
            // Periodic insertion is turned off, but pendingItems keeps whatever it held.
            isLoadingMore = false
        }
    } else if (pendingItems.isEmpty()) {
        val featureSwitch = viewModelScope.async {
            LoadAdsStateAction(
                adsPosition = "adsPosition1022",
                adsFeatureSwitchLiveData = BaseLiveData(),
                isVideo = true
            )
        }
        val recommendShortsBanner = viewModelScope.async {
            LoadBannersAction(
                adsPosition = "adsPosition1022".replace("adsPosition", ""),
                nativeAdsBeanLiveData1022 = BaseLiveData()
            )
        }
        val featureSwitchValue: AdsStateBean? = featureSwitch.await()
        val recommendBannersAwait = recommendShortsBanner.await()
        if (featureSwitchValue != null && featureSwitchValue.enable && recommendBannersAwait is Success<*>) {
            prevPosition = featureSwitchValue.width
            nextPosition = featureSwitchValue.height
            val nativeBannerBeanList =
                AdsConfig.buildNativeBannerBeanList(recommendBannersAwait.data as List<BannerBean>)
            when (nativeBannerBeanList.type) {
                AdNativeBannerBean.TYPE_MEMBER_NOT_SHOW -> {
                    pendingItems.clear()
                    isLoadingMore = false
                }
                AdNativeBannerBean.TYPE_NON_MEMBER_SHOW_THIRD -> {
                    pendingItems.clear()
                    isLoadingMore = featureSwitchValue.enable
                    val bannerBeans = nativeBannerBeanList.bannerBeans
                    if (bannerBeans != null) {
                        pendingItems.addAll(bannerBeans)
                    }
                }
                else -> {
                    pendingItems.clear()
                    isLoadingMore = featureSwitchValue.enable
                    val bannerBeans = nativeBannerBeanList.bannerBeans
                    if (bannerBeans != null) {
                        pendingItems.addAll(bannerBeans)
                    }
                }
            }
        } else {
            isLoadingMore = false
        }
    }

    // 短剧推荐列表
    val requestBody = ShortVideoCommendListBody(
        deviceId = DeviceInfo.getDeviceId(context),
        packageName = AppUtils.getPackageName(context)!!,
        mode = User.getUserPrivacyLockStatus()
    )

    // Success updates the list, ErrorResult shows the message, and any other result changes
    // nothing, not even florListLoadState.
    val commendViewModel = commendRepository.value.loadCommentList(requestBody)
    when (commendViewModel) {
        is Success -> {
            val result = commendViewModel.data as MutableList<ShortVideoCommendListBean>
            if (result != null) {
                for (i in result.indices) {
                    // Pre-caches only while isPaused is set and the URL is non-empty.
                    if (result[i].videoUrl != null && (result[i].videoUrl?.length!! > 0) && isPaused) {
                        AliyunCacheManager.cacheMP4ByUrl(AppContextHelper.getApp(), result[i].videoUrl!!)
                    }
                }
                // A refresh replaces commendList while other loads append, so earlier ad rows keep
                // their indices.
                if (autoPlayEnabled) {
                    commendList.clear()
                }
                commendList.addAll(result)
                if (autoPlayEnabled) {
                    // Refresh posts the whole list; the other path posts only the new page,
                    // through errorLiveData.
                    commendListLiveData.postValue(commendList)
                } else {
                    errorLiveData.postValue(result)
                }

                AppHelper.logInfoTagged(
                    "addAdsList===111111=====${commendList.size} adsSize==$pageNumber lastAdsPosition==$currentPosition dev =${commendList.size / 8}"
                )
                // Runs only while currentPosition is negative; it becomes 2 even when currentBean
                // is null, so periodic ads start after that slot.
                if (commendList.size >= 2 && currentPosition < 0) {
                    currentPosition = 2
                    currentBean?.let {
                        commendList.add(2, it)
                        refreshLiveData.postValue(2)
                    }
                }

                // Insert one ad every 8 items, walking back to the last page that got ads
                if (isLoadingMore) {
                    // hot is the one-based page of 8 the list ends on: for 20 items hot is 3,
                    // giving candidate offsets (index - 1) * 8 + 2 of 18, 10 and 2, tried from the
                    // top down to pageNumber.
                    val hot = (commendList.size / 8) + 1
                    if (hot > 1) {
                        for (index in hot downTo pageNumber) {
                            val dev = (index - 1) * 8 + 2
                            // Since currentPosition becomes dev after an insert and later offsets
                            // are smaller, at most one row is added per call: with 20 items and
                            // currentPosition 2, it goes at 18 and 10 is skipped.
                            if (currentPosition < dev && commendList.size >= dev) {
                                val adsBean: AdsBean?
                                if (pendingItems.isNotEmpty()) {
                                    // exposedCount rotates the pool: with three banners the
                                    // indices used are 0, 1, 2, 0, 1, 2, as the counter reaches
                                    // the pool size, resets to 1 and the index wraps to 0.
                                    var lastAdsPosition = exposedCount
                                    if (pendingItems.size > exposedCount) {
                                        exposedCount += 1
                                    } else {
                                        exposedCount = 1
                                    }
                                    if (lastAdsPosition >= pendingItems.size) {
                                        lastAdsPosition = 0
                                    }
                                    adsBean = AdsBean(pendingItems[lastAdsPosition], null, nextPosition, prevPosition)
                                } else {
                                    // With an empty pool the row carries the "shorts_ads" key and
                                    // no banner.
                                    adsBean = AdsBean(null, "shorts_ads", nextPosition, prevPosition)
                                }
                                currentPosition = dev
                                commendList.add(
                                    dev,
                                    ShortVideoCommendListBean(
                                        null, null, null, null, null, null, null, null, null, null,
                                        null, null, null, null, null, null, null, 0, null, adsBean
                                    )
                                )
                                refreshLiveData.postValue(currentPosition)
                            }
                        }
                        // Later walks stop at this page; if pageNumber exceeds hot the loop does
                        // nothing.
                        pageNumber = hot
                    }
                }
                loadingLiveData.postValue(false)
            } else {
                loadingLiveData.postValue(true)
            }
            // Every Success marks the current mode as loaded, whatever the list held.
            if (autoPlayEnabled) {
                florListLoadState.element["STATE_REFRESH"] = true
            } else {
                florListLoadState.element["STATE_MORE"] = true
            }
        }
        is ErrorResult -> {
            // Errors show the exception message and mark the current mode as failed, as
            // FinishLoadStateAction does.
            toastStr.postValue(commendViewModel.exception.msg)
            if (autoPlayEnabled) {
                florListLoadState.element["STATE_REFRESH"] = false
            } else {
                florListLoadState.element["STATE_MORE"] = false
            }
        }
        else -> {}
    }
}
