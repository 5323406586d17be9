/*
 * Collects the AppHelpers event flow and hands every event to a DiscountListCollector for the
 * purchase activity; run stays suspended while collection lasts.
 */
package com.nornelix.daqiandy.ui.vip

import com.nornelix.daqiandy.activities.CommonPopupManager
import app.util3.AppHelpers
import kotlinx.coroutines.CoroutineScope

class PurchaseStateCollector(private val activity: PremiumPurchaseWebViewActivity) {
    suspend fun run(scope: CoroutineScope) {
        CommonPopupManager.instance
        AppHelpers.getInstance().eventFlow.collect(DiscountListCollector(activity))
    }
}
