/*
 * Binds one RecyclerView adapter to four kinds of list, chosen once by viewType: grouped standings
 * (0), film comments with replies (1), message-center rows (2), and sport comments with replies
 * (any other value, including 3). The constructor registers the layouts and clickable child ids
 * for each row type. convert then branches on viewType, casts the item to that list's bean, and
 * branches again on the row's own item type to fill the views. Recycled holders keep their old
 * state, so several branches reset avatars, visibilities, texts and backgrounds before setting
 * them. The payload overload refreshes only the counters and like icon of sport comments, and
 * addChildData and clear edit the backing list in place.
 */
package app.adapter

import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import base.BaseMultiAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.gson.Gson
import com.nornelix.daqiandy.bean.FilmUnlockExtendBean
import com.nornelix.daqiandy.bean.MultiItemFilmCommentItem
import com.nornelix.daqiandy.bean.MultipleMessageItem
import com.nornelix.daqiandy.bean.MultipleSportCommendItem
import com.nornelix.daqiandy.bean.MultipleStandGroupBean
import com.nornelix.daqiandy.utils.DateUtils
import com.nornelix.daqiandy.widgets.MessageItemView
import com.hugewaves.vidiwave.R
import compat.ColorCompat
import logging.LogUtil as LogUtils
import format.NumberFormatter
import app.util3.AppHelper

