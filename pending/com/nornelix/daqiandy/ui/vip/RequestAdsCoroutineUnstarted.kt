/*
 * Unstarted: nothing in the app constructs or calls RequestAdsCoroutine, and it reads a StringUtil.wrap, which stands
 * nowhere in the tree. It waits here, out of the build, until a screen starts it.
 */
package com.nornelix.daqiandy.ui.vip

import com.nornelix.daqiandy.ui.charactertopic.StringUtil
import com.nornelix.daqiandy.ui.game.JsResultCallback
import kotlinx.coroutines.CoroutineScope

/**
 * Asks the page to show ad adId through requestShowAds. When checkAdsEnabled returns false, no
 * script runs.
 */
class RequestAdsCoroutine(private val activity: PremiumPurchaseWebViewActivity, private val adId: Int) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (activity.isAdsEnabled(adId)) {
            activity.binding.vipWeb.evaluateJavascript(
                StringUtil.wrap(adId, "javascript:requestShowAds(", ")"),
                JsResultCallback(5)
            )
        }
    }

}
