/*
 * Routes a banner click by redirect type: type 6 is split by redirectId, where id 2 posts true on
 * the home_sports bus channel and closes the activity, while other ids do nothing; every other
 * type, a null banner included, goes to CommonUtils.handleBannerClick.
 */
package com.nornelix.daqiandy.ui.sportcircketdetail.squads

import android.app.Activity
import app.support2.LiveEventBus2
import com.nornelix.daqiandy.bean.BannerBean
import com.nornelix.daqiandy.utils.CommonUtils

suspend fun bannerRedirectCoroutine(bannerData: BannerBean?, activity: Activity) {
    when (bannerData?.redirectType) {
        6 -> {
            when (bannerData?.redirectId) {
                1L -> {
                }

                2L -> {
                    LiveEventBus2.eventBus.with("home_sports").postValue(true)
                    activity.finish()
                }
            }
        }

        else -> {
            CommonUtils.handleBannerClick(activity, bannerData)
        }
    }
}
