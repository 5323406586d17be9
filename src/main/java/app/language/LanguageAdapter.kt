/*
 * Binds each LanguageBean to a row and styles the row at selectedPosition as chosen: selected text
 * state, visible check icon and selected background. Every other row is reset to the normal style,
 * since recycled views keep whatever the last bind set.
 */
package app.language

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter as RecyclerAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.nornelix.base.bean.LanguageBean
import com.hugewaves.vidiwave.R

class LanguageAdapter(
    layoutResId: Int,
    data: MutableList<LanguageBean>
) : RecyclerAdapter<LanguageBean, BaseViewHolder>(layoutResId, data) {

    // 当前选中的索引，null 代表未选中状态
    var selectedPosition: Int? = null

    /**
     * A null name leaves the recycled text view's previous text in place; selectedPosition is read
     * only when a row is bound, and null marks no row.
     */
    override fun convert(holder: BaseViewHolder, item: LanguageBean) {
        val textView = holder.getView<TextView>(R.id.report_text)
        val itemView = holder.getView<View>(R.id.item_view)

        // name 不为空时显示
        item.name?.let {
            textView.text = it
        }

        // 判断是否为当前选中项
        val isSelected = selectedPosition != null && selectedPosition == holder.layoutPosition

        // 选中的样式
        if (isSelected) {
            textView.isSelected = true
            val selectIcon = holder.getView<ImageView>(R.id.select_report)
            selectIcon.visibility = View.VISIBLE

            // 设置选中时的背景
            itemView.setBackgroundResource(R.drawable.shape_list_item_selected)

        } else {
            // 设置为未选中的样式
            textView.isSelected = false
            val selectIcon = holder.getView<ImageView>(R.id.select_report)
            selectIcon.visibility = View.GONE

            // 恢复为未选中状态的样式
            itemView.setBackgroundResource(R.drawable.shape_list_item_normal)
        }
    }
}
