/*
 * Binds film-language entries as cover-only tiles. Each bind loads the cover through
 * AppHelper.loadTransformedImageWithDefaults with width 300 and radius 4, and hides the name text.
 */
package app.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter as RecyclerAdapter
import app.util3.AppHelper
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.nornelix.daqiandy.bean.FilmLanguageBean
import com.hugewaves.vidiwave.R

class FilmLanguageAdapter(layoutResId: Int, data: MutableList<FilmLanguageBean>?) :
    RecyclerAdapter<FilmLanguageBean, BaseViewHolder>(layoutResId, data) {
    override fun convert(holder: BaseViewHolder, item: FilmLanguageBean) {
        holder.getView<ImageView>(R.id.img).run {
            item.apply {
                // A null coverImage is passed on as an empty string rather than null.
                AppHelper.loadTransformedImageWithDefaults(
                    iv = this@run,
                    context = this@FilmLanguageAdapter.context,
                    imageUrl = coverImage.orEmpty(),
                    placeholderRes = R.drawable.ic_big_img_empty,
                    width = 300,
                    radius = 4
                )
            }
        }
        // The name view is set to GONE on every bind, so a tile shows no title whatever state it
        // was recycled from.
        holder.getView<TextView>(
            R.id.tv_name
        ).visibility=View.GONE

    }


}
