/*
 * Binds actor entries to list rows. Each bind fills the recycled holder with the avatar, the name
 * and a director tag. When the avatar URL has text, it is loaded through
 * AppHelper.loadTransformedImage with a corner value of 5 and a request size of 80. Otherwise the
 * director placeholder is set on the view directly, and the tag is shown only for directors.
 */
package app.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter as RecyclerAdapter
import app.util3.AppHelper
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.nornelix.daqiandy.bean.MovieResult
import com.hugewaves.vidiwave.R

class ActorAdapter(layoutResId: Int, data: MutableList<MovieResult.ActorBean>?) :
    RecyclerAdapter<MovieResult.ActorBean, BaseViewHolder>(layoutResId, data) {

    override fun convert(holder: BaseViewHolder, item: MovieResult.ActorBean) {
        // 加载演员头像
        holder.getView<ImageView>(R.id.sdvItemFilmStarAvatar)
            .run {
                // A null, empty or whitespace-only avatar goes to the else branch, so a recycled
                // row drops the previous actor's picture in that case.
                item.avatar.let { imageUrl ->
                    if (!imageUrl.isNullOrEmpty() && !imageUrl.isBlank()) {
                        AppHelper.loadTransformedImage(
                            imageView = this,
                            context = this@ActorAdapter.context,
                            url = imageUrl,
                            rounded = 5,
                            placeholederDefault = R.drawable.ic_default_director,
                            requestSize = 80
                        )
                    } else {
                        // 如果头像URL为空或无效，使用占位图
                        this.setImageResource(R.drawable.ic_default_director)
                    }
                }
            }


        // 设置演员姓名
        holder.setText(R.id.tvItemFilmStarName, item.name)

        // 处理导演标识
        val directorTextView: TextView = holder.getView(R.id.tv_director)
        if (item.isDirector) {
            directorTextView.visibility = View.VISIBLE
        } else {
            // INVISIBLE keeps the tag's space in the layout, unlike GONE. Both branches are needed
            // because the holder is recycled and may carry the other state.
            directorTextView.visibility = View.INVISIBLE
        }
    }
}
