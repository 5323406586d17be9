/*
 * For non-members, logs the view model's loading state beside the interstitial config flag, then
 * shows the "find_mainpage_ads" ad when the fragment still has an activity; members see nothing.
 */
package com.nornelix.daqiandy.ui.filter

import ads.display.AdUtils
import com.nornelix.daqiandy.config.AdsConfig
import com.nornelix.daqiandy.member.VipManager
import format.NumberFormatter
import kotlinx.coroutines.CoroutineScope
import logging.LogUtil as ToStringUtil

internal class FindAdSuspendLambda(private val fragment: FilterFragment) {

    suspend fun invoke(scope: CoroutineScope) {
        val isMember = VipManager.lazyHolder.value.isVipValid()
        if (!isMember) {
            NumberFormatter.getInstance()
            val showInterAd = fragment.viewModel.loadingState.value == true
            ToStringUtil.log(
                "showInterAd=====false  === " + showInterAd + "==AdsConfig.getAdsInsertFindState()=="
                        + AdsConfig.adsInsertFindState
            )
            if (fragment.viewModel.loadingState.value == true && !AdsConfig.adsInsertFindState) {
                NumberFormatter.getInstance()
            }
            NumberFormatter.getInstance()
            // activity is null once the fragment is detached, and then no ad is shown.
            fragment.activity?.let { fragmentActivity ->
                NumberFormatter.getInstance()
                AdUtils.showAd(fragmentActivity, "find_mainpage_ads")
            }
        }
    }

}
