/*
 * Handles taps on the unlock dialog's options. Action 0 logs event 8 and reports 0 to the
 * callback. Any other action logs event 9 and reports 1. Both cases then dismiss the dialog.
 */
package com.nornelix.daqiandy.ui.shortplay.frg

import androidx.constraintlayout.widget.ConstraintLayout
import app.analytics.EventTracker

class UnlockOptionClickListener(
    private val dialog: FilmUnlockDialogFragment,
    private val action: Int
) : Function1<ConstraintLayout, Unit> {
    override fun invoke(view: ConstraintLayout) {
        // Only 0 selects the first option; every other value is treated as the second one.
        when (action) {
            0 -> {
                // First option clicked: track event, notify callback and close
                EventTracker.logShortShowEvent(8, null)
                dialog.callback?.onAction(0)
                dialog.dismiss()
            }
            else -> {
                // Second option clicked
                EventTracker.logShortShowEvent(9, null)
                dialog.callback?.onAction(1)
                dialog.dismiss()
            }
        }
    }
}
