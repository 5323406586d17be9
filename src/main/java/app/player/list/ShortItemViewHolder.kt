package app.player.list

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.hugewaves.vidiwave.R

/** A page of the short-play list: its cover, shown until the video plays. */
class ShortItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val imageView: ImageView = itemView.findViewById(R.id.img_thumb)
    val cover: ImageView get() = imageView
}
