/*
 * Binds numbered line choices, highlighting the row whose adapter position equals selectedIndex.
 * Each row's label and highlight come from its position alone, so item contents are only cast and
 * not read.
 */
package app.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.chad.library.adapter.base.BaseQuickAdapter as RecyclerAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.nornelix.daqiandy.bean.CricketLiveBean
import com.hugewaves.vidiwave.R

class CricketLineAdapter(layoutResId: Int, list: List<CricketLiveBean>) :
    RecyclerAdapter<Any, BaseViewHolder>(layoutResId, list as MutableList<Any>) {
    /**
     * Starts on the first row; a new value takes effect only on rows bound again afterwards.
     */
    var selectedIndex: Int = 0
    override fun convert(holder: BaseViewHolder, item: Any) {

        val bean = item as CricketLiveBean

        val viewById = holder.getView<ConstraintLayout>(R.id.ll_line)

        val view = holder.getView<ImageView>(R.id.img_play)

        val tvLine = holder.getView<TextView>(R.id.tv_name)

        // The same check sets selected state on the row and its text and shows the play icon, so
        // all three change together.
        if (selectedIndex == holder.absoluteAdapterPosition) {
            viewById.isSelected = true
            tvLine.isSelected = true
            view.visibility = View.VISIBLE
        } else {
            viewById.isSelected = false
            tvLine.isSelected = false
            view.visibility = View.GONE
        }

        // Numbering is 1-based: position 0 shows the cricket_line string followed by " 1".
        tvLine.text =
            context.getString(R.string.cricket_line) + " " + (holder.absoluteAdapterPosition + 1)
    }
}
