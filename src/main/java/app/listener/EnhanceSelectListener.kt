/*
 * Handles taps in the enhancement list of PlayerSelectPopWindow. It shows the intensity controls
 * only for rows other than the first, marks the tapped row as selected, sends that row's
 * EnhanceBean to the player through the pop-up's listener, and resets the intensity to 100%.
 */
package app.listener

import android.view.View
import android.widget.SeekBar
import android.widget.TextView
import app.adapter.SelectableListAdapter
import com.chad.library.adapter.base.BaseQuickAdapter as RecyclerAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener as ItemClickListener
import com.nornelix.daqiandy.bean.EnhanceBean
import com.nornelix.daqiandy.ui.filmdetail.VideoContentActivity
import com.nornelix.daqiandy.widgets.player.DetailPlayer

class EnhanceSelectListener(
    val tvIn: TextView,
    val tvPb: TextView,
    val pbEnhance: SeekBar,
    val clvEnhanceAdapter: SelectableListAdapter,
    val playerSelectPopWindow: PlayerSelectPopWindow
) : ItemClickListener {

    override fun onItemClick(adapter: RecyclerAdapter<*, *>, view: View, position: Int) {

        // Row 0 is the "original" entry built first in PlayerSelectPopWindow, so the label,
        // percentage text and seek bar are hidden for it.
        if (position == 0) {
            tvIn.visibility = View.GONE
            tvPb.visibility = View.GONE
            pbEnhance.visibility = View.GONE

        } else {
            tvIn.visibility = View.VISIBLE
            tvPb.visibility = View.VISIBLE
            pbEnhance.visibility = View.VISIBLE
        }
        clvEnhanceAdapter?.selectedPosition = position
        clvEnhanceAdapter.notifyDataSetChanged()


        val tag = clvEnhanceAdapter.data.get(position) as EnhanceBean

        // The bean reaches the player only when the pop-up has a listener. Its target must be a
        // VideoContentActivity whose player is a DetailPlayer, or the casts throw.
        playerSelectPopWindow.listener?.let {
            ((it.target as VideoContentActivity).player as DetailPlayer).onSelectEnhance(tag)
        }


        // Each new choice starts at full intensity, whatever the bar showed before.
        pbEnhance.progress = 100
        tvPb.text = "100%"
    }
}