class MultiItemAdapter2: BaseMultiAdapter<Any> {
    // Selects which kind of list this adapter binds
    val viewType:Int
    /**
     * Registers layouts by row type. viewType 3 gets the four comment layouts. Every other value,
     * including 0, 1 and 2, gets the four message-list layouts.
     */
    constructor(viewType:Int,list: ArrayList<Any>):super(list){
        this.viewType=viewType
        when(viewType){
            3->{
                addItemType(0, R.layout.rlv_sport_parent_item)
                addItemType(1, R.layout.rlv_sport_comment_child_item)
                addItemType(2, R.layout.rlv_comment_more_item)
                addItemType(3, R.layout.rlv_film_comment_item)
                // Child clicks are reported only for these ids. In comment lists that means the
                // like and report areas.
                addChildClickViewIds(R.id.llLike,R.id.llReport)
            }
            else->{
                addItemType(0, R.layout.rlv_message_list_item)
                addItemType(1, R.layout.rlv_message_list_reply_item)
                addItemType(2, R.layout.rlv_message_list_like_item)
                addItemType(3, R.layout.rlv_message_list_helper_item)
                // In the message list, the avatar and the ct_play area are the clickable children.
                addChildClickViewIds(R.id.img_head,R.id.ct_play)
            }
        }

    }
    /**
     * Only stores viewType. It registers no item layouts and no child-click ids, so any row type
     * bound through this constructor has no layout from this class.
     */
    constructor(viewType:Int,list: ArrayList<Any>,debug:Boolean):super(list){
        this.viewType=viewType
    }
    /**
     * Full bind for a row. The outer when picks the bean class from viewType, so every item in the
     * list must be of that class or the cast throws ClassCastException. The inner when then picks
     * the row layout.
     */
    override fun convert(holder: BaseViewHolder, item: Any) {
        when(viewType){
            0->{
                // Standings groups: item type 0 is a header row, and item type 1 holds a nested
                // list of team stats.
                val item=item as MultipleStandGroupBean
                holder?.apply {
                    when(itemViewType){
                        0->{
                            holder.setText(R.id.tv_title,item.groupTitle)
                            // The divider shows only from adapter position 2 on. For example, a
                            // header at position 0 or 1 hides it, and one at position 5 shows it.
                            holder.setVisible(R.id.view_line, holder.absoluteAdapterPosition > 1)
                        }
                        1->{
                            val rlvTeam=getView<RecyclerView>(R.id.rlv_team)
                            // A new nested adapter and layout manager are made on every bind. A
                            // null teamStats becomes an empty list, so the inner list just shows
                            // no rows.
                            val rlvAdapter = MultiItemAdapter(R.layout.rlv_cricket_stand_item, item.teamStats?.toMutableList() ?: mutableListOf(),10)
                            rlvTeam.layoutManager = LinearLayoutManager(context)
                            rlvTeam.adapter=rlvAdapter
                        }
                    }
                }
            }
            1->{
                // Film comments: item type 1 is a top-level comment taken from parentData, and
                // item type 2 is a reply taken from childData. Other types leave the holder
                // unchanged.
                val item=item as MultiItemFilmCommentItem
                val sportsUsrRes=R.mipmap.icon_user_head
                when (item.itemType) {
                    1 -> {
                        val userName =
                            item.parentData?.nickname
                        val userImage = item.parentData?.userImg

                        val tvUserHeadDefault = holder.getView<TextView>(R.id.tvUserHeadDefault)
                        // With no avatar URL, the first character of the nickname stands in. For
                        // example, "Lina" shows "L", and a null nickname leaves the text null.
                        if (userImage == null || userImage.isEmpty()) {
                            tvUserHeadDefault.text = userName?.take(1)
                            tvUserHeadDefault.visibility = View.VISIBLE
                            // Clears any drawable left by a previous row, so a recycled holder
                            // does not show another user's avatar behind the letter.
                            holder.getView<ImageView>(R.id.ivUserAvatar).setImageDrawable(null)
                        } else {
                            AppHelper.loadImage(
                                holder.getView<ImageView>(R.id.ivUserAvatar),
                                context, item.parentData?.userImg, sportsUsrRes, 32
                            )
                            // A loaded avatar hides the letter placeholder, which may still be
                            // visible from an earlier row without an image.
                            tvUserHeadDefault.visibility = View.GONE
                        }
                        holder.setText(R.id.tvUserName, item.parentData?.nickname)
                        holder.setText(R.id.tvCommentContent,item.parentData?.content)
                        holder.setText(R.id.tvReplyTime,
                            DateUtils.getRelativeTimeWithDate(
                                context,
                                item.parentData?.deployDate
                            )
                        )
                    }

                    2 -> {
                        val userImage = item.childData?.userImg
                        if(userImage.isNullOrEmpty()){
                            val tvUserHeadDefault = holder.getView<TextView>(R.id.tvReplyUserHeadDefault)
                            tvUserHeadDefault.text=item.childData?.nickname?.take(1)
                            tvUserHeadDefault.visibility = View.VISIBLE
                            holder.getView<ImageView>(R.id.ivReplyUserAvatar).setImageDrawable(null)
                        } else {
                            AppHelper.loadImage(
                                holder.getView<ImageView>(R.id.ivReplyUserAvatar), context, item.childData?.userImg, sportsUsrRes, 32
                            )
                            holder.getView<TextView>(R.id.tvReplyUserHeadDefault).visibility = View.GONE
                        }

                        holder.setText(R.id.tvUserName, item.childData?.nickname)
                        val tvReplyContent = holder.getView<TextView>(R.id.tv_reply_user)
                        val replyUserInfo = item.childData?.replyUserInfo
                        // The "@nickname:" prefix goes into its own TextView, shown only for
                        // replies aimed at a user. In both branches the content itself goes into
                        // tvCommentContent.
                        if(replyUserInfo!=null) {
                            holder.setText(R.id.tvCommentContent, item.childData?.content.toString())
                            tvReplyContent.text = "@"+replyUserInfo.nickName+":"
                            tvReplyContent.visibility = View.VISIBLE
                            }else{
                            holder.setText(R.id.tvCommentContent, item.childData?.content.toString())
                            tvReplyContent.visibility = View.GONE
                        }
                        holder.setText(R.id.tvReplyTime,
                            DateUtils.getRelativeTimeWithDate(
                                context,
                                item.childData?.deployDate
                            )
                        )
                    }

                    else -> {
                    }
                }
            }
            2->{
                // Message center: item type 0 is a group entry, 1 a reply notice, 2 a like notice
                // and 3 a system or unlock notice. These match the four message layouts registered
                // in the constructor.
                val item=item as MultipleMessageItem
                val sportsIconRes=R.mipmap.icon_user_head
                when (item.itemType) {
                    0 -> {
                        val imgTypeN=holder.getView<MessageItemView>(R.id.miv_type)
                        val ctRoot=holder.getView<LinearLayout>(R.id.item_root)
                        // Reset to transparent on each bind, because group id 7 sets a darker
                        // background and the holder may be reused for another group.
                        ctRoot.setBackgroundColor(ColorCompat.getColor(context,R.color.transparent))
                        item.bean?.let {
                            AppHelper.loadRoundedImageWithDefaults(imgTypeN.img,context,it.img,4)
                        }
                        // Subtext and time are blanked first. Only ids 3 to 7 with a latestMessage
                        // fill them again, so other groups never keep old values.
                        imgTypeN.setSubText(
                            ""
                        )
                        imgTypeN.setTime("")

                        // Groups 1 and 2 use the first style, with a numeric badge. Groups 3 to 7
                        // use the second style, with the latest message title, its relative time
                        // and a red dot. Any other id keeps only the cleared texts and the icon.
                        when(item.bean?.id){
                            1L -> {
                                imgTypeN.type1Name.text = item.bean?.displayName
                                imgTypeN.setGroupType1(true)
                                // unreadCount must be non-null for ids 1 to 7, or the !! throws.
                                // The badge shows only when the count is above zero. For example,
                                // 3 shows "3", while 0 hides the badge but still passes "0".
                                if (item.bean?.unreadCount!! > 0) {
                                    imgTypeN.setNumText(true, item.bean?.unreadCount.toString())
                                } else {
                                    imgTypeN.setNumText(false, item.bean?.unreadCount.toString())
                                }
                            }
                            2L -> {
                                imgTypeN.type1Name.text = item.bean?.displayName
                                imgTypeN.setGroupType1(true)
                                if (item.bean?.unreadCount!! > 0) {
                                    imgTypeN.setNumText(true, item.bean?.unreadCount.toString())
                                } else {
                                    imgTypeN.setNumText(false, item.bean?.unreadCount.toString())
                                }
                            }
                            3L -> {
                                imgTypeN.type2Name.text = item.bean?.displayName
                                imgTypeN.setGroupType1(false)
                                val latestMessage = item.bean?.latestMessage
                                if(latestMessage!=null){
                                imgTypeN.setSubText(
                                    latestMessage!!.title
                                )
                                    imgTypeN.setTime(DateUtils.getRelativeTimeFull(context,latestMessage!!.createdTime))
                                }
                                // The red dot replaces the number for these groups. It is shown
                                // for any unread count above zero, and no number is displayed.
                                imgTypeN.setRedVisible(item.bean?.unreadCount!! > 0)
                            }
                            4L -> {
                                imgTypeN.type2Name.text = item.bean?.displayName
                                imgTypeN.setGroupType1(false)
                                val latestMessage = item.bean?.latestMessage
                                if(latestMessage!=null){
                                    imgTypeN.setSubText(
                                        latestMessage!!.title
                                    )
                                    imgTypeN.setTime(DateUtils.getRelativeTimeFull(context,latestMessage!!.createdTime))
                                }
                                imgTypeN.setRedVisible(item.bean?.unreadCount!! > 0)
                            }
                            5L -> {
                                imgTypeN.type2Name.text = item.bean?.displayName
                                imgTypeN.setGroupType1(false)
                                val latestMessage = item.bean?.latestMessage
                                if(latestMessage!=null){
                                    imgTypeN.setSubText(
                                        latestMessage!!.title
                                    )
                                    imgTypeN.setTime(DateUtils.getRelativeTimeFull(context,latestMessage!!.createdTime))
                                }
                                imgTypeN.setRedVisible(item.bean?.unreadCount!! > 0)
                            }
                            6L->{
                                imgTypeN.type2Name.text = item.bean?.displayName
                                imgTypeN.setGroupType1(false)
                                val latestMessage = item.bean?.latestMessage
                                if(latestMessage!=null){
                                    imgTypeN.setSubText(
                                        latestMessage!!.title
                                    )
                                    imgTypeN.setTime(DateUtils.getRelativeTimeFull(context,latestMessage!!.createdTime))
                                }
                                imgTypeN.setRedVisible(item.bean?.unreadCount!! > 0)
                            }
                            7L -> {
                                imgTypeN.type2Name.text = item.bean?.displayName
                                imgTypeN.setGroupType1(false)
                                val latestMessage = item.bean?.latestMessage
                                if(latestMessage!=null){
                                    imgTypeN.setSubText(
                                        latestMessage!!.title
                                    )
                                    imgTypeN.setTime(DateUtils.getRelativeTimeFull(context,latestMessage!!.createdTime))
                                }
                                imgTypeN.setRedVisible(item.bean?.unreadCount!! > 0)
                                // Group 7 is the only entry given a non-transparent row
                                // background. This is why the reset at the top of this branch is
                                // needed.
                                ctRoot.setBackgroundColor(ColorCompat.getColor(context,R.color.color_36302e))
                            }
                        }
                    }

                    // Reply notice: the whole row binds only when reply is non-null. Otherwise the
                    // holder keeps whatever it last showed.
                    1 -> {
                        val reply = item.reply
                        if (reply != null) {
                            holder.setText(R.id.tv_title, reply.title)
                            val tvHeadDefault=holder.getView<TextView>(R.id.tvHeadDefault)

                            val userImg=reply.userImg
                            // Same avatar fallback as the comment rows: the first letter of the
                            // nickname, with the image cleared. Otherwise the image loads with the
                            // default head icon as placeholder.
                            if(userImg.isNullOrEmpty()){
                                tvHeadDefault.text=reply.nickname?.take(1)
                                tvHeadDefault.visibility=View.VISIBLE
                                holder.getView<ImageView>(R.id.img_head).setImageDrawable(null)
                            }else
                            {
                                val imgHead= holder.getView<ImageView>(R.id.img_head)

                                AppHelper.loadImage(imgHead,
                                    context, reply.userImg,
                                    sportsIconRes, 32)
                                tvHeadDefault.visibility=View.GONE
                            }
                            holder.setText(R.id.tv_content, reply.content)
                            holder.setText(R.id.tv_name, reply.nickname)
                            holder.setText(R.id.tv_time,
                                DateUtils.getRelativeTimeFull(
                                    context,
                                    reply.createdTime
                                )
                            )
                        }
                    }

                    // Like notice: same as the reply notice, except no tv_content is set, since
                    // the like layout shows only title, name, avatar and time.
                    2 -> {
                        val reply = item.reply
                        if (reply != null) {
                            holder.setText(R.id.tv_title, reply.title)
                            holder.setText(R.id.tv_name, reply.nickname)
                            val tvHeadDefault=holder.getView<TextView>(R.id.tvHeadDefault)

                            val userImg=reply.userImg
                            if(userImg.isNullOrEmpty()){
                                tvHeadDefault.text=reply.nickname?.take(1)
                                tvHeadDefault.visibility=View.VISIBLE
                                holder.getView<ImageView>(R.id.img_head).setImageDrawable(null)
                            }else
                            {
                               val imgHead= holder.getView<ImageView>(R.id.img_head)

                                 AppHelper.loadImage(imgHead,
                                     context, reply.userImg,
                                     sportsIconRes, 32)
                                 tvHeadDefault.visibility=View.GONE
                                }
                            holder.setText(R.id.tv_time,
                                DateUtils.getRelativeTimeFull(
                                    context,
                                    reply.createdTime
                                )
                            )
                        }

                    }

                    // The two containers sit in one layout and exactly one is visible.
                    // ct_film_unlock holds the unlock card, and ct_root holds the plain notice.
                    3 -> {
                        val ctFilmUnlock = holder.getView<ConstraintLayout>(R.id.ct_film_unlock)
                        val ctRoot = holder.getView<ConstraintLayout>(R.id.ct_root)
                        // Only redirectCategory 18 gets the unlock card. Every other value,
                        // including null, takes the plain notice branch.
                        if (item.messageInfo?.redirectCategory == 18) {
                            ctRoot.visibility = View.GONE
                            ctFilmUnlock.visibility = View.VISIBLE
                            item.messageInfo?.let {
                                // A missing extendData returns out of convert entirely, because
                                // let is inline. The unlock card stays visible, but its texts and
                                // cover are not set for this row.
                                val extendData = it.extendData ?: return
                                LogUtils.logInfoTagged("extendData==="+extendData)
                                // extendData is parsed as JSON on every bind with a new Gson.
                                // Malformed JSON makes fromJson throw out of convert.
                                val extendBean = Gson().fromJson<FilmUnlockExtendBean>(
                                    extendData,
                                    FilmUnlockExtendBean::class.java
                                )
                                holder.setText(R.id.tv_unlock_title, item.messageInfo?.title)
                                holder.setText(R.id.tv_unlock_content, item.messageInfo?.content)

                                val imgCover = holder.getView<ImageView>(R.id.img_cover)
                                AppHelper.loadCoverImage(
                                    imgCover,
                                    context,
                                    extendBean.coverHorizontalImage ?: "",
                                    0,
                                    0,
                                    100
                                )

                                holder.setText(R.id.tv_film_name, extendBean.title)

                                val score = extendBean.score
                                val country = extendBean.countries?.firstOrNull()
                                val type = extendBean.tags?.firstOrNull()
                                val year = extendBean.publishTime?.let { DateUtils.getYear(it) }
                                // Null parts print as "null" through the string template. For
                                // example, score 8.5, country "US", year 2020 and tag "Drama" give
                                // "8.5 / US / 2020 / Drama".
                                val spannableString = SpannableString("$score / $country / $year / $type")

                                val color = ColorCompat.getColor(context,R.color.message_unlock_score_txt)
                                val colorSpan = ForegroundColorSpan(color)
                                // Colors only the leading score. Its length comes from the same
                                // toString the template used, so in the example above the span
                                // covers indices 0 to 3, that is "8.5".
                                spannableString.setSpan(colorSpan, 0, extendBean.score.toString().length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                                holder.setText(R.id.tv_film_type,spannableString)


                                holder.setText(
                                    R.id.tv_film_date,
                                    DateUtils.getRelativeTimeShort(
                                        context,
                                        item.messageInfo?.createdTime
                                    )
                                )
                            }

                        } else {
                            ctRoot.visibility = View.VISIBLE
                            ctFilmUnlock.visibility = View.GONE
                            item.messageInfo?.let {
                                holder.setText(R.id.tv_title, it?.title)
                                holder.setText(R.id.tv_content, it.content)
                                val imgFilm=holder.getView<ImageView>(R.id.img)
                                // Only the first image is shown. A null or empty list hides the
                                // ImageView, so a recycled holder does not keep an old picture.
                                if(it.images.isNullOrEmpty()){
                                    imgFilm.visibility=View.GONE
                                }else{
                                    imgFilm.visibility=View.VISIBLE
                                    AppHelper.loadImageSafe(imgFilm, context,it.images!!.get(0), R.drawable.ic_big_img_empty, 327)
                                }

                                holder.setText(R.id.tv_time,
                                    DateUtils.getRelativeTimeFull(
                                        context,
                                        it.createdTime
                                    )
                                )
                            }
                        }
                    }

                    else -> {
                    }
                }
            }
            else->{
                // Sport comments: item type 0 is a top-level comment from parentData, and 1 is a
                // reply from childData. This is also the branch used for viewType 3 and any value
                // other than 0, 1 and 2.
                val item=item as MultipleSportCommendItem
                val sportsUsrRes=R.mipmap.icon_user_head
                when (item.itemType) {
                    0 -> {
                        item.parentData?.let {
                            AppHelper.loadImage(
                                holder.getView<ImageView>(R.id.ivUserAvatar),
                                context, it.userImg, sportsUsrRes, 32
                            )
                            holder.setText(R.id.tvUserName, it.nickname)
                            val tvComment = holder.getView<TextView>(R.id.tvCommentContent)
                            // The comment text is shown only when content is non-null and
                            // non-empty. An image-only comment hides the text view instead of
                            // leaving a blank line.
                            if (it.content != null && it.content!!.isNotEmpty() && it.content!!.length > 0) {
                                tvComment.text = it.content
                                tvComment.visibility = View.VISIBLE
                            } else {
                                tvComment.visibility = View.GONE
                            }
                            val img = holder.getView<ImageView>(R.id.img)
                            // Only the first image's imgUrl is loaded. A null or empty list hides
                            // the image.
                            if (null == it.imgs) {
                                img.visibility = View.GONE
                            } else {
                                if (it.imgs!!.isNotEmpty()) {
                                    img.visibility = View.VISIBLE

                                    AppHelper.loadImageSafe(
                                        img,
                                        context,
                                        it.imgs!![0].imgUrl,
                                        R.drawable.ic_big_img_empty,
                                        112
                                    )
                                } else
                                    img.visibility = View.GONE
                            }
                            holder.setText(R.id.tvReplyTime,
                                DateUtils.getRelativeTimeShort(
                                    context,
                                    it.deployDate
                                )
                            )

                            // Counts go through NumberFormatter.formatCount, and a null count
                            // shows the plain string "0".
                            holder.setText(R.id.tvLike, it.thumbsUpCount?.let { count -> NumberFormatter.formatCount(count) }?:0.toString())
                            holder.setText(R.id.tvMsg, it.replyCount?.let { count -> NumberFormatter.formatCount(count) }?:0.toString())

                            val imgLike = holder.getView<ImageView>(R.id.imgLike)
                            // The like icon is selected when isThumbsUp is null or any non-zero
                            // value, and unselected only for exactly 0. For example, 1 gives
                            // selected and 0 gives unselected.
                            imgLike.isSelected = it.isThumbsUp == null || it.isThumbsUp != 0
                        }
                    }

                    1 -> {
                        // Unlike the parent row, replies have no image and no hidden-text case.
                        // The content is always set, either styled or plain.
                        item.childData?.let {
                            AppHelper.loadImage(
                                holder.getView<ImageView>(R.id.ivReplyUserAvatar),
                                context, it.userImg, sportsUsrRes, 32
                            )
                            holder.setText(R.id.tvUserName, it.nickname)
                            holder.setText(R.id.tvReplyTime,DateUtils.getRelativeTimeShort(
                                    context,
                                    it.deployDate
                                )
                            )

                            holder.setText(R.id.tvLike, it.thumbsUpCount?.let { count -> NumberFormatter.formatCount(count) }?:0.toString())
                            holder.setText(R.id.tvMsg, it.replyCount?.let { count -> NumberFormatter.formatCount(count) }?:0.toString())

                            it.replyUserInfo?.let { user ->
                                val name = "@" + user.nickName + ":"
                                // The built text is "Re " + "@nick:" + content. For nickname "Ann"
                                // and content "ok" this gives "Re @Ann:ok".
                                val requireContent = "Re " + name + it.content
                                // 使用Span标识@昵称
                                val spannableString = SpannableString(requireContent)
                                // 设置前景颜色Span
                                val foregroundColorSpan = ForegroundColorSpan(
                                    ColorCompat.getColor(context,R.color.sport_video_comment_name)
                                )
                                // 3 is the length of the "Re " prefix, so the span starts at the
                                // "@". For example, name "@Ann:" has length 5, so the span covers
                                // indices 3 to 8, which is exactly "@Ann:".
                                val handleNameStartIndex = 3
                                spannableString.setSpan(
                                    foregroundColorSpan,
                                    handleNameStartIndex, handleNameStartIndex + name.length,
                                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                                )

                                holder.setText(R.id.tvCommentContent, spannableString)
                            } ?: holder.setText(R.id.tvCommentContent, it.content)

                            val imgLike = holder.getView<ImageView>(R.id.imgLike)
                            imgLike.isSelected = it.isThumbsUp == null || it.isThumbsUp != 0
                        }
                    }
                }
            }
        }
    }

    /**
     * Partial bind used when an item is changed with a payload. For viewType 3 it rewrites only
     * the like count, reply count and like icon, so the avatar, text and image already on screen
     * are left as they are.
     */
    override fun convert(holder: BaseViewHolder, item: Any, payloads: List<Any>) {
        when(viewType){
            3->{
            val item=item as MultipleSportCommendItem
            // The payload goes to the base class first. The counters below are then rewritten from
            // the item's current fields, whatever the payload holds.
            super.convert(holder, item, payloads)

            when (item.itemType) {
                0 -> {
                    item.parentData?.let {


                        holder.setText(R.id.tvLike, it.thumbsUpCount?.let { count -> NumberFormatter.formatCount(count) }?:0.toString())
                        holder.setText(R.id.tvMsg, it.replyCount?.let { count -> NumberFormatter.formatCount(count) }?:0.toString())

                        val imgLike = holder.getView<ImageView>(R.id.imgLike)
                        // Same rule as the full bind: null or non-zero counts as liked, and only 0
                        // counts as not liked.
                        imgLike.isSelected = it.isThumbsUp == null || it.isThumbsUp != 0;

                    }
                }

                1 -> {
                    item.childData?.let {


                        holder.setText(R.id.tvLike, it.thumbsUpCount?.let { count -> NumberFormatter.formatCount(count) }?:0.toString())
                        holder.setText(R.id.tvMsg, it.replyCount?.let { count -> NumberFormatter.formatCount(count) }?:0.toString())

                        val imgLike = holder.getView<ImageView>(R.id.imgLike)
                        imgLike.isSelected = it.isThumbsUp == null || it.isThumbsUp != 0;

                    }
                }
            }


        }
            else->{
                // Lists other than viewType 3 leave payload handling entirely to the base class.
                super.convert(holder, item, payloads)
            }
        }



    }

    /** Inserts a new reply [item] directly below the row at [position] (the row it answers). */
    fun addChildData(position: Int, item: MultiItemFilmCommentItem) {
        // The reply lands right after its parent. For example, a parent at 4 puts the reply at 5,
        // and later rows shift down by one. A parent in the last row makes position + 1 equal
        // data.size, which appends the reply.
        addData(position + 1, item)
    }

    /** Drops every row from [position] on; the rows before it stay. */
    fun clear(position: Int) {
        // Nothing to drop when position is at or past the end. This also keeps subList from being
        // called with a start beyond the list size.
        if (position >= data.size) return
        // subList is a view of data, so clearing it removes the rows from the adapter's own list.
        // For example, with 10 rows, clear(6) removes indices 6 to 9 and leaves 6.
        data.subList(position, data.size).clear()
        // Redraws the whole list rather than notifying a removed range.
        notifyDataSetChanged()
    }
}
