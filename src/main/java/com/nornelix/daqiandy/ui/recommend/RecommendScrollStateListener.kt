/*
 * Posts false to the "check_in_view" bus channel when a drag starts (state 1) and true when
 * scrolling is idle (0); settling posts nothing.
 */
package com.nornelix.daqiandy.ui.recommend

import androidx.recyclerview.widget.RecyclerView
import app.support2.LiveEventBus2 as LiveDataBus

class RecommendScrollStateListener : RecyclerView.OnScrollListener() {

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        when (newState) {
            1 -> LiveDataBus.instance.with("check_in_view").postValue(false)
            0 -> LiveDataBus.instance.with("check_in_view").postValue(true)
        }
    }
}
