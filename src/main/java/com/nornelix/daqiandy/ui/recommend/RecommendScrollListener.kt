/*
 * Starts autoplay from scroll events. Once scrolling settles with data present,
 * CommonUtils.autoPlayVisibleItem2 gets the visible range and a fresh RecommendItemEventHandler.
 * The first onScrolled after data arrives does the same, but only once.
 */
package com.nornelix.daqiandy.ui.recommend

import androidx.recyclerview.widget.RecyclerView
import cn.jzvd.Jzvd
import com.nornelix.daqiandy.utils.CommonUtils

class RecommendScrollListener(private val fragment: RecommendFragment) :
    RecyclerView.OnScrollListener() {

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        // 0 is RecyclerView.SCROLL_STATE_IDLE, so the dragging and settling states are ignored.
        if (newState != 0) return
        if (fragment.recommendAdapter.data.isNotEmpty()) {
            CommonUtils.autoPlayVisibleItem2(
                recyclerView,
                fragment.mLayoutManager.findFirstVisibleItemPosition(),
                fragment.mLayoutManager.findLastVisibleItemPosition(),
                RecommendItemEventHandler(fragment)
            )
        }
    }


    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        val data = fragment.recommendAdapter.data
        if (data != null && data.isNotEmpty()) {
            if (dy != 0) {
                fragment.mLayoutManager.findFirstVisibleItemPosition()
                fragment.mLayoutManager.findLastVisibleItemPosition()
                val str = Jzvd.TAG
            }
            // Start playback once, on the first scroll callback after data arrives
            if (!fragment.initialized) {
                CommonUtils.autoPlayVisibleItem2(
                    recyclerView,
                    fragment.mLayoutManager.findFirstVisibleItemPosition(),
                    fragment.mLayoutManager.findLastVisibleItemPosition(),
                    RecommendItemEventHandler(fragment)
                )
                // Setting it after the call keeps this to a single run; RecommendObserver also
                // needs it set before it posts autoplay for a new list.
                fragment.initialized = true
            }
        }
    }


}
