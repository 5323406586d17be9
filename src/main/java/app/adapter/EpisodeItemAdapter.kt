/*
 * Binds one episode cell of a grid: its number, its selected highlight, download-status icons and
 * two badges. A null isSelected, isFirstLook or isVip counts as false.
 */
package app.adapter

import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.nornelix.daqiandy.bean.MovieResult
import com.hugewaves.vidiwave.R
import com.chad.library.adapter.base.BaseQuickAdapter as RecyclerAdapter

class EpisodeItemAdapter(layoutResId:Int, data:  MutableList<MovieResult.EpisodeBean>?) :
    RecyclerAdapter<MovieResult.EpisodeBean, BaseViewHolder>(layoutResId,data) {

    override fun convert(holder: BaseViewHolder, item: MovieResult.EpisodeBean) {
        // The number goes through a safe call, so a null number reaches setText as null rather
        // than as the text null.
        val episodeBean=item
        // 设置数据
        holder.setText(R.id.tvEpisodeNum, episodeBean.number?.toString())
        // One flag drives the background, the number text and the selection animation, so all
        // three change together.
        val isSelected = episodeBean.isSelected ?: false
        holder.getView<View>(R.id.rlEpisodeItemBg).isSelected=isSelected
        holder.getView<View>(R.id.tvEpisodeNum).isSelected=isSelected
        holder.setVisible(R.id.lavEpisodeSelected,isSelected)
        // State picks the download icon: 0 and 1 hide both, 2 shows img_download_pre, and 3 shows
        // img_download_dinish. Any other value leaves both icons as the recycled view last had
        // them.
        when (episodeBean.state) {
            0 -> {
                holder.setVisible(R.id.img_download_pre, false)
                holder.setVisible(R.id.img_download_dinish, false)
            }

            1 -> {
                holder.setVisible(R.id.img_download_pre, false)
                holder.setVisible(R.id.img_download_dinish, false)

            }

            2 -> {
                holder.setVisible(R.id.img_download_pre, true)
                holder.setVisible(R.id.img_download_dinish, false)
            }

            3 -> {
                holder.setVisible(R.id.img_download_pre, false)
                holder.setVisible(R.id.img_download_dinish, true)
            }

        }
        val firstCountDown =holder.getView<ImageView>(R.id.img_first_count_down)
        val vipPremium =holder.getView<ImageView>(R.id.img_vip_premium)
        if (episodeBean.isFirstLook==true){
            firstCountDown.visibility = View.VISIBLE
        }else{
            firstCountDown.visibility = View.GONE
        }
        if (episodeBean.isVip==true){
            vipPremium.visibility = View.VISIBLE
        }else{
            vipPremium.visibility = View.GONE
        }
    }

}
