/*
 * Waits three seconds, then checks the first home list item. If its type is 10 and its category
 * has a non-empty ads placement ID, the adapter item at position 1 is redrawn.
 */
package com.nornelix.daqiandy.ui.homepage

import kotlinx.coroutines.delay
import logging.logIntMessage
import logging.logInfoTagged

suspend fun HomePageFragment.delayedAdsRefresh() {
    delay(3000)
    if (!homeAdapter.data.isEmpty() && homeAdapter.data.size != 0) {
        homeAdapter.data[0].apply {
            // The first item's type is logged on every run, whether or not a redraw follows.
            logIntMessage(
                itemType, "addAdsList===postDelayed==="
            )
            if (itemType == 10 && category != null && category.adsPlacementID != null && category.adsPlacementID!!.length > 0) {
                logInfoTagged("addAdsList===postDelayed")

                homeAdapter.notifyItemChanged(1)
            }
        }
    }
}
