/*
 * Binds an episode chip: its number or title, the selected highlight, a download marker chosen by
 * state, and first-look and VIP badges.
 */
package app.adapter

import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.nornelix.daqiandy.bean.MovieResult
import com.hugewaves.vidiwave.R
import com.chad.library.adapter.base.BaseQuickAdapter

class EpisodeAdapter2(
    layoutResId: Int,
    data: List<Any>?
) : BaseQuickAdapter<Any, BaseViewHolder>(layoutResId, data as MutableList<Any>?) {
    override fun convert(
        holder: BaseViewHolder,
        data: Any
    ) {
        // Items must be MovieResult.EpisodeBean; any other type throws ClassCastException.
        val episodeBean: MovieResult.EpisodeBean = data as MovieResult.EpisodeBean


        // A non-null number wins, so 5 shows "5"; otherwise the title is shown, and a null title
        // prints as the text null.
        if (episodeBean?.number != null) {
            holder.setText(R.id.tvEpisodeNum, "${episodeBean?.number}")
        } else {
            holder.setText(R.id.tvEpisodeNum, "${episodeBean?.title}")
        }
        // 设置选中状态
        val isSelected = episodeBean?.isSelected ?: false // Kotlin的空安全调用和默认值
        // One flag drives the background, the label and the selected animation view, so the three
        // stay in step on each bind.
        holder.getView<View>(R.id.rlEpisodeItemBg).isSelected = isSelected
        holder.getView<View>(R.id.tvEpisodeNum).isSelected = isSelected
        holder.setVisible(R.id.lavEpisodeSelected, isSelected)

        // 设置下载状态
        when (episodeBean?.state) {
            // States 0, 1 and any unlisted value hide both markers; 2 and 4 show only
            // img_download_pre, and 3 shows only img_download_dinish.
            0 -> {
                holder.setVisible(R.id.img_download_dinish, false)
                holder.setVisible(R.id.img_download_pre, false)
            }
            1 -> {
                holder.setVisible(R.id.img_download_dinish, false)
                holder.setVisible(R.id.img_download_pre, false)
            }
            2, 4 -> {
                holder.setVisible(R.id.img_download_dinish, false)
                holder.setVisible(R.id.img_download_pre, true)
            }
            3 -> {
                holder.setVisible(R.id.img_download_dinish, true)
                holder.setVisible(R.id.img_download_pre, false)
            }
            else -> {
                holder.setVisible(R.id.img_download_dinish, false)
                holder.setVisible(R.id.img_download_pre, false)
            }
        }

        // 设置第一看倒计时和VIP标签
        val imgFirstCountdown = holder.getView<ImageView>(R.id.img_first_count_down)
        val imgVipPremium = holder.getView<ImageView>(R.id.img_vip_premium)

        // A null flag counts as false and hides the badge.
        imgFirstCountdown.visibility = if (episodeBean?.isFirstLook == true) View.VISIBLE else View.GONE
        imgVipPremium.visibility = if (episodeBean?.isVip == true) View.VISIBLE else View.GONE

    }
}
