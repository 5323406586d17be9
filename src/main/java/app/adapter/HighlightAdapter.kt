/*
 * Binds highlight clips to rows. Each row gets the cover loaded into the player's poster and the
 * title set. The player is prepared with JZMediaExo and an empty url and title, and a
 * TitbitSeekHandler built from the adapter, player and item is attached as its listener.
 */
package app.adapter

import com.chad.library.adapter.base.BaseQuickAdapter as RecyclerAdapter

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.nornelix.daqiandy.bean.MovieResult
import com.nornelix.daqiandy.ui.filmdetail.fragment.TargetHolder
import com.nornelix.daqiandy.widgets.player.HighlightPlayer
import com.nornelix.daqiandy.widgets.player.JZMediaExo
import com.hugewaves.vidiwave.R

class HighlightAdapter(
    layoutResId: Int,
    data: MutableList<MovieResult.TitbitBean>
) :  RecyclerAdapter<MovieResult.TitbitBean, BaseViewHolder> (layoutResId, data) {
    var fragment: TargetHolder?= null

    override fun convert(holder: BaseViewHolder, item: MovieResult.TitbitBean) {
        val highlightPlayer = holder.getView<HighlightPlayer>(R.id.lpHighlightPlayer)
        // The poster is loaded only when the player provides a poster view, with ic_big_img_empty
        // shown until the image arrives.
        if (highlightPlayer.posterImageView != null) {

            com.bumptech.glide.Glide.with(context).load(item.coverImage).placeholder(R.drawable.ic_big_img_empty).into(highlightPlayer.posterImageView)
        }
        holder.setText(R.id.tvHighlightTitle, item.name)
        highlightPlayer.setUp("", "", 0, JZMediaExo::class.java)
        highlightPlayer.jzVideoListener = TitbitSeekHandler(this, highlightPlayer, item)
    }
}
