/*
 * Both branches store the current time as the home pay-reminder time and hide the flowUnpaid view.
 * The non-zero branch first tracks popup event 10 and opens the premium purchase page with from =
 * 42.
 */
package com.nornelix.daqiandy.ui.homepage

import app.analytics.EventTracker
import android.view.View
import com.nornelix.daqiandy.member.VipConfig
import launcher.ActivityLauncher

/** Click handler that hides the reminder; mode 0 only dismisses it, other modes also open the premium page. */
class HomeDismissHandler : Function1<View, Unit> {
    constructor(fragment: HomePageFragment, mode: Int) {
        this.mode = mode
        this.fragment = fragment
    }

    val mode: Int
    val fragment: HomePageFragment

    override fun invoke(p1: View) {
        when (mode) {
            0 -> {
                VipConfig.saveHomePopupRemindPayTime(System.currentTimeMillis())
                fragment.binding.flowUnpaid.root.visibility = View.GONE
            }

            else -> {
                EventTracker.trackPopupEvent(10)
                val activity = fragment.activity
                // When the fragment is not attached to an activity, the premium page is skipped
                // and only the dismissal runs.
                if (activity != null) {
                    ActivityLauncher.startPremiumPurchase(activity, from = 42)
                }
                VipConfig.saveHomePopupRemindPayTime(System.currentTimeMillis())
                fragment.binding.flowUnpaid.root.visibility = View.GONE
            }
        }
    }
}
