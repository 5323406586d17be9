/*
 * Lists the download qualities of a video, marking the row whose layout position equals
 * selectedPosition with a selected name and a check icon, and showing a VIP icon on rows that need
 * premium permission.
 */
package app.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.nornelix.daqiandy.bean.MovieResult
import com.hugewaves.vidiwave.R
import com.chad.library.adapter.base.BaseQuickAdapter as RecyclerAdapter

class DownloadQualityAdapter : RecyclerAdapter<MovieResult.VideoBean, BaseViewHolder>(
    R.layout.adapter_download_quility_select_item,
    null
) {
    /**
     * Defaults to the first row; a new value only shows on rows bound afterwards, since nothing
     * here refreshes rows already on screen.
     */
    var selectedPosition: Int = 0

    override fun convert(
        helper: BaseViewHolder,
        item: MovieResult.VideoBean
    ) {
        val tvName =
            helper.getView<TextView>(R.id.tv_name)
        val ivSelected =
            helper.getView<ImageView>(R.id.iv_selected)
        val ivVip =
            helper.getView<ImageView>(R.id.iv_vip)
        // A null permission counts as not premium.
        ivVip.visibility =
            if (item.premiumProPermission == true) View.VISIBLE else View.GONE
        helper.setText(
            R.id.tv_name,
            item.resolutionDescription
        )
        if (selectedPosition == helper.layoutPosition) {
            tvName.isSelected = true
            ivSelected.visibility = View.VISIBLE
        } else {
            tvName.isSelected = false
            ivSelected.visibility = View.GONE
        }
    }
}
