package com.nornelix.daqiandy.widgets.player

import android.view.View
import app.logging2.AppHelper
import l9.k
import p9.b_2

/**
 * type 0 selects on the sport line list. Any other type selects on the cricket list and passes the
 * position to onSpeedSelected.
 */
class LiveItemClickListener(
    private val player: LivePlayer,
    private val type: Int
) : b_2 {

    override fun h(adapter: k, view: View, position: Int) {
        when (type) {
            0 -> {
                AppHelper.log("live====itemClick=$position")
                player.sportLineAdapter?.selectedPosition = position
                player.jzVideoListener?.onBufferChanged(position)
            }

            else -> {
                AppHelper.log("live====itemClick=$position")
                player.cricketLineAdapter?.let {
                    it.selectedIndex = position
                    // Only this branch redraws the list after changing the selection.
                    it.notifyDataSetChanged()
                }
                player.jzVideoListener?.onSpeedSelected(position)
            }
        }
    }
}
