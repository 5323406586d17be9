/*
 * Binds sport video rows with a rounded thumbnail, title and formatted duration, and opts into the
 * adapter library's load-more support. The companion builds a BaseLoadMoreModule for any given
 * adapter.
 */
package app.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter as RecyclerAdapter
import com.chad.library.adapter.base.module.BaseLoadMoreModule
import com.chad.library.adapter.base.module.LoadMoreModule
import com.nornelix.daqiandy.member.VipFilmHelper
import app.util3.AppHelper
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.nornelix.daqiandy.bean.SportVideo
import com.hugewaves.vidiwave.R

class SportVideoAdapter(layoutResId: Int, data: MutableList<SportVideo>?) :
    RecyclerAdapter<SportVideo, BaseViewHolder>(layoutResId, data), LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: SportVideo) {
        holder.getView<ImageView>(R.id.img_type1)
            .run {
                item.apply {
                    // A null videoImg is passed as an empty string. The thumbnail is requested at
                    // 160 by 992 pixels with a 5dp radius and the sport placeholder.
                    AppHelper.loadRoundedImageWithDefaults(
                        imageView = this@run,
                        context = this@SportVideoAdapter.context,
                        url = videoImg.orEmpty(),
                        radiusDp = 5,
                        placeholderSrc = R.drawable.ic_sport_video_bg,
                        reqWidthPx = 160,
                        reqHeightPx = 992
                    )
                }
            }
        holder.setText(R.id.tv_type1, item.title)
       // A null duration sets null text instead of calling VipFilmHelper.formatTime.
       holder.setText(R.id.tv_date, item.duration?.let { VipFilmHelper.formatTime(it) })
    }

    companion object {
        @JvmStatic
        fun createAnimation(adapter: RecyclerAdapter<*, *>) =
            BaseLoadMoreModule(adapter)
    }
}
