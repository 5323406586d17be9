/*
 * Binds rows of a resolution list, each a MovieResult.VideoBean. The label is the resolution name
 * followed by the formatted size in brackets, with the size part tinted grey. The item's state
 * picks which of two indicators is visible: the static image or the Lottie animation.
 */
package app.adapter

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import com.airbnb.lottie.LottieAnimationView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.nornelix.daqiandy.bean.MovieResult
import com.hugewaves.vidiwave.R
import com.chad.library.adapter.base.BaseQuickAdapter as RecyclerAdapter
import format.NumberFormatter

class VideoResolutionAdapter : RecyclerAdapter<Any, BaseViewHolder> {

    constructor(layoutResId: Int, data: MutableList<Any>?) : super(layoutResId, data)

    override fun convert(helper: BaseViewHolder, item: Any) {
        item as MovieResult.VideoBean
        val typeName = item.resolutionDescription
        val sizeFormat = item.size?.let { NumberFormatter.formatFileSize(it) }
        val format = "$typeName(${sizeFormat})"

        // grey out the size part after the resolution name
        val mAddColorSpan = SpannableString(format)
        // The span starts where the name ends, so name "720P" (length 4) greys everything from
        // index 4 onward, covering the bracket and the size. With a null name no span is set.
        val colorSpan = ForegroundColorSpan(Color.parseColor("#A0A0A0"))
        typeName?.let {
            mAddColorSpan.setSpan(colorSpan, it.length, format.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        helper.setText(R.id.tv_type_name, mAddColorSpan)

        // State 1 also loads playing.json into the animation view. States 2 and 4 show it without
        // setting a file, so it keeps whatever animation it already holds. Any state outside 0 to
        // 4 leaves both views as they were.
        when(item.state) {
            0 -> {
                helper.setVisible(R.id.img, false)
                helper.setVisible(R.id.lat_download_pre, false)
            }
            1 -> {
                helper.setVisible(R.id.img, false)
                helper.setVisible(R.id.lat_download_pre, true)
                helper.getView<LottieAnimationView>(R.id.lat_download_pre)?.setAnimation("playing.json")
            }
            2, 4 -> {
                helper.setVisible(R.id.img, false)
                helper.setVisible(R.id.lat_download_pre, true)
            }

            3 -> {
                helper.setVisible(R.id.img, true)
                helper.setVisible(R.id.lat_download_pre, false)
            }
        }
    }

}
