/*
 * Unstarted: nothing in the app constructs or calls PanelClickListener, and it reads BottomFilmBuyFragment's show, close, done and confirmGoPurchase, which stand
 * nowhere in the tree. It waits here, out of the build, until a screen starts it.
 */
package com.nornelix.daqiandy.ui.filmdetail.fragment

import android.view.View
import app.analytics.EventTracker
import dialog.DialogHelper

/**
 * type picks the callback: 0 none, 1 show, 2 close, 3 done, others confirmGoPurchase. callback is
 * nullable, so the dismiss still runs without one.
 */
class PanelClickListener(private val panel: BottomFilmBuyFragment, private val type: Int) : Function1<View, Unit> {
    override fun invoke(view: View) {
        when (type) {
            0 -> DialogHelper.safeDismiss(panel)
            1 -> {
                panel.callback?.show()
                DialogHelper.safeDismiss(panel)
            }
            2 -> {
                // Only type 2 logs an event, and it does so before close.
                EventTracker.logWatchBuy(3)
                panel.callback?.close()
                DialogHelper.safeDismiss(panel)
            }
            3 -> {
                panel.callback?.done()
                DialogHelper.safeDismiss(panel)
            }
            else -> {
                panel.callback?.confirmGoPurchase()
                DialogHelper.safeDismiss(panel)
            }
        }
    }
}
