/*
 * Shows a list of VideoDataBean items as RecyclerView rows with the author,
 * like/dislike/comment/share counts, a description, a linked movie card and a video cover.
 * onCreateViewHolder inflates each row as a VideoViewHolder. The full onBindViewHolder fills the
 * row and wires seven click targets, each through a ShortPlayClickListener with its own numeric
 * click type, to the single itemListener. The payload onBindViewHolder first reruns the full bind
 * through the superclass, then refreshes only the like/dislike state, counts and nickname.
 * videoList is shared with the caller, who fills and changes it; the adapter only reads it by
 * position.
 */
package app.player.list

import android.content.Context
import android.graphics.Point
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import androidx.recyclerview.widget.RecyclerView
import app.view.hooks.installSafeClick
import app.view.hooks.setSafeClick
import com.nornelix.daqiandy.bean.VideoDataBean
import com.hugewaves.vidiwave.R
import compat.ColorCompat
import format.NumberFormatter
import app.util3.AppHelper
import org.slf4j.helpers.VideoUtil
import randomgen.CoroutineDispatchers
import app.store.UserSession
import app.dispatch.AppHelpers
import java.util.ArrayList
import java.util.Calendar
import java.util.Date

class PlayerListAdapter(val context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Rows are read by index from this list, so the caller must notify the adapter after changing
     * it or positions and counts drift apart.
     */
    val videoList = ArrayList<VideoDataBean>()
    /**
     * Receives every row click; while it is null, clicks build their listener but do nothing.
     */
    var itemListener: ActionListener? = null
    /**
     * Only checked against null in onBindViewHolder; the cover image is loaded in every branch
     * either way.
     */
    var player: VideoUtil? = null

    init {
        val widthHeight = Point()
        val display = context.resources.displayMetrics
        widthHeight.x = display.widthPixels
        widthHeight.y = display.heightPixels
        val user = UserSession.getCurrentUser()
        user?.uid
    }

    /**
     * videoList is created with the adapter and never reassigned, so this is simply its size and
     * is 0 when empty.
     */
    override fun getItemCount(): Int {
        return videoList?.size ?: 0
    }

    /**
     * Full bind: fills every field of the row and installs fresh click listeners each time a row
     * is reused.
     */
    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val holder = viewHolder as VideoViewHolder

        val place = R.drawable.app_img_empty

        val ivAvatar = holder.avatar
        val tvDislike = holder.dislikeButton
        val tvComment = holder.commentButton
        val tvShare = holder.shareButton
        val ivPlayer = holder.videoCover
        val item = holder.movieInfoLayout
        val tvLike = holder.likeButton

        // get throws IndexOutOfBoundsException if the list shrank without the adapter being
        // notified.
        val data = videoList?.get(position)

        if (data != null) {
            AppHelper.loadImageWithDefaults(ivAvatar, context, data.user?.userImg, R.mipmap.icon_user_head,8)
            tvLike.text = data.videoInfo?.likes?.let { NumberFormatter.formatCount(it) }
            tvComment.text = data.videoInfo?.commentCount?.let { NumberFormatter.formatCount(it) }
            tvShare.text = data.videoInfo?.shareCount?.let { NumberFormatter.formatCount(it) }

            holder.nickname.text = "@${data.user?.nickName}"

            // replace a missing or low like count with a random one
            if(data.videoInfo?.likes == null || (data.videoInfo?.likes?: 0) <= 2000) {
                // The new value is stored in the bean, so later binds of the same item, payload
                // binds included, show the same number; nextInt(5000) + 2000 yields 2000 to 6999,
                // e.g. likes 1500 might become 4321.
                data.videoInfo?.likes = CoroutineDispatchers.random.nextInt(5000) + 2000
            }

            // isLike and disLike count as set only when they equal 1; null is read as 0.
            tvLike.isSelected = (data.videoInfo?.isLike ?: 0) == 1
            tvLike.text = data.videoInfo?.likes?.let { NumberFormatter.formatCount(it) }
            if ((data.videoInfo?.isLike ?: 0) == 1) {
                tvDislike.visibility = View.INVISIBLE
            }
            if ((data.videoInfo?.disLike ?: 0) == 1) {
                tvLike.visibility = View.INVISIBLE
            }
            holder.description.setContent(data.videoInfo?.desc)
            AppHelper.loadImageSafe(holder.movieCover, context, data.movieInfo?.coverHorizontalImage, place,56)
            holder.title.text = data.movieInfo?.mtitle
            // Without movieInfo the movie card is hidden; otherwise it is shown and its summary
            // line is built.
            if (data.movieInfo == null) {
                item.visibility = View.GONE
            } else {
                item.visibility = View.VISIBLE
                val publishTime = data.movieInfo?.mpublishTime
                val year = if (null == publishTime) {
                    null
                } else {
                    val calendar = Calendar.getInstance()
                    // mpublishTime is taken as epoch milliseconds and reduced to a year in the
                    // default time zone, e.g. 1600000000000 gives 2020.
                    calendar.time = Date(publishTime.toLong())
                    calendar[Calendar.YEAR]
                }
                val score = data.movieInfo?.score
                // Only the first country and the first tag are used; a null or empty list yields
                // null.
                val country =
                    if (null == data.movieInfo?.mcountries) null else data.movieInfo?.mcountries!!.firstOrNull()
                val tt = if (null == data.movieInfo?.mtags) null else data.movieInfo?.mtags!!.firstOrNull()
                // The score, country and year are joined with " / ", and the first tag is passed
                // with the same separator to AppHelpers.appendStrings.
                val str = "$score / $country / $year"
                val info = AppHelpers.appendStrings(StringBuilder(str)," / ", tt)

                val span = SpannableString(info)
                val foregroundColorSpan =
                    ForegroundColorSpan(ColorCompat.getColor(context, R.color.color_FFE291))
                // Only the leading score text is coloured: a score of 8.5 colours characters 0 to
                // 3 of "8.5 / …".
                span.setSpan(foregroundColorSpan, 0, "${data.movieInfo?.score}".length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

                holder.scoreText.text = span
            }

            val lock = holder.playButton

            // Click types: 0 avatar, 1 play button, 2 share, 3 comment, 4 like, 5 movie card, 6
            // dislike; the itemListener tells actions apart by this number.
            ShortPlayClickListener(this, data, 0).also { setSafeClick(it, holder.avatar) }

            ShortPlayClickListener(this, data, 1).also { setSafeClick(it, lock) }

            ShortPlayClickListener(this, data, 2).also { installSafeClick(it, holder.shareButton) }

            ShortPlayClickListener(this, data, 3).also { installSafeClick(it, holder.commentButton) }
            ShortPlayClickListener(this, data, 4).also { installSafeClick(it, holder.likeButton) }

            ShortPlayClickListener(this, data, 5).also { setSafeClick(it, item) }

            ShortPlayClickListener(this, data, 6).also { setSafeClick(it, tvDislike) }

            if (player == null) {
                AppHelper.loadImageSafe(ivPlayer, context, data.videoInfo?.coverUrl, place,375)
            } else {
                if (data.videoInfo?.vid != null) {
                    // with a player attached the video id and url must be present
                    if (player != null) {
                        data.videoInfo?.vid!!
                    }
                    AppHelper.loadImageSafe(ivPlayer, context, data.videoInfo?.coverUrl, place,375)
                    if (data.videoInfo?.vid != null && player != null) {
                        data.videoInfo?.vid!!
                        data.videoInfo?.videoUrl!!
                        return
                    }
                } else {
                    AppHelper.loadImageSafe(ivPlayer, context, data.videoInfo?.coverUrl, place,375)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflate: View =
            LayoutInflater.from(context).inflate(R.layout.layout_list_player_recyclerview_item, parent, false)
        return VideoViewHolder(inflate)
    }

    /**
     * Used when a change is posted with a payload, e.g. after a like toggle.
     */
    override fun onBindViewHolder(
        viewHolder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>
    ) {
        val holder = viewHolder as VideoViewHolder
        val ivLike = holder.likeButton
        val ivHate = holder.dislikeButton
        // The base implementation calls the two-argument onBindViewHolder, so the whole row,
        // clicks included, is rebound before the lines below run.
        super.onBindViewHolder(holder, position, payloads)
        val data = videoList?.get(position)
        if (data != null) {
            if ((data.videoInfo?.isLike ?: 0) == 1) {
                // Scales from 0.8 to 1.5 around the view's centre over 200 ms as feedback on the
                // selected button.
                val sacleAction = ScaleAnimation(
                    0.8f, 1.5f, 0.8f, 1.5f, Animation.RELATIVE_TO_SELF,
                    0.5f, Animation.RELATIVE_TO_SELF, 0.5f
                )
                sacleAction.duration = 200
                ivLike.isSelected = true
                ivLike.animation = sacleAction
            } else {
                ivLike.isSelected = false
            }
            if ((data.videoInfo?.disLike ?: 0) == 1) {
                val sacleAction = ScaleAnimation(
                    0.8f, 1.5f, 0.8f, 1.5f, Animation.RELATIVE_TO_SELF,
                    0.5f, Animation.RELATIVE_TO_SELF, 0.5f
                )
                sacleAction.duration = 200
                ivHate.isSelected = true
                ivHate.animation = sacleAction
            } else {
                ivHate.isSelected = false
            }

            ivLike.text = data.videoInfo?.likes?.let { NumberFormatter.formatCount(it) }
            holder.commentButton.text = data.videoInfo?.commentCount?.let { NumberFormatter.formatCount(it) }
            holder.shareButton.text = data.videoInfo?.shareCount?.let { NumberFormatter.formatCount(it) }

            holder.nickname.text = "@${data.user?.nickName}"

            // Unlike the full bind, both branches here also reset visibility, so a button hidden
            // earlier comes back when its opposite is cleared.
            if ((data.videoInfo?.isLike ?: 0) == 1) {
                ivHate.visibility = View.INVISIBLE
            } else {
                ivHate.visibility = View.VISIBLE
            }
            if ((data.videoInfo?.disLike ?: 0) == 1) {
                ivLike.visibility = View.INVISIBLE
            } else {
                ivLike.visibility = View.VISIBLE
            }
        }
    }

    /**
     * A function value of type (View) -> Unit, so it can be handed straight to the click helpers;
     * it holds the row's bean and click type from bind time.
     */
    inner class ShortPlayClickListener(
        private val adapter: PlayerListAdapter, val videoData: VideoDataBean?,
        private val clickType: Int
    ) : (View) -> Unit {
        /**
         * Forwards the view, the bound bean, the adapter and the click type to itemListener when
         * one is set.
         */
        fun onArrivalClicked(v: View?) {
            itemListener?.callback(v, videoData, adapter, clickType)
        }

        override fun invoke(v: View) = onArrivalClicked(v)
    }

    /**
     * Implemented by the screen that owns the adapter; clickType is one of the codes 0 to 6 set in
     * onBindViewHolder.
     */
    interface ActionListener {
        fun callback(v: View?, data: VideoDataBean?, adapter: PlayerListAdapter?, clickType: Int)
    }
}
