package app.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter as RecyclerAdapter
import app.util3.AppHelper
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.nornelix.daqiandy.bean.CategoryHomeContent
import com.hugewaves.vidiwave.R

/**
 * The home page's star row (category type 6): each star's photo and name, drawn like the film
 * page's cast row.
 */
class StarClassificationAdapter(data: MutableList<CategoryHomeContent>?) :
    RecyclerAdapter<CategoryHomeContent, BaseViewHolder>(R.layout.item_home_film_star_classification, data) {

    override fun convert(holder: BaseViewHolder, item: CategoryHomeContent) {
        val avatar = holder.getView<ImageView>(R.id.sdvItemFilmStarAvatar)
        val imageUrl = item.coverImage
        // A missing photo shows the placeholder, which also clears a recycled row's photo.
        if (!imageUrl.isNullOrBlank()) {
            AppHelper.loadTransformedImage(
                imageView = avatar,
                context = context,
                url = imageUrl,
                rounded = 5,
                placeholederDefault = R.drawable.ic_default_director,
                requestSize = 80
            )
        } else {
            avatar.setImageResource(R.drawable.ic_default_director)
        }
        holder.setText(R.id.tvItemFilmStarName, item.title)
    }
}
