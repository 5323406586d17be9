/*
 * Item click listener for the two video lists on the detail screen. clickType 0 logs event 9 and
 * opens the tapped entry of popularAdapter, and any other type logs event 8 and opens the entry
 * from relateAdapter.
 */
package com.nornelix.daqiandy.ui.sportvideo.fragment

import navigation.NavHelper
import com.chad.library.adapter.base.BaseQuickAdapter as RecyclerAdapter
import app.analytics.EventTracker
import android.view.View
import com.chad.library.adapter.base.listener.OnItemClickListener as ItemClickListener

class SportVideoItemClickListener(private val clickType: Int, private val fragment: SportVideoDetailFragment) :
    ItemClickListener {
    override fun onItemClick(adapter: RecyclerAdapter<*, *>, view: View, position: Int) {
        when (clickType) {
            0 -> {
                EventTracker.logSportEvent(9)
                // position indexes the adapter's data directly, so this listener must be attached
                // to the list backed by popularAdapter.
                NavHelper.openSportVideo(fragment.requireContext(), fragment.popularAdapter.data[position])
            }

            else -> {
                EventTracker.logSportEvent(8)
                NavHelper.openSportVideo(fragment.requireContext(), fragment.relateAdapter.data[position])
            }
        }
    }
}
