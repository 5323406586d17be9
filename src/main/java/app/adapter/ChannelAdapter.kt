/*
 * Binds channels into list rows. The row whose id equals playingId is marked as playing by showing
 * the animation and selecting the row and its name.
 */
package app.adapter

import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import app.util3.AppHelper
import com.chad.library.adapter.base.BaseQuickAdapter as RecyclerAdapter

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.nornelix.daqiandy.bean.Channel
import com.hugewaves.vidiwave.R

class ChannelAdapter(
    layoutResId: Int,
    data: MutableList<Channel>?
) :  RecyclerAdapter<Channel, BaseViewHolder>(layoutResId, data) {
    /**
     * 当前正在播放的id
     */
    var playingId: Long = 0

    override fun convert(holder: BaseViewHolder, item: Channel) {
        AppHelper.loadImage(
            holder.getView<ImageView>(R.id.img),
            context, item.coverImage, R.drawable.ic_channel_bg,
            44
        )
        holder.setText(R.id.tv_name, item.name)
        // Only convert reads playingId, so rows change only when rebound after it is set.
        val isPlaying = item.id == playingId
        holder.setVisible(R.id.lavPlaying, isPlaying)
        holder.getView<ConstraintLayout>(R.id.root).isSelected = isPlaying
        holder.getView<TextView>(R.id.tv_name).isSelected = isPlaying
    }
}
