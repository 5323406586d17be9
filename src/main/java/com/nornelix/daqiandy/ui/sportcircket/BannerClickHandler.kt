/*
 * Suspend action run for a banner tap. Banners with redirect type 6 are handled here by their
 * redirectId. Every other type, or a null banner, goes to CommonUtils.handleBannerClick.
 */
package com.nornelix.daqiandy.ui.sportcircket

import android.app.Activity
import app.support2.LiveEventBus2 as LiveDataBus
import com.nornelix.daqiandy.bean.BannerBean
import com.nornelix.daqiandy.utils.CommonUtils

class BannerClickHandler(
    private val bannerData: BannerBean?,
    private val activity: Activity,
) : suspend () -> Unit {
    override suspend fun invoke() {
        if (bannerData?.redirectType == 6) {
            // A null redirectId, or any value other than 1 or 2, matches no branch and nothing
            // happens.
            when (bannerData.redirectId?.toLong()) {
                1L -> {
                }

                2L -> {
                    LiveDataBus.instance.with("home_sports").postValue(true)
                    activity.finish()
                }
            }
        } else {
            CommonUtils.handleBannerClick(activity, bannerData)
        }
    }
}
