/*
 * Shows a list of date labels with one selected row, which starts as the first row.
 * setSelectedPosition moves the selection and refreshes only the old and new rows. convert then
 * sets the selected state on both the label and its container, so their drawables can restyle the
 * chosen row.
 */
package app.adapter

import android.content.Context
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.chad.library.adapter.base.BaseQuickAdapter as RecyclerAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hugewaves.vidiwave.R

class DateFilterAdapter(context: Context, data: MutableList<String>?) :
    RecyclerAdapter<Any, BaseViewHolder>(R.layout.item_anime_date_classification, data as MutableList<Any>?) {

    private var  selectedPosition = 0

    fun getSelectedPosition(): Int {
        return selectedPosition
    }

    // 设置选中位置并刷新前后两项
    fun setSelectedPosition(position: Int) {
        // Positions at or past the list size are ignored, and so is re-selecting the current row.
        // With 5 items, moving from 0 to 3 rebinds rows 0 and 3, and a second call with 3 does
        // nothing.
        if (data.size > position && selectedPosition != position) {
            val previous = selectedPosition
            selectedPosition = position
            notifyItemChanged(previous)
            notifyItemChanged(selectedPosition)
        }
    }

    fun clearSelection(position: Int) {
        // Resets to the first row without notifying any row, so the visible highlight only changes
        // on the next rebind.
        selectedPosition = 0 // 或者根据需要设置为其他初始值
    }


    override fun convert(holder: BaseViewHolder, item: Any) {
        val data = item as String
        val tvDate = holder.getView<TextView>(R.id.tv_date)
        val constraintLayout = holder.getView<ConstraintLayout>(R.id.ct_anime_date)

        tvDate.text = data
        // 选中状态处理
        if (selectedPosition == holder.layoutPosition) {
            tvDate.isSelected = true
            constraintLayout.isSelected = true

        } else {
            tvDate.isSelected = false
            constraintLayout.isSelected = false

        }


    }
}
