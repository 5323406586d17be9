/*
 * Unstarted: nothing in the app constructs or calls PremiumPurchaseCollector, and it reads observeEvent and loadVipEntryConfig, which stand
 * nowhere in the tree. It waits here, out of the build, until a screen starts it.
 */
package com.nornelix.daqiandy.ui.vip

import app.util3.AppHelpers
import com.nornelix.daqiandy.activities.CommonPopupManager

internal class PremiumPurchaseCollector(
    private val activity: PremiumPurchaseWebViewActivity,
) {
    /**
     * Collects until the coroutine is cancelled; each event of type 4 reloads the VIP entry
     * config.
     */
    suspend operator fun invoke() {
        CommonPopupManager.instance
        AppHelpers.getInstance().observeEvent(4).collect {
            activity.loadVipEntryConfig()
        }
    }
}
