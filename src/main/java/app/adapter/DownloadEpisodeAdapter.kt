/*
 * Binds one episode row in a download list. The episode's state decides whether the static icon or
 * the Lottie animation view is shown, and hasDownloadResource gates both views and also picks the
 * title color and row background.
 */
package app.adapter

import android.view.View
import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.nornelix.daqiandy.bean.MovieResult
import com.hugewaves.vidiwave.R

class DownloadEpisodeAdapter(layoutResId: Int, data: MutableList<MovieResult.EpisodeBean>?) : BaseQuickAdapter<MovieResult.EpisodeBean, BaseViewHolder>(layoutResId, data) {
    override fun convert(holder: BaseViewHolder, item: MovieResult.EpisodeBean) {
        holder.setText(R.id.tv_type_name, item.title)
        // States 2 and 4 show the animation view without setting an animation here. A state
        // outside 0 to 4 changes neither view, so a recycled holder keeps what it last showed.
        when (item.state) {
            // States 0 and 3 share this shape with different icons: the icon shows only when the
            // episode has a download resource, and the animation view is hidden.
            0 -> {
                holder.setVisible(R.id.img, item.hasDownloadResource)
                holder.setImageResource(R.id.img, R.drawable.ic_undown_tip)
                holder.setVisible(R.id.lat_download_pre, false)
            }
            1 -> {
                holder.setVisible(R.id.img, false)
                holder.setVisible(R.id.lat_download_pre, item.hasDownloadResource)
                // State 1 loads the playing.json asset into the animation view on every bind.
                holder.getView<LottieAnimationView>(R.id.lat_download_pre).setAnimation("playing.json")
            }
            2 -> {
                holder.setVisible(R.id.img, false)
                holder.setVisible(R.id.lat_download_pre, item.hasDownloadResource)
            }
            3 -> {
                holder.setVisible(R.id.img, item.hasDownloadResource)
                holder.setImageResource(R.id.img, R.drawable.ic_download_film_finish)
                holder.setVisible(R.id.lat_download_pre, false)
            }
            4 -> {
                holder.setVisible(R.id.img, false)
                holder.setVisible(R.id.lat_download_pre, item.hasDownloadResource)
            }
        }
        // An episode without a download resource gets color_494952 text and the second background
        // shape.
        holder.getView<TextView>(R.id.tv_type_name).setTextColor(context.resources.getColor(if (item.hasDownloadResource) {
            R.color.grey_player_clarity_unselected
        } else {
            R.color.color_494952
        }))
        holder.getView<View>(R.id.root).setBackgroundResource(if (item.hasDownloadResource) {
            R.drawable.shape_variety_download_item_bg
        } else {
            R.drawable.shape_variety_download_item_bg2
        })
    }
}
