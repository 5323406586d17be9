/*
 * Binds CategoryHomeContent entries into short-play cards showing cover, heat in millions, title,
 * audio and subtitle language tags, and a brief introduction. Each tag row is hidden when its name
 * list is null or empty.
 */
package app.adapter

import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.nornelix.daqiandy.bean.CategoryHomeContent
import com.hugewaves.vidiwave.R
import app.util3.AppHelper
import java.text.NumberFormat
import com.chad.library.adapter.base.BaseQuickAdapter as RecyclerAdapter

class ShortPlayMoreAdapter(list: MutableList<out Any>?) :
    RecyclerAdapter<Any, BaseViewHolder>(R.layout.rlv_short_play_more_item, list as MutableList<Any>?) {
    override fun convert(helper: BaseViewHolder, item: Any) {
        val showsBean: CategoryHomeContent = item as CategoryHomeContent
        val img_cover = helper.getView<ImageView>(R.id.img_cover)
        // No image load is started when coverImage is null.
        showsBean.coverImage?.let {
            AppHelper.loadRoundedImageWithDefaults(
                img_cover,
                context,
                it,
                0,
                0,
                110
            )
        }
        val numberFormat = NumberFormat.getNumberInstance()
        numberFormat.maximumFractionDigits = 1
        // Heat is shown in millions with at most one decimal, using the device locale's number
        // format; e.g. heat 2,345,678 becomes "2.3" and null heat becomes "0".
        val result: String? = numberFormat.format((showsBean.heat ?: 0) / 1000000f.toDouble())
        val spanStr = SpannableString(result.toString() + "M")
        val sizeSpan = AbsoluteSizeSpan(10, true)
        // The span covers only the appended "M", from result.length to one past it, sizing that
        // letter to 10dp.
        spanStr.setSpan(sizeSpan, result!!.length, result.length + 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        helper.setText(R.id.tv_fire_num, spanStr)

        //名称
        helper.setText(R.id.tv_title, showsBean.title)
        val ll_audio_tags = helper.getView<LinearLayout>(R.id.ll_audio_tags)
        var tags = ""
        if (showsBean.audioNames != null && !showsBean.audioNames!!.isEmpty()) {
            ll_audio_tags.visibility = View.VISIBLE
            if (showsBean.audioNames != null) {
                for (i in showsBean.audioNames) {
                    tags += "$i | "
                }
            }
            // Dropping the last two characters removes the final "| " but keeps its leading space,
            // so ["Hindi", "Tamil"] gives "Hindi | Tamil ".
            tags = tags.substring(0, tags.length - 2)
            helper.setText(R.id.tv_audio_tags, tags)
        } else {
            ll_audio_tags.visibility = View.GONE
        }
        val ll_subtitle_tags = helper.getView<LinearLayout>(R.id.ll_subtitle_tags)
        tags = ""
        if (showsBean.subtitleNames != null && !showsBean.subtitleNames!!.isEmpty()) {
            ll_subtitle_tags.visibility = View.VISIBLE
            if (showsBean.subtitleNames != null) {
                for (i in showsBean.subtitleNames) {
                    tags += "$i | "
                }
            }
            // Subtitle tags are joined and trimmed the same way as the audio tags above.
            tags = tags.substring(0, tags.length - 2)
            helper.setText(R.id.tv_subtitle_tags, tags)
        } else {
            ll_subtitle_tags.visibility = View.GONE
        }
        helper.setText(R.id.tv_des, showsBean.briefIntroduction)
    }
}
