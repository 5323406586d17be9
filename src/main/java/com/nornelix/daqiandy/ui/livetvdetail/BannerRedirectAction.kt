/*
 * Handles a banner tap: type 6 with redirect id 2 posts true to "home_sports" and closes the
 * activity, and other ids do nothing; any other type, or a null banner, goes to
 * CommonUtils.handleBannerClick.
 */
package com.nornelix.daqiandy.ui.livetvdetail

import android.app.Activity
import com.nornelix.daqiandy.bean.BannerBean
import com.nornelix.daqiandy.utils.CommonUtils
import app.support2.LiveEventBus2

internal fun runBannerRedirectAction(bannerData: BannerBean?, activity: Activity) {
    val redirectType = bannerData?.redirectType
    if (redirectType == 6) {
        when (bannerData?.redirectId?.toLong()) {
            1L -> {
                // nothing to do
            }

            2L -> {
                LiveEventBus2.get("home_sports").postValue(true)
                activity.finish()
            }
        }
    } else {
        CommonUtils.handleBannerClick(activity, bannerData)
    }
}
