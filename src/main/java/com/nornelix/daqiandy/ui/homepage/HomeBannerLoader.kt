/*
 * Loads the marquee banner for the home view model when the ad entry for 1034 is enabled. It
 * requests banner data from the repository and drops banners whose saved show history has reached
 * its limit. It stores the first remaining banner in marqueeBanner and posts it through
 * marqueeBannerLiveData. When the entry is missing or disabled, it posts true to updateScheduled
 * instead, and results other than Success are ignored.
 */
package com.nornelix.daqiandy.ui.homepage

import com.nornelix.base.Success
import com.nornelix.daqiandy.app.DqApplication
import com.nornelix.daqiandy.bean.BannerBean
import com.nornelix.daqiandy.config.AdsConfig
import com.nornelix.daqiandy.config.ConfigKeys
import app.logging2.AppHelper
import app.support2.AppUtils

/**
 * Loads the home banner data model.
 */
suspend fun HomeViewModel.loadHomeBanner() {
    val adsState = AdsConfig.getAdsBeanDefault(1034)
    // 如果广告关闭，返回
    if (adsState == null || !adsState.enable) {
        updateScheduled.postValue(true)
        return
    }
    val params = HashMap<String, String>()
    params["clientType"] = "1"
    params["locationId"] = 1034.toString()
    // The !! throws if the package name lookup returns null.
    params["packageName"] = AppUtils.getPackageName(DqApplication.app)!!
    params["orderType"] = "2"
    when (val result = homeRepository.fetchVersionData(params)) {
        is Success -> {
            val marqueeBeanList = result.data
            if (!marqueeBeanList.isNullOrEmpty()) {
                val marqueeHistoryBeanList = ConfigKeys.getMarqueeHistoryList()
                AppHelper.logInfoTagged("Marquee======marqueeHistoryBeanList====" + marqueeHistoryBeanList)
                if (!marqueeHistoryBeanList.isNullOrEmpty()) {
                    // Collects the history ids that reached their limit: five shows when
                    // isNoJump() is true, one show otherwise. For example, a no-jump banner shown
                    // 4 times still passes, and one shown 5 times is dropped.
                    val noShows = arrayListOf<Long>()
                    for (marqueeBean in marqueeBeanList) {
                        for (marqueeHistoryBean in marqueeHistoryBeanList) {
                            // Banners without an id never match history, so they are never
                            // filtered out.
                            if (marqueeBean.id != null && marqueeBean.id == marqueeHistoryBean.id) {
                                if (marqueeHistoryBean.isNoJump()) {
                                    if (marqueeHistoryBean.showCount >= 5) {
                                        noShows.add(marqueeHistoryBean.id)
                                    }
                                } else {
                                    if (marqueeHistoryBean.showCount >= 1) {
                                        noShows.add(marqueeHistoryBean.id)
                                    }
                                }

                            }
                        }
                    }
                    AppHelper.logInfoTagged("Marquee======noShows====" + noShows)
                    val afterMarqueeBeanList = arrayListOf<BannerBean>()

                    // Server order is kept, so the first unfiltered banner is the one shown.
                    for (marqueeBean in marqueeBeanList) {
                        if (noShows.contains(marqueeBean.id).not()) {
                            afterMarqueeBeanList.add(marqueeBean)
                        }
                    }
                    // If every banner is filtered out, nothing is posted and marqueeBanner keeps
                    // its old value.
                    if (afterMarqueeBeanList.isEmpty()) {
                        return
                    }
                    marqueeBanner = afterMarqueeBeanList[0]
                    marqueeBannerLiveData.postValue(marqueeBanner)
                } else {
                    // With no history, no filtering happens and the first banner is used.
                    marqueeBanner = marqueeBeanList[0]
                    marqueeBannerLiveData.postValue(marqueeBanner)
                }
            }
        }

        else -> Unit
    }
}
