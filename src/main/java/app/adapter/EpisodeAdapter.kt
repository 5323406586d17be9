/*
 * Binds episode cells for an episode picker. Each cell shows the episode number or title, a
 * download-state icon, colors for selected, unselected and unavailable episodes, a new-episode
 * marker and a VIP badge. The badge depends on memberLevel, isVipMember and lastEpisodeCount,
 * which are set on the adapter from outside and read on every bind.
 */
package app.adapter

import com.chad.library.adapter.base.BaseQuickAdapter as RecyclerAdapter
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.logging2.AppHelper
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.nornelix.daqiandy.bean.MovieResult
import com.hugewaves.vidiwave.R

/**
 * 选集
 */
class EpisodeAdapter(resId: Int, data: MutableList<out MovieResult.EpisodeBean?>?) : RecyclerAdapter<Any, BaseViewHolder>(resId, data as MutableList<Any>?) {

    var showDownloadIcon: Boolean = false
    /**
     * When set to a positive value N, only the last N positions of the list get the VIP badge;
     * null or 0 gives the badge to every cell.
     */
    var lastEpisodeCount: Int? = null
    var isVipMember: Boolean = false
    var memberLevel: Int? = null

    override fun convert(holder: BaseViewHolder, item: Any) {
        item as MovieResult.EpisodeBean
        holder.setText(R.id.tvEpisodeNum, "${item.number ?: item.title}")
        //isPlay
        holder.setVisible(R.id.lavEpisodeSelected, item.isSelected ?: false && item.hasDownloadResource)

        // States 0 and 1 show the normal download icon only when a resource exists, states 2 and 4
        // show the pending icon, and state 3 shows the finished icon. Any other state leaves the
        // icons as they were.
        when (item.state) {
            0, 1 -> {
                holder.setVisible(R.id.img_download_dinish, false)
                holder.setVisible(R.id.img_download_pre, false)
                holder.getView<ImageView>(R.id.img_download_normal).visibility = if (item.hasDownloadResource) View.VISIBLE else View.GONE
            }
            2, 4 -> {
                holder.setVisible(R.id.img_download_dinish, false)
                holder.setVisible(R.id.img_download_pre, true)
                holder.setVisible(R.id.img_download_normal, false)
            }
            3 -> {
                holder.setVisible(R.id.img_download_dinish, true)
                holder.setVisible(R.id.img_download_pre, false)
                holder.setVisible(R.id.img_download_normal, false)
            }
        }
        //集数号颜色
        holder.getView<TextView>(R.id.tvEpisodeNum).setTextColor(
            context.resources.getColor(
                if (!item.hasDownloadResource) R.color.color_494952 else if (item.isSelected == true) R.color.grey_player_clarity_selected else R.color.grey_player_clarity_unselected
            )
        )
        //背景色
        holder.getView<View>(R.id.rlEpisodeItemBg).setBackgroundColor(
            context.resources.getColor(
                if (!item.hasDownloadResource) R.color.color_33343D else if (item.isSelected == true) R.color.color_484442 else R.color.ff212329
            )
        )
        //new_film
        val isNewFilm = holder.getView<ImageView>(R.id.is_new_film)
        // onlineTime is read as epoch milliseconds. Two days is 172,800,000 ms, and the absolute
        // difference means a time up to two days in the future also counts as new.
        if (!TextUtils.isEmpty(item.onlineTime)) {
            val isNewTime = Math.abs(System.currentTimeMillis() - (item.onlineTime?.toLong() ?: 0L))
            if (isNewTime > 2 * 24 * 60 * 60 * 1000) {
                isNewFilm.visibility = View.GONE
            } else {
                isNewFilm.visibility = View.VISIBLE
            }
        } else {
            isNewFilm.visibility = View.GONE
        }

        //VIP
        val imgVip = holder.getView<ImageView>(R.id.img_vip_premium)
        // && binds more tightly than ||, so the badge is possible for level 2 members or whenever
        // isVipMember is true.
        if (memberLevel != null && memberLevel == 2 || isVipMember) {
            // With 10 episodes and lastEpisodeCount 3, positions 7, 8 and 9 show the badge and
            // positions 0 to 6 do not.
            val showVip =
                lastEpisodeCount == null || lastEpisodeCount == 0 || holder.absoluteAdapterPosition >= data.size - lastEpisodeCount!!
            AppHelper.logPlain("DetailVideoItemAdapter====showVipView===$showVip===lastEpisodeCount==$lastEpisodeCount")
            if (showVip) {
                imgVip.visibility = View.VISIBLE
            } else {
                imgVip.visibility = View.GONE
            }
        } else {
            imgVip.visibility = View.GONE
        }


    }
}
