package app.adapter

import android.util.SparseArray
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.nornelix.daqiandy.bean.LikeVideoBean
import com.nornelix.daqiandy.bean.WatchListBean
import com.hugewaves.vidiwave.R
import app.util3.AppHelper

/**
 * The mine tab's film rows. viewType 1 binds the watch list (WatchListBean, where type 0 is the
 * "add" entry), any other value the liked videos (LikeVideoBean).
 */
class FilmListAdapter2(val viewType: Int, list: List<Any>) : BaseQuickAdapter<Any, BaseViewHolder>(
    if (viewType == 1) R.layout.rlv_watch_list_item else R.layout.rlv_like_list_item, list.toMutableList()
) {
    /** The VIP lock's countdown text by adapter position, shown again when a row is rebound. */
    val labelCache = SparseArray<String>()

    override fun convert(holder: BaseViewHolder, item: Any) {
        val cover: String?
        if (item is WatchListBean) {
            holder.setGone(R.id.ll_add, item.type != 0)
            holder.setGone(R.id.ct_watch, item.type == 0)
            cover = item.bean?.coverVerticalImage ?: item.bean?.coverHorizontalImage
            holder.setText(R.id.tv_name, item.bean?.title)
            holder.setText(R.id.tv_score, item.bean?.score)
        } else {
            val like = item as LikeVideoBean
            cover = like.coverVerticalImage ?: like.coverHorizontalImage
            holder.setText(R.id.tv_name, like.title)
            holder.setText(R.id.tv_score, like.score)
        }
        AppHelper.loadTransformedImageWithDefaults(holder.getView(R.id.img), context, cover.orEmpty(), 0, 110, 12)
        holder.setText(R.id.tv_time, labelCache.get(holder.absoluteAdapterPosition))
    }
}
