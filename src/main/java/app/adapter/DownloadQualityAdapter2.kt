/*
 * Shows each MovieResult.Track's languageName in a row and marks the one row whose layout position
 * equals selectedPosition by selecting the name text and showing the check icon.
 */
package app.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.nornelix.daqiandy.bean.MovieResult
import com.hugewaves.vidiwave.R
import com.chad.library.adapter.base.BaseQuickAdapter as RecyclerAdapter

class DownloadQualityAdapter2 : RecyclerAdapter<MovieResult.Track, BaseViewHolder>(R.layout.adapter_download_quility_select_item, null) {
    // 当前选中的位置
    var selectedPosition: Int? = null

    override fun convert(holder: BaseViewHolder, item: MovieResult.Track) {
        val tvName = holder.getView<TextView>(R.id.tv_name)
        val ivSelected = holder.getView<ImageView>(R.id.iv_selected)

        tvName.text = item.languageName

        // 标记选中的按钮
        if (selectedPosition != null && selectedPosition == holder.layoutPosition) {
            tvName.isSelected = true
            ivSelected.visibility = View.VISIBLE
        } else {
            tvName.isSelected = false
            ivSelected.visibility = View.GONE
        }
    }
}
