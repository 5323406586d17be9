/*
 * Shows play lines as numbered rows and highlights one selected row. setSelectedPosition stores an
 * index and rebinds all rows, and convert marks the row whose adapter position equals that index.
 */
package app.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.nornelix.daqiandy.bean.PlayInfo
import com.hugewaves.vidiwave.R
import com.chad.library.adapter.base.BaseQuickAdapter as RecyclerAdapter
import java.util.ArrayList

class PlayLineAdapter(data1: ArrayList<PlayInfo>) : RecyclerAdapter<Any, BaseViewHolder>(R.layout.rlv_cricket_line_item, data1 as MutableList<Any>) {
    /**
     * -1 means no row is highlighted, since no adapter position equals it.
     */
    @JvmField
    var selectedPosition: Int = -1

    fun setSelectedPosition(position: Int) {
        this.selectedPosition = position
        // Rebinds every row so the old selection is cleared and the new one drawn in the same
        // pass.
        notifyDataSetChanged()
    }

    override fun convert(helper: BaseViewHolder, playInfoBean: Any) {
        var playInfoBean = playInfoBean as PlayInfo
        val ll_line = helper.getView<ConstraintLayout>(R.id.ll_line)
        val img_play = helper.getView<ImageView>(R.id.img_play)
        val tv_name = helper.getView<TextView>(R.id.tv_name)
        // The selected row gets the selected state and the play icon; every other row is reset,
        // which clears a recycled holder's old highlight.
        if (selectedPosition ==  helper.absoluteAdapterPosition){
            ll_line.isSelected = true
            tv_name.isSelected = true
            img_play.visibility = View.VISIBLE
        } else{
            ll_line.isSelected = false
            tv_name.isSelected = false
            img_play.visibility = View.GONE
        }

        // The label comes from the position, not from the PlayInfo: position 0 shows the
        // cricket_line string followed by " 1".
        tv_name.text = context.getString(R.string.cricket_line) + " " + (helper.absoluteAdapterPosition+1)

    }

}
