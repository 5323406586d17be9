/*
 * Asks the fragment to report the visible home categories each time the list comes to rest. The
 * dragging and settling states are ignored, so one fling or drag produces one report.
 */
package com.nornelix.daqiandy.ui.homepage

import androidx.recyclerview.widget.RecyclerView

class HomeScrollListener(val host: HomePageFragment) : RecyclerView.OnScrollListener() {

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        // Only react once scrolling has come to rest.
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            host.reportVisibleCategories(recyclerView)
        }
    }
}
