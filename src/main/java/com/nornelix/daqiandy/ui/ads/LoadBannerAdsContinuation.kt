/*
 * Picks one self-operated banner ad by rotation and publishes it. loadBannerAds requests the ad
 * list from fetchVersionData with a locationId chosen by isReady. It keys each ad id both to its
 * showPercent target share and to a show count, restoring counts saved as JSON under
 * adSelfRewardNumKey. It then chooses an ad, increments its count, saves the counts, stores the
 * chosen bean under the land or portrait key and posts it to bannerLiveData. On ErrorResult it
 * reposts the last stored bean instead, and an empty or null list posts nothing; load starts this
 * work through launch.
 */
package com.nornelix.daqiandy.ui.ads

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.nornelix.base.ErrorResult
import com.nornelix.base.Success
import com.nornelix.daqiandy.app.DqApplication
import com.nornelix.daqiandy.bean.BannerBean
import com.nornelix.daqiandy.config.AdsConfig
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.concurrent.ConcurrentHashMap
import app.logging2.AppHelper

@Suppress("UNCHECKED_CAST")
private suspend fun BannerViewModel.loadBannerAds() {
    val locationId = if (isReady) {
        1031
    } else {
        1032
    }
    val map = hashMapOf("clientType" to "1")
    map["locationId"] = locationId.toString()
    map["packageName"] = DqApplication.getApp().packageName
    val result = loadingScope.value.fetchVersionData(map)
    if (result is Success<*>) {
        val value = result.data as List<BannerBean>?
        if (!value.isNullOrEmpty()) {
            // Every id must be non-null. A duplicate id keeps its last entry, and a missing
            // showPercent becomes 0.0.
            val adsRotateMap = value.associateTo(ConcurrentHashMap()) {
                it.id!! to (it.showPercent ?: 0.0)
            }
            val adsCountMap = value.associateTo(ConcurrentHashMap()) { it.id!! to 0 }
            val adsCacheNum: ConcurrentHashMap<Long, Int>? =
                AppHelper.getStringValueOrDefault(AdsConfig.mmkv, AdsConfig.adSelfRewardNumKey, "")
                    ?.takeIf { it.isNotEmpty() }
                    ?.let { string ->
                        val type = object : TypeToken<ConcurrentHashMap<Long, Int>>() {}.type
                        Gson().fromJson<ConcurrentHashMap<Long, Int>>(string, type)
                    }
            // Restore the stored show counts for ads that are still listed
            adsCacheNum?.let { temp1 ->
                for (temp2 in temp1) {
                    for (temp3 in adsCountMap) {
                        if (temp2.key == temp3.key) {
                            AppHelper.logInfo("getSelfAdsBean=====888==t2.key==${temp3.key}-----t2.value==${temp3.value}")
                            // setValue writes through to adsCountMap, and cached ids that are
                            // absent from the current list are ignored.
                            temp3.setValue(temp2.value)
                            AppHelper.logInfo("getSelfAdsBean=====999==t2.key==${temp3.key}-----t2.value==${temp3.value}")
                        }
                    }
                }
            }
            val bDouble = 1.0
            AppHelper.logInfo("getSelfAdsBean=====555==adsCountMap==$adsCountMap-----adsRotateMap==$adsRotateMap")

            var currentAdsId = 0L
            var showCount = 0

            // An ad that was never shown wins; otherwise sum up all show counts
            for (temp in adsCountMap) {
                // Iteration follows the map's hash order, not the list order. Breaking here leaves
                // showCount at 0, which selects the first branch below, and this ad's count is set
                // to 1 before saving.
                if (temp.value == 0) {
                    currentAdsId = temp.key
                    adsCountMap[temp.key] = 1
                    AppHelper.logInfo("getSelfAdsBean=====1111==currentAdsId==$currentAdsId")
                    showCount = 0
                    break
                } else {
                    showCount += temp.value
                }
            }

            var defaultValue = if (showCount == 0) {
                val adBean = value.find { it.id == currentAdsId }

                var adsCache: ConcurrentHashMap<Long, Int> = adsCountMap
                // When a cached map was loaded, saving goes through mergeMissingEntries with it;
                // otherwise the current counts are saved as they stand.
                if (adsCacheNum != null && adsCacheNum.isNotEmpty()) {
                    adsCache = AdsConfig.mergeMissingEntries(adsCountMap, adsCacheNum)
                    AdsConfig.saveSelfRewardNum(adsCache)
                } else {
                    AdsConfig.saveSelfRewardNum(adsCache)
                }

                AppHelper.logInfo("getSelfAdsBean=====2222==currentAdsId==$currentAdsId==adsCountMap==$adsCountMap")
                // currentAdsId came from a key built from this same list, so the lookup finds it.
                adBean!!
            } else {
                var noRate = true

                for (temp in adsCountMap.entries) {
                    // Compares each ad's share of all shows with its target, both as fractions.
                    // With counts A=3 and B=1 and targets of 0.5 each, A gives 0.75 and is
                    // skipped, while B gives 0.25 and wins, rising to 2.
                    val currentRate = BigDecimal(temp.value * bDouble / showCount).setScale(2, RoundingMode.HALF_UP).toDouble()
                    val adRate = adsRotateMap[temp.key] ?: 0.0
                    AppHelper.logInfo("getSelfAdsBean=====666==currentRate==$currentRate===adRate==$adRate===it=$temp")

                    if (currentRate <= adRate) {
                        // 自增 且 跳出循环
                        adsCountMap[temp.key] = temp.value + 1

                        currentAdsId = temp.key
                        AppHelper.logInfo("getSelfAdsBean=====333==currentAdsId==$currentAdsId===showCount==$showCount===it=$temp")
                        noRate = false
                        break
                    }
                }

                AppHelper.logInfo("getSelfAdsBean=====888====noRate==$noRate")
                // No ad was at or under its target, so the first bean of the list (not of the map)
                // is shown. Its id is a key, so the !! lookup holds.
                if (noRate) {
                    // 取第一个
                    adsCountMap[value[0].id!!] = adsCountMap[value[0].id!!]!! + 1

                    currentAdsId = value[0].id!!
                    AppHelper.logInfo("getSelfAdsBean=====7777====${value[0].id}===adsCountMap==$adsCountMap")
                }
                val adsCache: ConcurrentHashMap<Long, Int> = adsCountMap
                val adBean = value.find { it.id == currentAdsId }

                if (adsCacheNum != null && adsCacheNum.isNotEmpty()) {
                    AdsConfig.saveSelfRewardNum(AdsConfig.mergeMissingEntries(adsCountMap, adsCacheNum))
                } else {
                    AdsConfig.saveSelfRewardNum(adsCache)
                }
                AppHelper.logInfo("getSelfAdsBean=====444==currentAdsId==$currentAdsId===showCount===$showCount===adsCountMap==$adsCountMap")
                adBean!!
            }

            // This stored bean is what the ErrorResult branch and readCachedBanner fall back to.
            if (isReady) {
                AppHelper.putObjectValue(AdsConfig.mmkv, AdsConfig.selfAdsLandDataKey, defaultValue)
            } else {
                AppHelper.putObjectValue(AdsConfig.mmkv, AdsConfig.selfAdsPortraitDataKey, defaultValue)
            }
            bannerLiveData.postValue(defaultValue)
            return
        }
    } else if (result is ErrorResult) {
        // The fetch failed, so the last chosen bean for this key is reposted if one was saved, and
        // the counts stay unchanged.
        if (isReady) {
            val landAdsData = AppHelper.getObjectValue(AdsConfig.mmkv, AdsConfig.selfAdsLandDataKey, BannerBean::class.java) as BannerBean?
            landAdsData?.let {
                bannerLiveData.postValue(it)
            }
        } else {
            val portraitAdsData = AppHelper.getObjectValue(AdsConfig.mmkv, AdsConfig.selfAdsPortraitDataKey, BannerBean::class.java) as BannerBean?
            portraitAdsData?.let {
                bannerLiveData.postValue(it)
            }
        }
    }
}

/** Loads the self-operated ad for the screen's orientation into bannerLiveData. */
fun BannerViewModel.load() = launch({ loadBannerAds() }, {}, {}, false, false)
