/*
 * Handles clicks on the renew-remind dialog: mode 0 only dismisses it, while any other mode logs
 * popup event 12 and opens the premium purchase screen with from = 40.
 */
package com.nornelix.daqiandy.ui.vip

import launcher.ActivityLauncher
import android.view.View
import android.widget.TextView
import app.analytics.EventTracker

class ClickHandler internal constructor(
    private val host: RenewRemindDialog,
    private val mode: Int
) : (Any?) -> Unit {
    override fun invoke(view: Any?) {
        when (mode) {
            0 -> {
                view as View
                host.dismiss()
            }
            else -> {
                view as TextView
                EventTracker.trackPopupEvent(12)
                // With no attached activity nothing is launched and the dialog stays open.
                host.activity?.let {
                    ActivityLauncher.startPremiumPurchase(it, from = 40)
                    host.dismiss()
                }
            }
        }

    }
}
