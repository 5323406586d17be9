/*
 * Binds each VideoFeatureBean to a layout_home_film_type row. It passes the bean's coverImage to
 * AppHelper.loadTransformedImage for the sdvImg1 view, along with the ic_big_img_empty drawable
 * and two numeric arguments.
 */
package app.adapter

import android.widget.ImageView
import app.util3.AppHelper
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.nornelix.daqiandy.bean.VideoFeatureBean
import com.hugewaves.vidiwave.R
import com.chad.library.adapter.base.BaseQuickAdapter

class FilmTypeAdapter(filmList: MutableList<VideoFeatureBean>?) :
    BaseQuickAdapter<VideoFeatureBean, BaseViewHolder>(R.layout.layout_home_film_type, filmList) {

    override fun convert(helper: BaseViewHolder, item: VideoFeatureBean) {
        // A null coverImage skips the load, so a recycled holder keeps the image it showed before.
        item.coverImage?.let {
            AppHelper.loadTransformedImage(
                helper.getView<ImageView>(R.id.sdvImg1), context,
                it,
                10,
                R.drawable.ic_big_img_empty,
                167
            )
        }
    }
}
