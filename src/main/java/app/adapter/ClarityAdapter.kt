/*
 * Binds MovieResult.VideoBean entries into a picture-quality list, one row per option. Each row
 * shows the resolution label plus an optional file size, and sets its indicators from three flags
 * on the bean: selection, ad resolution and pro permission. Selection is read from the bean
 * itself, so callers change isSelected and rebind the row to move the highlight.
 */
package app.adapter

import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.nornelix.daqiandy.bean.MovieResult
import com.hugewaves.vidiwave.R
import format.NumberFormatter
import com.chad.library.adapter.base.BaseQuickAdapter as RecyclerAdapter

/* 画质adapter*/
class ClarityAdapter : RecyclerAdapter<Any, BaseViewHolder> {
    /**
     * Uses R.layout.item_clarity as the row layout when no layout id is passed.
     */
    constructor(list: java.util.ArrayList<Any>?) : super(R.layout.item_clarity, list)

    constructor(layoutResId: Int, data: MutableList<Any>?) : super(layoutResId, data)

    override fun convert(helper: BaseViewHolder, item: Any) {
        val videoBean: MovieResult.VideoBean = item as MovieResult.VideoBean

        // 设置默认值，如果size为空则使用空字符串
        val formattedSize = if (videoBean.size != null) {
            "(${NumberFormatter.formatFileSize(videoBean.size)})"
        } else {
            ""
        }
        // With a null size the label ends in a single trailing space, because the space sits
        // outside formattedSize.
        helper.setText(
            R.id.tvResolutionDescription,
            "${videoBean.resolutionDescription} $formattedSize"
        )
        // A null isSelected counts as not selected; this one value drives the selection animation,
        // both views' selected states and img_selected.
        val isSelected = videoBean.isSelected == true
        helper.setVisible(R.id.lavClaritySelected, isSelected)
        // 设置选中状态
        helper.getView<View>(R.id.rlClarityItemBg).isSelected = isSelected
        helper.getView<View>(R.id.tvResolutionDescription).isSelected = isSelected
        val ivResolutionAd = helper.getView<ImageView>(R.id.iv_resolution_ad)
        val imgSelected = helper.getView<ImageView>(R.id.img_selected)
        // 广告画质展示ad标识
        if (true == videoBean.isAdResolution) { // 广告画质
            ivResolutionAd.visibility = View.VISIBLE
        } else {
            ivResolutionAd.visibility = View.GONE
        }
        if (isSelected) {
            imgSelected.visibility = View.VISIBLE
        } else {
            imgSelected.visibility = View.GONE
        }

        // pro权益可用时才展示高级标签，否则不显示
        val vipTip = helper.getView<ImageView>(R.id.vip_tip)
        if (videoBean.premiumProPermission == true) {
            vipTip.visibility = View.VISIBLE
        } else {
            vipTip.visibility = View.GONE
        }
    }
}
