package com.nornelix.daqiandy.ui.livetvdetail

import android.app.Activity
import apierror.ApiException
import com.nornelix.daqiandy.bean.BannerBean
import com.nornelix.daqiandy.utils.CommonUtils

/** A click on the live TV detail screen's ad opens the ad's target (web page, film, store...). */
class LiveTvAdsJumpBlock(private val ads: BannerBean?, private val activity: Activity, continuation: Any?) : suspend () -> Unit {
    override suspend fun invoke() {
        CommonUtils.handleBannerClick(activity, ads)
    }
}

/** The ad click's failure is not shown: the click stays on the screen. */
class LiveTvAdsErrorBlock(arity: Int, continuation: Any?) : suspend (ApiException) -> Unit {
    override suspend fun invoke(e: ApiException) {
    }
}

/** Nothing is left to do once the ad click is handled. */
class LiveTvAdsFinallyBlock(arity: Int, continuation: Any?) : suspend () -> Unit {
    override suspend fun invoke() {
    }
}
