/*
 * Binds download quality rows from VideoBean in two passes: a full bind and a payload bind for
 * partial refreshes. A full bind writes the quality name followed by a grey size suffix, dims the
 * name when there is no size, and toggles the premium tip. It then shows the indicator matching
 * the item's state. State 0 shows the not-downloaded view, 1 plays the Lottie animation, 2 and 4
 * show progress from downloadPosition, and 3 shows the image with full progress. Indicators other
 * than the progress bar appear only when the size is above zero. The payload bind repeats the tip,
 * state and background steps but leaves the name untouched.
 */
package app.adapter

import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import app.dispatch.AppHelpers
import com.chad.library.adapter.base.BaseQuickAdapter as RecyclerAdapter
import com.airbnb.lottie.LottieAnimationView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.nornelix.daqiandy.bean.MovieResult.VideoBean
import com.hugewaves.vidiwave.R
import format.NumberFormatter

class VideoQualityAdapter(data: ArrayList<VideoBean>) :
    RecyclerAdapter<Any?, BaseViewHolder>(R.layout.rlv_bottom_flim_quality_download_item, data as MutableList<Any?>) {

    override fun convert(holder: BaseViewHolder, item: Any?) {
        item as VideoBean
        val typeName = item.resolutionDescription
        val videoSize = item.size
        // A null or non-positive size gives an empty suffix; any other size is formatted and
        // wrapped in parentheses. For example, 720P with a known size becomes 720P followed by the
        // bracketed size.
        val size = (if ((videoSize ?: 0L) <= 0) "" else AppHelpers.concatTriple(
            "(",
            videoSize?.let { NumberFormatter.formatFileSize(it) }, ")"
        ))
        val nameSize = AppHelpers.concatPair(typeName, size)
        val spannableString = SpannableString(nameSize)
        val sizeSpan = ForegroundColorSpan(Color.parseColor("#A0A0A0"))
        if (typeName != null)
            // The grey span starts right after the quality name, so it covers only the size
            // suffix. With a null name no span is set.
            spannableString.setSpan(sizeSpan, typeName.length, nameSize.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)


        holder.setText(R.id.tv_type_name, spannableString)
        // Rows with no known size draw the name in the darker color; rows with a size draw it in
        // white.
        if ((videoSize ?: 0L) <= 0) {
            holder.getView<TextView>(R.id.tv_type_name)
                .setTextColor(context.resources.getColor(R.color.color_494952))
        } else {
            holder.getView<TextView>(R.id.tv_type_name)
                .setTextColor(context.resources.getColor(R.color.white))
        }
        if (item.premiumProPermission == true) {
            holder.setGone(R.id.vip_tip, false)
        } else {
            holder.setGone(R.id.vip_tip, true)
        }

        val downloadBg = holder.getView<ProgressBar>(R.id.bg_downing)
        // States not listed leave the indicator views and progress bar as a recycled holder last
        // set them.
        when (item.state) {
            0 -> {
                holder.setVisible(R.id.img, false)
                holder.setVisible(R.id.ll_un_down, (videoSize ?: 0L) > 0)
                holder.setVisible(R.id.lat_download_pre,false)
                downloadBg.visibility = View.GONE
            }
            1 -> {
                holder.setVisible(R.id.img, false)
                holder.setVisible(R.id.lat_download_pre, (videoSize ?: 0L) > 0)
                holder.setVisible(R.id.ll_un_down, false)
                holder.getView<LottieAnimationView>(R.id.lat_download_pre).apply {
                    setAnimation("playing.json")
                }
                downloadBg.visibility = View.GONE
            }
            2, 4 -> {
                holder.setVisible(R.id.img, false)
                holder.setVisible(R.id.lat_download_pre,
                    (videoSize ?: 0L) > 0)
                holder.setVisible(R.id.ll_un_down, false)
                downloadBg.progress = item.downloadPosition.toInt()
                downloadBg.visibility = View.VISIBLE
            }
            3 -> {
                holder.setVisible(R.id.img, (videoSize ?: 0L) > 0)
                holder.setVisible(R.id.ll_un_down, false)
                holder.setVisible(R.id.lat_download_pre,false)
                downloadBg.progress = 100
                downloadBg.visibility = View.VISIBLE
                // State 3 sets the same background as the end of the method and returns early.
                holder.getView<View>(R.id.root).setBackgroundResource(if ((videoSize ?: 0L) > 0) R.drawable.shape_variety_download_item_bg else R.drawable.shape_variety_download_item_bg2)
                return
            }
        }
        holder.getView<View>(R.id.root).setBackgroundResource(
            if ((videoSize ?: 0L) > 0) R.drawable.shape_variety_download_item_bg
            else R.drawable.shape_variety_download_item_bg2
        )
    }

    /**
     * Refreshes only the premium tip, the state indicators and the background. The name text and
     * its color keep whatever the last full bind set.
     */
    override fun convert(holder: BaseViewHolder, item: Any?, payloads: List<Any>) {
        item as VideoBean
        super.convert(holder, item, payloads)
        val downLoadBg = holder.getView<ProgressBar>(R.id.bg_downing)
        if (item.premiumProPermission == true) {
            holder.setGone(R.id.vip_tip, false)
        } else {
            holder.setGone(R.id.vip_tip, true)
        }

        val size = item.size
        when (item.state) {
            0 -> {
                holder.setVisible(R.id.img, false)
                holder.setVisible(R.id.ll_un_down, (size ?: 0L) > 0)
                holder.setVisible(R.id.lat_download_pre, false)
                downLoadBg.visibility = View.GONE
            }
            1 -> {
                holder.setVisible(R.id.img, false)
                holder.setVisible(R.id.lat_download_pre, (size ?: 0L) > 0)
                holder.setVisible(R.id.ll_un_down, false)
                val view = holder.getView<LottieAnimationView>(R.id.lat_download_pre)
                view?.apply {
                    setAnimation("playing.json")
                }
                downLoadBg.visibility = View.GONE
            }
            2, 4 -> {
                holder.setVisible(R.id.img, false)
                holder.setVisible(R.id.lat_download_pre,
                    (size ?: 0L) > 0)
                holder.setVisible(R.id.ll_un_down, false)
                downLoadBg.progress = item.downloadPosition.toInt()
                downLoadBg.visibility = View.VISIBLE
            }
            3 -> {
                holder.setVisible(R.id.img, (size ?: 0L) > 0)
                holder.setVisible(R.id.lat_download_pre, false)
                holder.setVisible(R.id.ll_un_down, false)
                downLoadBg.progress = 100
                downLoadBg.visibility = View.VISIBLE
                // Unlike the full bind, rows with a size get the shape_list_item_normal background
                // here, so a payload refresh changes their look.
                holder.getView<View>(R.id.root)
                    .setBackgroundResource(if ((size ?: 0L) > 0) R.drawable.shape_list_item_normal else R.drawable.shape_variety_download_item_bg2)
                return
            }
        }


        // Uses the same size rule and drawables as the state 3 branch above.
        holder.getView<View>(R.id.root).setBackgroundResource(
            if ((size ?: 0L) > 0) R.drawable.shape_list_item_normal
            else R.drawable.shape_variety_download_item_bg2
        )
    }
}
