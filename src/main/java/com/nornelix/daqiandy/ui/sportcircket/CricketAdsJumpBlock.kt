package com.nornelix.daqiandy.ui.sportcircket

import android.app.Activity
import apierror.ApiException
import com.nornelix.daqiandy.bean.BannerBean
import com.nornelix.daqiandy.utils.CommonUtils

/** A click on the cricket screen's ad opens the ad's target (web page, film, store...). */
class CricketAdsJumpBlock(private val ads: BannerBean?, private val activity: Activity, continuation: Any?) : suspend () -> Unit {
    override suspend fun invoke() {
        CommonUtils.handleBannerClick(activity, ads)
    }
}

/** The ad click's failure is not shown: the click stays on the screen. */
class CricketAdsErrorBlock(arity: Int, continuation: Any?) : suspend (ApiException) -> Unit {
    override suspend fun invoke(e: ApiException) {
    }
}

/** Nothing is left to do once the ad click is handled. */
class CricketAdsFinallyBlock(arity: Int, continuation: Any?) : suspend () -> Unit {
    override suspend fun invoke() {
    }
}
