package app.player.list

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.ctetin.expandabletextviewlibrary.ExpandableTextView
import com.hugewaves.vidiwave.R

/** A row of the short-video player list: the poster's avatar and buttons, the video and its film. */
class VideoViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val avatar: ImageView = itemView.findViewById(R.id.img_head)
    val nickname: TextView = itemView.findViewById(R.id.tv_name)
    val likeButton: TextView = itemView.findViewById(R.id.tv_like)
    val dislikeButton: ImageView = itemView.findViewById(R.id.tv_dislike)
    val commentButton: TextView = itemView.findViewById(R.id.tv_comment)
    val shareButton: TextView = itemView.findViewById(R.id.tv_share)
    val description: ExpandableTextView = itemView.findViewById(R.id.tv_subject_des)
    val videoCover: ImageView = itemView.findViewById(R.id.img_thumb)
    val cover: ImageView get() = videoCover
    val playButton: ImageView = itemView.findViewById(R.id.img_play)
    val movieInfoLayout: ConstraintLayout = itemView.findViewById(R.id.ctl_bottom)
    val movieCover: ImageView = itemView.findViewById(R.id.img_avt)
    val title: TextView = itemView.findViewById(R.id.tv_movie_name)
    val scoreText: TextView = itemView.findViewById(R.id.tv_tip)
}
