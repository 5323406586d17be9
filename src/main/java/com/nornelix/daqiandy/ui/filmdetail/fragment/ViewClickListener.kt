/*
 * A single click handler for AdUnlockDialogFragment whose type picks the action. Type 0 dismisses
 * the dialog. Type 1 reports failure to the unlock callback if one is set. Any other value, unless
 * the limit is reached, logs a watch-ad event and calls the callback's onLoaded.
 */
package com.nornelix.daqiandy.ui.filmdetail.fragment

import app.analytics.EventTracker
import android.view.View
import dialog.DialogHelper

class ViewClickListener(
    private val viewHolder: AdUnlockDialogFragment,
    private val type: Int
) : (View) -> Unit {
    override fun invoke(p1: View) {
        when(type) {
            0 -> {
                DialogHelper.dismiss(viewHolder)
            }
            1 -> {
                val unlockCallback = viewHolder.unlockCallback
                if (unlockCallback != null) {
                    unlockCallback.onFailed()
                }
            }
            else -> {
                // Once the limit is reached, the click does nothing: no event is logged and the
                // callback is not called.
                var unlockAdLimit = viewHolder.limitReached
                if (!unlockAdLimit) {
                    EventTracker.logWatchAd(5)
                    val unlockCallback = viewHolder.unlockCallback
                    unlockCallback?.onLoaded()
                }
            }
        }
    }
}
