/*
 * Routes a list item tap to the player. Type 0 marks the position in the sport line adapter and
 * reports it through onBufferChanged. Any other type marks it in the cricket line adapter, redraws
 * that list and reports it through onSpeedSelected.
 */
package com.nornelix.daqiandy.widgets.player

import android.view.View
import app.logging2.AppHelper
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener

class LiveItemClickListener(
    private val player: LivePlayer,
    private val type: Int
) : OnItemClickListener {

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        when (type) {
            0 -> {
                AppHelper.logInfoTagged("live====itemClick=$position")
                player.sportLineAdapter?.selectedPosition = position
                player.jzVideoListener?.onBufferChanged(position)
            }

            else -> {
                AppHelper.logInfoTagged("live====itemClick=$position")
                // Each step is skipped when its adapter or listener is still null, so an early tap
                // only logs.
                player.cricketLineAdapter?.let {
                    it.selectedIndex = position
                    it.notifyDataSetChanged()
                }
                player.jzVideoListener?.onSpeedSelected(position)
            }
        }
    }
}
