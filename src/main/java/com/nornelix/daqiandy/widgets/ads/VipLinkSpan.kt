/*
 * Clickable span for the dialog's VIP phrase. A tap records reward event 2 and opens the purchase
 * page with type 1, which the controller maps to 20.
 */
package com.nornelix.daqiandy.widgets.ads

import android.app.Activity
import android.text.style.ClickableSpan
import android.view.View
import app.analytics.EventTracker

class VipLinkSpan(
    private val controller: RewardAdController,
    private val activity: Activity?,
    private val source: String?,
    private val productId: Long?
) : ClickableSpan() {
    override fun onClick(widget: View) {
        EventTracker.trackRewardEvent(2)
        controller.openPurchasePage(activity, source, productId, 1)
    }

}
