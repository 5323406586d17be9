/*
 * Binds resolution options as a list in which the row at selectedPosition is marked by both its
 * icon and the text view's selected state.
 */
package app.adapter

import android.widget.TextView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.nornelix.daqiandy.bean.MovieResult
import com.hugewaves.vidiwave.R
import com.chad.library.adapter.base.BaseQuickAdapter as RecyclerAdapter

class ResolutionAdapter(layoutResId: Int, data: MutableList<Any>?) : RecyclerAdapter<Any, BaseViewHolder>(layoutResId, data) {
    /**
     * Defaults to the first row; after changing it, the affected rows have to be rebound for the
     * mark to move.
     */
    var selectedPosition : Int = 0
    override fun convert(holder: BaseViewHolder, item: Any) {
        val videoBean: MovieResult.VideoBean = item as MovieResult.VideoBean
        val view = holder.getView<TextView>(R.id.tv_name)
        view.text =videoBean.resolutionDescription
        holder.setVisible(R.id.img_selected, holder.absoluteAdapterPosition == selectedPosition)
        view.isSelected = holder.absoluteAdapterPosition == selectedPosition
    }
}
