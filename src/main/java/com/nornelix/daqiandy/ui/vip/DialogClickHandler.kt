/*
 * Click callback for the dialog's two buttons. Action 0 logs a VIP leave with 2 and finishes the
 * host's activity target; any other action logs 3 and dismisses the host's dialog target.
 */
package com.nornelix.daqiandy.ui.vip

import app.analytics.EventTracker
import android.view.View
import com.nornelix.daqiandy.ui.filmdetail.activityTarget
import com.nornelix.daqiandy.ui.filmdetail.dialogTarget

class DialogClickHandler(val dialog: ImageDialogFragment, val action: Int) : Function1<View, Unit> {
    override fun invoke(view: View) {
        when (action) {
            0 -> {
                // Without a host the click does nothing and logs no event.
                val dialogHost = dialog.host ?: return
                EventTracker.logVipLeave(2)
                val activity = dialogHost.activityTarget as PremiumPurchaseWebViewActivity
                activity.finish()
            }
            else -> {
                val dialogHost = dialog.host ?: return
                EventTracker.logVipLeave(3)
                val listener = dialogHost.dialogTarget as ImageDialogFragment
                listener.dismiss()
            }
        }
    }
}
