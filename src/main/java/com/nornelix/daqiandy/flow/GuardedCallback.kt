package com.nornelix.daqiandy.flow

import com.nornelix.daqiandy.bean.ActivitiesBean
import com.nornelix.daqiandy.ui.vip.PremiumPurchaseWebViewActivity

/**
 * The end of the purchase page's guarded leave check: a retain activity found for event [pos]
 * shows the retain dialog, none runs [onTimeout]. Either way the next check may start.
 */
class GuardedCallback(
    private val activity: PremiumPurchaseWebViewActivity,
    private val onTimeout: () -> Unit,
    private val pos: Int,
    private val kind: Int,
) : (ActivitiesBean?) -> Unit {
    override fun invoke(retainActivity: ActivitiesBean?) {
        activity.isRequestInFlight = false
        if (retainActivity != null) {
            activity.showRetainRechargeDialog(pos, retainActivity)
        } else {
            onTimeout()
        }
    }
}
