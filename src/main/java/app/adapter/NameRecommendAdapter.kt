/*
 * Binds each string item into a row, marking only the row whose layout position equals
 * selectedPosition as selected and all others as normal. Nothing here redraws rows when
 * selectedPosition changes, so callers must refresh the adapter after setting it.
 */
package app.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter as RecyclerAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hugewaves.vidiwave.R

class NameRecommendAdapter : RecyclerAdapter<Any, BaseViewHolder>(R.layout.adapter_name_recommend_item, null) {

    /**
     * 被选中的位置
     * */
    var selectedPosition: Int? = null

    override fun convert(holder: BaseViewHolder, item: Any) {
        // The cast throws ClassCastException for any non-String item, even though the adapter
        // accepts Any.
        item as String
        val adapterTvName = holder.getView<TextView>(R.id.report_text)
        val adapterViewLine = holder.getView<View>(R.id.item_view)
        val adapterIvSelect = holder.getView<ImageView>(R.id.select_report)
        adapterTvName.text = item
        // A null selectedPosition leaves every row unselected. For example, selectedPosition 2
        // highlights only the row at layout position 2, showing its check icon and selected
        // background.
        if (null == selectedPosition || selectedPosition!! != holder.layoutPosition) {
            adapterTvName.isSelected = false
            adapterIvSelect.visibility = View.GONE
            adapterViewLine.setBackgroundResource(R.drawable.shape_list_item_normal)
        } else {
            adapterTvName.isSelected = true
            adapterIvSelect.visibility = View.VISIBLE
            adapterViewLine.setBackgroundResource(R.drawable.shape_list_item_selected)
        }
    }
}
