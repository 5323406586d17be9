/*
 * Binds many unrelated list rows with one RecyclerView adapter, and the itemType fixed at
 * construction picks both the bean class and the binding branch for every row. convert casts each
 * item to the class its branch expects, so one list must hold items of that single class, and the
 * final else branch treats every other type as a sports schedule row. The payload overload
 * refreshes only the schedule subscription (type 29) and the cricket match card (type 9). Branches
 * read shared state: the signed-in user from UserSession for ownership checks, a game-center
 * cache, the language preference and the region. Private bind helpers hold the longer per-type
 * logic.
 */
package app.adapter

import android.graphics.Color
import android.os.Build
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.text.style.DynamicDrawableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import com.airbnb.lottie.LottieAnimationView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.nornelix.base.bean.SearchKeyWord
import com.nornelix.base.bean.User
import com.nornelix.daqiandy.app.AppContextHelper
import com.nornelix.daqiandy.app.DqApplication
import com.nornelix.daqiandy.bean.BottomSelectItemBean
import com.nornelix.daqiandy.bean.CategoryContentBean
import com.nornelix.daqiandy.bean.Channel
import com.nornelix.daqiandy.bean.CountryBean
import com.nornelix.daqiandy.bean.CricketHotMatchBean
import com.nornelix.daqiandy.bean.CricketStandBean
import com.nornelix.daqiandy.bean.FansBean
import com.nornelix.daqiandy.bean.FilmCommentBean
import com.nornelix.daqiandy.bean.FilmRankBean
import com.nornelix.daqiandy.bean.GameBean
import com.nornelix.daqiandy.bean.LanguagePreference
import com.nornelix.daqiandy.bean.LiveTvChannelSearch
import com.nornelix.daqiandy.bean.MatchSeriesBean
import com.nornelix.daqiandy.bean.ParentalDetail
import com.nornelix.daqiandy.bean.PlatformBean
import com.nornelix.daqiandy.bean.ScheduleBean
import com.nornelix.daqiandy.bean.SearchWorkerKeyWord
import com.nornelix.daqiandy.bean.SeasonEpisodeBean
import com.nornelix.daqiandy.bean.SpeedBean
import com.nornelix.daqiandy.bean.SportComment
import com.nornelix.daqiandy.bean.WatchHistoryType
import com.nornelix.daqiandy.bean.WorksBean
import com.nornelix.daqiandy.config.ConfigKeys
import com.nornelix.daqiandy.config.GameConfigCache
import com.nornelix.daqiandy.room.entity.SearchHistoryEntity
import com.nornelix.daqiandy.ui.charactertopic.StringUtil
import com.nornelix.daqiandy.utils.DateUtils
import com.nornelix.daqiandy.utils.RegionUtils
import com.nornelix.daqiandy.widgets.CricketCircularImageView
import com.nornelix.daqiandy.widgets.DINMittelschriftStdTextView
import com.nornelix.daqiandy.widgets.ImageLoadTarget
import com.nornelix.daqiandy.widgets.ScaledImageSpan
import com.hugewaves.vidiwave.R
import com.chad.library.adapter.base.BaseQuickAdapter as RecyclerAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import app.camera3.ByteRateFormatter
import compat.ColorCompat
import androidx.constraintlayout.widget.ConstraintSet
import app.dispatch.AppHelpers
import app.logging2.AppHelper as AppUtils
import android.text.style.ImageSpan
import android.graphics.drawable.Drawable
import app.span.VerticalOffsetSpan
import app.store.UserSession
import app.text.TextHelper
import app.util3.AppHelper
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.NumberFormat
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.regex.Pattern
import kotlin.math.abs

/**
 * The primary constructor takes the row layout explicitly, so types other than those the secondary
 * constructor maps must pass their own layout here. itemType never changes after construction, so
 * every row in the list goes through the same convert branch. LoadMoreModule supplies the
 * loadMoreModule that loadMoreComplete forwards to.
 */
class MultiItemAdapter(
    layoutId: Int,
    data: MutableList<Any>?,
    val itemType: Int
) : RecyclerAdapter<Any, BaseViewHolder>(layoutId, data), LoadMoreModule {

    /** A comment's reply list that shows every reply it has ends its loading here. */
    fun loadMoreComplete() = loadMoreModule.loadMoreComplete()

    /** A reply list's callback (type 8): the comment fragment's dispatcher that a picked reply goes to. */
    var replyCallback: Any? = null

    /** The live chat (type 28): shows, in their order, the comments of [list] that it does not show yet. */
    fun checkLiveCommentByList(list: List<Any?>) {
        // Nulls are dropped first, then membership is checked with the items' equals against data
        // as it was before the append. A comment already shown is skipped, but two equal comments
        // inside the same incoming list are both added. Example: data [A, B] and list [B, C, null]
        // append only C.
        val missing = list.filterNotNull().filter { it !in data }
        // When nothing is new the adapter is left untouched and no insert is issued.
        if (missing.isNotEmpty()) addData(missing)
    }

    /**
     * Maps itemType to one of three layouts: 12 is the game grid, 15 the watch history row, and
     * every other value the live TV search channel row.
     */
    constructor(itemType: Int, data: ArrayList<Any>?) : this(
        when (itemType) {
            12 -> R.layout.rlv_game_item

            15 -> R.layout.rlv_mine_history_item

            else -> R.layout.rlv_live_tv_search_channel_item
        },
        data,
        itemType
    ) {
        // Only rows on the channel layout register img_attention as a child click target. The game
        // and history layouts have no such registration.
        if (itemType != 12 && itemType != 15) {
            addChildClickViewIds(R.id.img_attention)
        }
    }

    /**
     * Full bind. Each branch casts item without a check, so an item of the wrong class throws
     * ClassCastException here rather than showing a blank row.
     */
    override fun convert(holder: BaseViewHolder, item: Any) {
        when (itemType) {
            // Type 0 lists login platforms. For platform types 1, 2, 3, 4 and 7, a bound account
            // replaces the platform name with its nickname and shows its phone or email
            // underneath.
            0 -> {
                val bean = item as PlatformBean
                AppHelper.loadResourceImage(
                    holder.getView(R.id.img_platform),
                    context,
                    bean.imgResId
                )
                holder.setText(R.id.tv_platform_name, bean.name)
                val accountView = holder.getView<TextView>(R.id.tv_account)
                // The account line is hidden first because rows are recycled. It becomes visible
                // again only when an account is found for this platform type, and any other type
                // keeps it hidden.
                accountView.visibility = View.GONE
                when (bean.type) {
                    // Types 1, 4 and 7 read a stored User under their own key. They read from
                    // userStore when restoreUserStore() returns true and from defaultStore
                    // otherwise. Types 2 and 3 ask UserSession directly.
                    1 -> {
                        val user: User? = if (UserSession.restoreUserStore()) {
                            AppUtils.getObjectValue(UserSession.userStore, "account_phone", User::class.java) as User?
                        } else {
                            AppUtils.getObjectValue(UserSession.defaultStore, "account_phone", User::class.java) as User?
                        }
                        if (user != null) {
                            holder.setText(R.id.tv_platform_name, user.nickname)
                            accountView.text = user.mobile ?: ""
                            accountView.visibility = View.VISIBLE
                        }
                    }

                    2 -> {
                        val user: User? = UserSession.getGoogleAccount()
                        if (user != null) {
                            holder.setText(R.id.tv_platform_name, user.nickname)
                            accountView.text = user.email ?: ""
                            accountView.visibility = View.VISIBLE
                        }
                    }

                    3 -> {
                        val user: User? = UserSession.getFacebookAccount()
                        if (user != null) {
                            holder.setText(R.id.tv_platform_name, user.nickname)
                            accountView.text = user.email ?: ""
                            accountView.visibility = View.VISIBLE
                        }
                    }

                    4 -> {
                        val user: User? = if (UserSession.restoreUserStore()) {
                            AppUtils.getObjectValue(UserSession.userStore, "account_email", User::class.java) as User?
                        } else {
                            AppUtils.getObjectValue(UserSession.defaultStore, "account_email", User::class.java) as User?
                        }
                        if (user != null) {
                            holder.setText(R.id.tv_platform_name, user.nickname)
                            accountView.text = user.email ?: ""
                            accountView.visibility = View.VISIBLE
                        }
                    }

                    7 -> {
                        val user: User? = if (UserSession.restoreUserStore()) {
                            AppUtils.getObjectValue(UserSession.userStore, "account_whatsapp", User::class.java) as User?
                        } else {
                            AppUtils.getObjectValue(UserSession.defaultStore, "account_whatsapp", User::class.java) as User?
                        }
                        if (user != null) {
                            holder.setText(R.id.tv_platform_name, user.nickname)
                            accountView.text = user.mobile ?: ""
                            accountView.visibility = View.VISIBLE
                        }
                    }
                }
            }

            1 -> {
                val bean = item as BottomSelectItemBean
                holder.setText(R.id.tv_name, bean.name)
            }

            2 -> {
                val bean = item as MatchSeriesBean
                holder.setText(R.id.tv_name, bean.name)
            }

            // Uses the same platform layout as type 0 but never shows an account line, whatever is
            // stored.
            3 -> {
                val bean = item as PlatformBean
                AppHelper.loadResourceImage(
                    holder.getView(R.id.img_platform),
                    context,
                    bean.imgResId
                )
                holder.setText(R.id.tv_platform_name, bean.name)
                holder.getView<TextView>(R.id.tv_account).visibility = View.GONE
            }

            4 -> {
                val name = item as String
                holder.setText(R.id.tvItemName, name)
            }

            5 -> {
                val channel = item as Channel
                AppHelper.loadImage(
                    holder.getView(R.id.img_cover),
                    context,
                    channel.coverImage,
                    R.drawable.ic_channel_bg,
                    44
                )
                holder.setText(R.id.tv_name, channel.name)
            }

            6 -> {
                val channelSearch = item as LiveTvChannelSearch
                AppHelper.loadImage(
                    holder.getView(R.id.img_cover),
                    context,
                    channelSearch.coverImage,
                    R.drawable.ic_channel_bg,
                    36
                )
                holder.setText(R.id.tv_channel_name, channelSearch.categoryName)
                val name = channelSearch.name
                val searchStr = channelSearch.searchStr
                // Highlighting runs only when both the name and the search text are non-empty.
                // Otherwise the plain name is set in the else branch.
                if (!name.isNullOrEmpty() && !searchStr.isNullOrEmpty()) {
                    val spannableString = SpannableStringBuilder(name)
                    try {
                        val searchNameList: MutableList<String> = ArrayList<String>()
                        // The search text is split into single characters, so matching is per
                        // character rather than per word. Example: the name Star Sports with the
                        // search sp colors every s, S, p and P in the name, not only the run Sp.
                        for (i in 0..<searchStr.length) {
                            searchNameList.add(searchStr.substring(i, i + 1))
                        }
                        for (i in searchNameList.indices) {
                            // Each character is quoted, so every character matches literally.
                            val pattern = Pattern.compile("(?i)" + Pattern.quote(searchNameList[i]))
                            val matcher = pattern.matcher(name)
                            // Every occurrence of the character gets its own span. A position
                            // matched by two search characters simply carries two spans of the
                            // same color.
                            while (matcher.find()) {
                                spannableString.setSpan(
                                    ForegroundColorSpan(Color.parseColor("#FFE291")),
                                    matcher.start(),
                                    matcher.end(),
                                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                                )
                            }
                        }
                    } catch (e: Exception) {
                        // A failure from the regex or a span lands here. It is logged, and the
                        // spans set before it are still shown below.
                        AppUtils.logPlain("stringToHighLight-Error-------->$e")
                    }
                    holder.setText(R.id.tv_name, spannableString)
                } else {
                    holder.setText(R.id.tv_name, channelSearch.name)
                }
                // The attention icon's selected state mirrors attentionState. Its taps arrive
                // through the child click id registered in the secondary constructor.
                holder.getView<ImageView>(R.id.img_attention).isSelected = channelSearch.attentionState
            }

            7 -> bindMyFollowMovie(holder, item as WorksBean)

            8 -> {
                val bean = item as FilmCommentBean
                holder.setText(R.id.tvUserNameTop, bean.nickname)
                val tvCommentContent = holder.getView<TextView>(R.id.tvCommentContent)
                // A reply is prefixed with @, the reply target's nickname and two spaces.
                // TextHelper colors only that prefix, and the rest stays in the view's own color.
                if (bean.replyUserInfo != null) {
                    val replyNickName = "@" + bean.replyUserInfo?.nickName + "  "
                    val content = replyNickName + bean.content
                    TextHelper.setColoredSubstring(
                        tvCommentContent,
                        content,
                        replyNickName,
                        context.resources.getColor(R.color.film_detail_comment_content)
                    )
                } else {
                    holder.setText(R.id.tvCommentContent, bean.content)
                }
                val time = bean.deployDate
                holder.setText(
                    R.id.tv_comment_time,
                    DateUtils.getRelativeTimeShort(context, time)
                )
                val txDelete = holder.getView<View>(R.id.tv_delete_inner)
                val currentUser: User? = UserSession.getCurrentUser()
                // Delete is offered only on the viewer's own comments. With no signed-in user,
                // currentUser?.uid is null, so a comment whose uid is also null matches as well.
                if (bean.uid == currentUser?.uid) {
                    txDelete.visibility = View.VISIBLE
                } else {
                    txDelete.visibility = View.GONE
                }
                AppHelper.loadImage(
                    holder.getView(R.id.tvHeadDefaultTop),
                    context,
                    bean.userImg,
                    R.mipmap.icon_user_head,
                    32
                )
            }

            9 -> bindCricketMatch(holder, item)

            10 -> {
                val bean = item as CricketStandBean
                val tvNum = holder.getView<TextView>(R.id.tv_num)
                val imgHead = holder.getView<ImageView>(R.id.img_head)
                val tvName = holder.getView<TextView>(R.id.tv_name)
                val tvP = holder.getView<TextView>(R.id.tv_p)
                val tvW = holder.getView<TextView>(R.id.tv_w)
                val tvT = holder.getView<TextView>(R.id.tv_t)
                val tvL = holder.getView<TextView>(R.id.tv_l)
                val tvNrr = holder.getView<TextView>(R.id.tv_nrr)
                val tvPts = holder.getView<TextView>(R.id.tv_pts)
                val root = holder.getView<ConstraintLayout>(R.id.root)
                // Backgrounds alternate by absolute position, giving a striped table: even rows
                // use color_262835 and odd rows use color_2C2E3C.
                if (holder.getAbsoluteAdapterPosition() % 2 == 0) {
                    root.setBackgroundColor(
                        ColorCompat.getColor(
                            context,
                            R.color.color_262835
                        )
                    )
                } else {
                    root.setBackgroundColor(
                        ColorCompat.getColor(
                            context,
                            R.color.color_2C2E3C
                        )
                    )
                }
                tvName.setText(bean.teamName)
                // The rank shown is the position plus one, so the standings must already be in
                // rank order in data.
                tvNum.setText((holder.getAbsoluteAdapterPosition() + 1).toString())
                tvP.setText(bean.matchesPlayed)
                tvW.setText(bean.matchesWon)
                tvT.setText(bean.matchesTied)
                tvL.setText(bean.matchesLost)
                tvNrr.setText(bean.nrr)
                tvPts.setText(bean.points)
                AppHelper.loadImage(
                    imgHead,
                    context,
                    bean.teamLogo,
                    null,
                    24,
                    4
                )
            }

            11 -> bindFans(holder, item)

            12 -> {
                val bean = item as GameBean
                holder.setText(R.id.tv_game_name, bean.name)
                val hot = bean.hot
                // Heat above 1000 is shown in thousands, rounded up to one decimal, while 1000 and
                // below is shown as is. Example: 1234 divides to 1.234, ceils to 1.3 and shows as
                // 1.3k. 1000 stays 1000, and a null heat clears the text.
                val hotText: String? = if (hot != null) {
                    val decimal = BigDecimal(hot)
                    if (hot > 1000) {
                        decimal.divide(BigDecimal(1000)).setScale(1, RoundingMode.CEILING).toFloat().toString() + "k"
                    } else {
                        hot.toString()
                    }
                } else {
                    null
                }
                holder.setText(R.id.tv_hot, hotText)
                val imgView = holder.getView<ImageView>(R.id.img)
                val ctRoot = holder.getView<ConstraintLayout>(R.id.ct_root)
                // More than two games: square covers, otherwise wide covers
                if (data.size > 2) {
                    // Widths are dp scaled by display density. With more than two games the cover
                    // is 110 dp wide at 1:1; otherwise it is 172 dp at 172:110. The ConstraintSet
                    // is cloned from the current layout, so only the image ratio changes when it
                    // is applied.
                    imgView.layoutParams.width = (context.resources.displayMetrics.density * 110).toInt()
                    val constraints = ConstraintSet()
                    constraints.clone(ctRoot)
                    constraints.setDimensionRatio(R.id.img, "110:110")
                    constraints.applyTo(ctRoot)
                } else {
                    imgView.layoutParams.width = (context.resources.displayMetrics.density * 172).toInt()
                    val constraints = ConstraintSet()
                    constraints.clone(ctRoot)
                    constraints.setDimensionRatio(R.id.img, "172:110")
                    constraints.applyTo(ctRoot)
                }
                AppHelper.loadCornerImage(
                    imgView,
                    context,
                    bean.icon ?: "",
                    4,
                    R.drawable.ic_big_img_empty,
                    0,
                    true,
                    true,
                    true,
                    true,
                    true
                )
                // A nonzero stored game-center id marks the first row with the recently played
                // label. The default 0 means nothing is stored, and then the label stays hidden on
                // every row.
                val recentGame = AppUtils.getLongValueOrDefault(GameConfigCache.cache, GameConfigCache.gameCenterTidKey, 0L)
                if (holder.getAbsoluteAdapterPosition() == 0 && recentGame != 0L) {
                    holder.setVisible(R.id.tv_recently, true)
                } else {
                    holder.setVisible(R.id.tv_recently, false)
                }
            }

            // titleRes is a string resource id, so the resource overload of setText resolves it.
            13 -> {
                val preference = item as LanguagePreference
                holder.setText(R.id.tv_name, preference.titleRes)
            }

            14 -> bindChannel(holder, item)

            // Type 15 items are WatchHistoryType wrappers. The cast happens here, and the helper
            // receives the typed value.
            15 -> bindWorkHistoryType(holder, item as WatchHistoryType)

            16 -> bindParentalLevel(holder, item)

            17 -> bindPlatform(holder, item)

            18 -> bindFilmRankHome(holder, item)

            19 -> bindSearchKeyWord(holder, item)

            20 -> bindSearchWorkerKeyWord(holder, item)

            21 -> bindSearchHistoryKeyWord(holder, item)

            22 -> bindText(holder, item)

            23 -> bindCountry(holder, item)

            24 -> bindSeasonEpisodeItem(holder, item)

            25 -> bindPlatformItem(holder, item)

            26 -> bindCateMovie(holder, item)

            27 -> bindSpeedSelect(holder, item)

            28 -> {
                val comment = item as SportComment

                val textView = holder.getView<TextView>(R.id.textView)
                // The binding position is stored on the TextView under item_position and also on
                // the avatar span below, next to a reference to the TextView itself.
                textView.setTag(R.id.item_position, holder.getBindingAdapterPosition())
                val avatar = comment.userImg ?: ""
                val isPremium = comment.isPremium ?: false
                val nickname = comment.nickname ?: ""
                val content = comment.content?.let {
                    // Appends a zero-width space after each character the class matches, which
                    // excludes the listed surrogate and 2600-27BF ranges, then trims the trailing
                    // one. A zero-width space is a line-break opportunity, so long unbroken text
                    // can wrap between any two such characters. Example: abc becomes a, ZWSP, b,
                    // ZWSP, c.
                    Regex("([^\\uD83C-\\uDBFF\\uDC00-\\uDFFF\\u2600-\\u27BF])")
                        .replace(it) { match -> match.value + "\u200b" }
                        .trimEnd('\u200b')
                } ?: ""
                val position = holder.getBindingAdapterPosition()
                val ssContent = SpannableStringBuilder()

                // 1. 头像
                val dh = SpannableString(" ")
                // The default head drawable, sized to ScaledImageSpan.iconSize, is what the span
                // is built with. The Glide request below then targets the span with the real
                // avatar.
                val drawable = context.resources.getDrawable(R.mipmap.icon_user_head)
                // 设置头像大小
                val iconSize = ScaledImageSpan.iconSize
                drawable.setBounds(0, 0, iconSize, iconSize)
                // DynamicDrawableSpan.ALIGN_CENTER exists only from Android Q (API 29), so older
                // versions fall back to ALIGN_BOTTOM. The VIP badge below follows the same rule.
                val alignment =
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) DynamicDrawableSpan.ALIGN_CENTER else DynamicDrawableSpan.ALIGN_BOTTOM

                val span = ScaledImageSpan(drawable, alignment)

                // loaded is reset on every bind and set to true just before the request is built,
                // so at most one request starts per bind. The request also requires the span's
                // drawable to be null.
                span.loaded = false
                span.textView = textView
                span.position = position

                // 添加Glide异步加载逻辑
                val requestManager = Glide.with(context)
                if (!span.loaded && span.drawable == null) {
                    span.loaded = true
                    // The placeholder and error drawables get the same square iconSize bounds that
                    // the request overrides to, so every drawable the target may receive has one
                    // size.
                    val placeholder =
                        textView.getContext().getResources()
                            .getDrawable(R.drawable.ic_vip_film_user_avatar_normal)
                    placeholder.setBounds(0, 0, iconSize, iconSize)
                    val error = textView.getContext().getResources()
                        .getDrawable(R.mipmap.icon_user_head)
                    error.setBounds(0, 0, iconSize, iconSize)
                    // The request is forced to iconSize on both sides and circle-cropped. It goes
                    // to ImageLoadTarget wrapping the span rather than to an ImageView, because
                    // the avatar lives inside the text.
                    val builder = requestManager.asDrawable().load(avatar)
                        .placeholder(placeholder)
                        .error(error)
                        .override(iconSize, iconSize)
                        .circleCrop()
                    builder.into(ImageLoadTarget(span, 0) as com.bumptech.glide.request.target.Target<Drawable>)
                }

                // The single space in dh carries the image span. The plain space appended after it
                // separates the avatar from the badge or the name.
                dh.setSpan(span, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                ssContent.append(dh)
                ssContent.append(" ")

                // 3. vip
                if (isPremium) {
                    // Premium commenters get a 14 dp badge as a second one-character image span
                    // followed by a space. A null drawable skips the badge and adds no extra
                    // space.
                    val vipDrawable =
                        ColorCompat.getDrawable(context, R.drawable.ic_user_name_premium_vip)
                    if (vipDrawable != null) {
                        val idt = AppHelper.dpToPx(14f)
                        vipDrawable.setBounds(0, 0, idt.toInt(), idt.toInt())
                        val vipAlignment =
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) DynamicDrawableSpan.ALIGN_CENTER else DynamicDrawableSpan.ALIGN_BOTTOM
                        val vipCenterSpan = ImageSpan(vipDrawable, vipAlignment)
                        val vipSpannable = SpannableString(" ")
                        vipSpannable.setSpan(
                            vipCenterSpan,
                            0,
                            1,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        ssContent.append(vipSpannable)
                        ssContent.append(" ")
                    }
                }

                // 4. 用户名
                val nickNameStr: String = nickname + ": "
                // Name colors are checked in order: the viewer's own comment first, then premium,
                // then the default grey. An own premium comment therefore takes the own color,
                // color_84A7E1.
                val ssNick = SpannableString(nickNameStr)
                val currentUser: User? = UserSession.getCurrentUser()
                val nickColor = ColorCompat.getColor(
                    context,
                    if (comment.uid == currentUser?.uid) R.color.color_84A7E1
                    else if (comment.isPremium == true) R.color.color_FFE291
                    else R.color.color_92929B
                )
                ssNick.setSpan(
                    ForegroundColorSpan(nickColor),
                    0,
                    nickNameStr.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                // The same -4 dp offset, converted to pixels, is given to the body text below. The
                // avatar and badge spans get no offset.
                val nickname_offset = -AppHelper.dpToPx(4f).toInt()
                ssNick.setSpan(
                    VerticalOffsetSpan(nickname_offset),
                    0,
                    ssNick.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                ssContent.append(ssNick)

                // 5. 正文
                val ssContentStr = SpannableString(content)
                // Body text is white for other users and color_84A7E1 for the viewer's own
                // comment, the same color the own name uses.
                val contentColor = ColorCompat.getColor(
                    context,
                    if (comment.uid != currentUser?.uid) R.color.white else R.color.color_84A7E1
                )
                ssContentStr.setSpan(
                    ForegroundColorSpan(contentColor),
                    0,
                    content.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                val offset = -AppHelper.dpToPx(4f).toInt()
                ssContentStr.setSpan(
                    VerticalOffsetSpan(offset),
                    0,
                    content.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                ssContent.append(ssContentStr)
                // The whole chat line is set in one call, in this order: avatar span, optional
                // badge, colored name with a colon, then the body.
                textView.setText(ssContent)
            }

            else -> {
                // Every itemType without its own branch, including 29, binds a ScheduleBean.
                // status chooses finished (2), live (1) or upcoming (0) styling, and other
                // statuses leave the score area as last bound.
                val bean = item as ScheduleBean
                val defaultTeamIcon = R.drawable.ic_sport_home
                holder.setText(R.id.img_type1_name, bean.homeTeam?.name ?: "")
                holder.setText(R.id.img_type2_name, bean.awayTeam?.name ?: "")
                val startTime = bean.startTime
                if (startTime != null) {
                    // startTime is epoch milliseconds, formatted with the default locale and time
                    // zone. A null start time leaves tv_date as it was.
                    val date = SimpleDateFormat("HH:mm dd MMM,yy").format(Date(startTime))
                    holder.setText(R.id.tv_date, date)
                }
                AppHelper.loadImage(
                    holder.getView(R.id.img_type1),
                    context,
                    bean.homeTeam?.img,
                    defaultTeamIcon,
                    24
                )
                AppHelper.loadImage(
                    holder.getView(R.id.img_type2),
                    context,
                    bean.awayTeam?.img,
                    defaultTeamIcon,
                    24
                )
                val llSub = holder.getView<LinearLayout>(R.id.ll_sub)
                val llLive = holder.getView<LinearLayout>(R.id.ll_live)
                val tvHomeBout = holder.getView<TextView>(R.id.img_type1_bout)
                val tvAwayBout = holder.getView<TextView>(R.id.img_type2_bout)
                when (bean.status) {
                    2 -> {
                        holder.setText(R.id.tv_title, context.getString(R.string.sport_top_finish))
                        holder.setTextColor(R.id.img_type2_score, ColorCompat.getColor(context, R.color.color_C2C2CE))
                        holder.setTextColor(R.id.img_type1_score, ColorCompat.getColor(context, R.color.color_C2C2CE))
                        when (bean.matchType) {
                            // matchType 1 shows runs over outs and overs. Example: homeScore 180,
                            // homeOutNumber 5 and homeBoutNumber 20 give 180/5 and (20 OV). A null
                            // part becomes empty, so missing outs give 180/, and null overs keep
                            // the previous bout text.
                            1 -> {
                                val homeOutNumber = bean.homeOutNumber
                                holder.setText(
                                    R.id.img_type1_score,
                                    (bean.homeScore ?: "") + "/" + (homeOutNumber ?: "").toString()
                                )
                                val awayOutNumber = bean.awayOutNumber
                                holder.setText(
                                    R.id.img_type2_score,
                                    (bean.awayScore ?: "") + "/" + (awayOutNumber ?: "").toString()
                                )
                                tvHomeBout.visibility = View.VISIBLE
                                tvAwayBout.visibility = View.VISIBLE
                                if (bean.homeBoutNumber != null) {
                                    tvHomeBout.text = "(" + bean.homeBoutNumber + " OV)"
                                }
                                if (bean.awayBoutNumber != null) {
                                    tvAwayBout.text = "(" + bean.awayBoutNumber + " OV)"
                                }
                            }

                            // Types 2 and 3, which use the football and basketball title icons,
                            // show bare scores and remove the overs lines.
                            2, 3 -> {
                                holder.setText(R.id.img_type1_score, bean.homeScore)
                                holder.setText(R.id.img_type2_score, bean.awayScore)
                                tvHomeBout.visibility = View.GONE
                                tvAwayBout.visibility = View.GONE
                            }
                        }
                        // Finished matches hide both the subscribe area and the live area.
                        llSub.visibility = View.GONE
                        llLive.visibility = View.GONE
                    }

                    // Live rows format scores the same way as finished ones, but in
                    // sport_score_txt color and with ll_live shown.
                    1 -> {
                        holder.setText(R.id.tv_title, context.getString(R.string.sport_top_live))
                        holder.setTextColor(R.id.img_type2_score, ColorCompat.getColor(context, R.color.sport_score_txt))
                        holder.setTextColor(R.id.img_type1_score, ColorCompat.getColor(context, R.color.sport_score_txt))
                        when (bean.matchType) {
                            1 -> {
                                val homeOutNumber = bean.homeOutNumber
                                holder.setText(
                                    R.id.img_type1_score,
                                    (bean.homeScore ?: "") + "/" + (homeOutNumber ?: "").toString()
                                )
                                val awayOutNumber = bean.awayOutNumber
                                holder.setText(
                                    R.id.img_type2_score,
                                    (bean.awayScore ?: "") + "/" + (awayOutNumber ?: "").toString()
                                )
                                tvHomeBout.visibility = View.VISIBLE
                                tvAwayBout.visibility = View.VISIBLE
                                if (bean.homeBoutNumber != null) {
                                    tvHomeBout.text = "(" + bean.homeBoutNumber + " OV)"
                                }
                                if (bean.awayBoutNumber != null) {
                                    tvAwayBout.text = "(" + bean.awayBoutNumber + " OV)"
                                }
                            }

                            2, 3 -> {
                                holder.setText(R.id.img_type1_score, bean.homeScore)
                                holder.setText(R.id.img_type2_score, bean.awayScore)
                                tvHomeBout.visibility = View.GONE
                                tvAwayBout.visibility = View.GONE
                            }
                        }
                        llSub.visibility = View.GONE
                        llLive.visibility = View.VISIBLE
                    }

                    0 -> {
                        holder.setText(R.id.tv_title, context.getString(R.string.sport_top_upcoming))
                        llLive.visibility = View.GONE
                        val imgSub = holder.getView<ImageView>(R.id.img_sub)
                        imgSub.visibility = View.VISIBLE
                        llSub.visibility = View.VISIBLE
                        val lav = holder.getView<LottieAnimationView>(R.id.lav_sub)
                        // When subStatus is not 1, the static subscribe icon shows. When it is 1,
                        // the Lottie animation replaces the icon and starts through post, after
                        // the current layout pass.
                        if (bean.subStatus != 1) {
                            lav.visibility = View.GONE
                            imgSub.visibility = View.VISIBLE
                        } else {
                            lav.visibility = View.VISIBLE
                            imgSub.visibility = View.GONE
                            lav.post { lav.playAnimation() }
                        }
                        // Upcoming matches have no score yet, so both sides show a padded dash in
                        // the muted color.
                        holder.setText(R.id.img_type1_score, "   -    ")
                        holder.setText(R.id.img_type2_score, "   -    ")
                        holder.setTextColor(R.id.img_type2_score, ColorCompat.getColor(context, R.color.color_C2C2CE))
                        holder.setTextColor(R.id.img_type1_score, ColorCompat.getColor(context, R.color.color_C2C2CE))
                    }
                }
                // The section title is shown only where the status changes from the previous item
                val tvTitle = holder.getView<TextView>(R.id.tv_title)
                // Neighbors are cast to ScheduleBean, so every item in data must be one. Example:
                // statuses [1, 1, 0] show titles on rows 0 and 2. INVISIBLE on row 1 keeps the
                // title's space so row heights stay equal.
                if (holder.adapterPosition == 0) {
                    tvTitle.visibility = View.VISIBLE
                } else if ((data[holder.adapterPosition - 1] as ScheduleBean).status !=
                    (data[holder.adapterPosition] as ScheduleBean).status
                ) {
                    tvTitle.visibility = View.VISIBLE
                } else {
                    tvTitle.visibility = View.INVISIBLE
                }
                // A matchType outside 1 to 3 leaves img_title_type unchanged.
                when (bean.matchType) {
                    1 -> AppHelper.loadResourceImage(
                        holder.getView(R.id.img_title_type),
                        context,
                        R.drawable.ic_sport_type_ipl
                    )

                    2 -> AppHelper.loadResourceImage(
                        holder.getView(R.id.img_title_type),
                        context,
                        R.drawable.ic_sport_type_football
                    )

                    3 -> AppHelper.loadResourceImage(
                        holder.getView(R.id.img_title_type),
                        context,
                        R.drawable.ic_sport_type_basketball
                    )
                }
                holder.setText(R.id.tv_sub_title, bean.leagueInfo?.name ?: "")
            }
        }
    }

    /**
     * Partial bind for notifyItemChanged calls that carry a payload. Only types 29 and 9 do extra
     * work; every other type defers to the base adapter.
     */
    override fun convert(holder: BaseViewHolder, item: Any, payloads: List<Any>) {
        when (itemType) {
            // The type 29 refresh updates only the subscribe icon and animation from subStatus and
            // leaves the rest of the schedule row as bound. It uses the same rule as the upcoming
            // branch of convert.
            29 -> {
                val bean = item as ScheduleBean
                super.convert(holder, bean, payloads)
                val imgSub = holder.getView<ImageView>(R.id.img_sub)
                val lav = holder.getView<LottieAnimationView>(R.id.lav_sub)
                if (bean.subStatus != 1) {
                    lav.visibility = View.GONE
                    imgSub.visibility = View.VISIBLE
                } else {
                    lav.visibility = View.VISIBLE
                    imgSub.visibility = View.GONE
                    lav.post { lav.playAnimation() }
                }
            }

            // The type 9 refresh rebinds the whole card through bindCricketMatch, so scores,
            // status and colors update without a full convert.
            9 -> {
                val bean = item as CricketHotMatchBean
                super.convert(holder, bean, payloads)
                AppUtils.logInfoTagged("payloads====" + bean)
                bindCricketMatch(holder, bean)
            }

            else -> super.convert(holder, item, payloads)
        }
    }

    /**
     * Shows one cricket match card in three layouts chosen by stage. After the stage branch, the
     * stream area, logos, names, series title, description and date range are bound for every
     * stage.
     */
    private fun bindCricketMatch(holder: BaseViewHolder, item: Any) {
        val bean = item as CricketHotMatchBean
        val default = R.drawable.ic_sport_default

        // UI 控件
        val groupType3 = holder.getView<Group>(R.id.group_type3)
        val groupType2 = holder.getView<Group>(R.id.group_type2)
        val groupType1 = holder.getView<Group>(R.id.group_type1)
        val groupLeftFinish = holder.getView<Group>(R.id.group_left_finish)
        val groupRightFinish = holder.getView<Group>(R.id.group_right_finish)
        val groupLeftLive = holder.getView<Group>(R.id.group_left_live)
        val groupRightLive = holder.getView<Group>(R.id.group_right_live)
        val leftRed = holder.getView<View>(R.id.left_red)
        val rightRed = holder.getView<View>(R.id.right_red)
        val imgLeft = holder.getView<CricketCircularImageView>(R.id.img_left)
        val imgRight = holder.getView<CricketCircularImageView>(R.id.img_right)
        val imgLive = holder.getView<LottieAnimationView>(R.id.img_live)
        val tvLeftName = holder.getView<TextView>(R.id.tv_left_name)
        val tvRightName = holder.getView<TextView>(R.id.tv_right_name)
        val tvTitle = holder.getView<TextView>(R.id.tv_title)
        val tvDate = holder.getView<TextView>(R.id.tv_date)
        val tvDes = holder.getView<TextView>(R.id.tv_des)
        val tvRunning = holder.getView<TextView>(R.id.tv_running)
        val tvTime = holder.getView<TextView>(R.id.tv_time)
        val llDes = holder.getView<LinearLayout>(R.id.ll_des)
        val tvLeftScore = holder.getView<TextView>(R.id.tv_left_score)
        val tvRightScore = holder.getView<TextView>(R.id.tv_right_score)
        val tvLeftBout = holder.getView<TextView>(R.id.tv_left_bout)
        val tvRightBout = holder.getView<TextView>(R.id.tv_right_bout)
        val tvLeftScore1 = holder.getView<TextView>(R.id.tv_left_score1)
        val tvRightScore1 = holder.getView<TextView>(R.id.tv_right_score1)
        val tvLeftBout1 = holder.getView<TextView>(R.id.tv_left_bout1)
        val tvRightBout1 = holder.getView<TextView>(R.id.tv_right_bout1)
        val llStream = holder.getView<LinearLayout>(R.id.ll_stream)
        val viewTop = holder.getView<View>(R.id.view_top)

        // stage 1 is live, 0 is not started and 2 is finished. Each branch sets every group's
        // visibility, so a recycled card never keeps another stage's views, and any other stage
        // changes no group.
        val stage = bean.stage

        // Type1 - live
        if (stage == 1) {

            groupType1.visibility = View.VISIBLE
            groupType2.visibility = View.GONE
            groupType3.visibility = View.GONE
            groupLeftFinish.visibility = View.GONE
            groupRightFinish.visibility = View.GONE
            groupLeftLive.visibility = View.VISIBLE
            groupRightLive.visibility = View.VISIBLE
            viewTop.visibility = View.VISIBLE
            // Each side's red marker shows only when that team's isLive is true. A null team
            // counts as not live.
            leftRed.visibility = if (bean.home?.isLive == true) View.VISIBLE else View.GONE
            rightRed.visibility = if (bean.away?.isLive == true) View.VISIBLE else View.GONE
            tvRunning.text = bean.status
            // A missing score or score info becomes a dash. For example, a null away team gives -
            // and (-).
            tvLeftScore.text = bean.home?.score ?: "-"
            tvLeftBout.text = "(" + (bean.home?.scoreInfo ?: "-") + ")"
            tvRightScore.text = bean.away?.score ?: "-"
            tvRightBout.text = "(" + (bean.away?.scoreInfo ?: "-") + ")"

            // The live animation shows only when status, trimmed, equals live ignoring case. Any
            // other running text keeps it hidden.
            if (bean.status?.trim().equals("live", true)) {
                imgLive.visibility = View.VISIBLE
            } else {
                imgLive.visibility = View.GONE
            }
        }
        // Type2 - not started
        else if (stage == 0) {

            groupType1.visibility = View.GONE
            groupType2.visibility = View.VISIBLE
            groupType3.visibility = View.GONE
            leftRed.visibility = View.GONE
            rightRed.visibility = View.GONE
            groupLeftFinish.visibility = View.GONE
            groupRightFinish.visibility = View.GONE
            groupLeftLive.visibility = View.GONE
            groupRightLive.visibility = View.GONE
            viewTop.visibility = View.GONE

            tvTime.text =
                if (bean.status == "SHOWTIME") {
                    val startTime = bean.startTime
                    if (startTime != null) {
                        if (DateUtils.isSameDay(startTime, System.currentTimeMillis())) {
                            StringUtil.concat3(
                                context.getString(R.string.cricket_today),
                                "\n",
                                DateUtils.formatTime(startTime, "hh:mm a")
                            )
                        } else {
                            DateUtils.formatTime(startTime, "hh:mm a")
                        }
                    } else {
                        ""
                    }
                } else {
                    bean.status
                }
        }
        // Type3 - finished
        else if (stage == 2) {

            groupType1.visibility = View.GONE
            groupType2.visibility = View.GONE
            groupType3.visibility = View.VISIBLE
            leftRed.visibility = View.GONE
            rightRed.visibility = View.GONE
            groupLeftFinish.visibility = View.VISIBLE
            groupRightFinish.visibility = View.VISIBLE
            groupLeftLive.visibility = View.GONE
            groupRightLive.visibility = View.GONE
            viewTop.visibility = View.VISIBLE

            tvLeftScore1.text = bean.home?.score ?: "-"
            tvLeftBout1.text = "(" + (bean.home?.scoreInfo ?: "-") + ")"
            tvRightScore1.text = bean.away?.score ?: "-"
            tvRightBout1.text = "(" + (bean.away?.scoreInfo ?: "-") + ")"

            val winnerId = bean.winnerTeamId
            // The side whose id equals winnerTeamId gets white score and name, and the other side
            // gets color_B3FFFFFF. Any mismatch highlights the away side, including a null winner
            // when the home id is not null.
            if (winnerId == bean.home?.id) {
                tvLeftScore1.setTextColor(
                    ColorCompat.getColor(
                        context,
                        R.color.white
                    )
                )
                tvLeftName.setTextColor(
                    ColorCompat.getColor(
                        context,
                        R.color.white
                    )
                )
                tvRightName.setTextColor(
                    ColorCompat.getColor(
                        context,
                        R.color.color_B3FFFFFF
                    )
                )
                tvRightScore1.setTextColor(
                    ColorCompat.getColor(
                        context,
                        R.color.color_B3FFFFFF
                    )
                )
            } else {
                tvRightName.setTextColor(
                    ColorCompat.getColor(
                        context,
                        R.color.white
                    )
                )
                tvRightScore1.setTextColor(
                    ColorCompat.getColor(
                        context,
                        R.color.white
                    )
                )
                tvLeftScore1.setTextColor(
                    ColorCompat.getColor(
                        context,
                        R.color.color_B3FFFFFF
                    )
                )
                tvLeftName.setTextColor(
                    ColorCompat.getColor(
                        context,
                        R.color.color_B3FFFFFF
                    )
                )
            }

        }

        // INVISIBLE rather than GONE keeps the stream area's space, so the card's layout is the
        // same with or without a stream.
        llStream.visibility = if (bean.hasStream == true) View.VISIBLE else View.INVISIBLE

        // Logos load only when the custom circular view exposes its inner img. A null img skips
        // loading for that side.
        imgLeft.img?.let { img ->
            AppHelper.loadImageSafe(
                img,
                context, bean.home?.logo,
                default,
                44
            )
        }

        tvLeftName.text = bean.home?.name

        imgRight.img?.let { img ->
            AppHelper.loadImageSafe(
                img,
                context, bean.away?.logo,
                default,
                44
            )
        }

        tvRightName.text = bean.away?.name

        tvTitle.text = bean.seriesName

        // round description
        if (bean.statusText.isNullOrEmpty()) {
            // The description row hides when statusText is null or empty and shows the text
            // otherwise.
            llDes.visibility = View.GONE
        } else {
            tvDes.text = bean.statusText
            llDes.visibility = View.VISIBLE
        }

        // date
        val start = bean.startDate
        val end = bean.endDate
        // A range within one day shows a single MMM dd,yyyy date. A longer range shows the start
        // as MMM dd, a dash, the end day as dd, a comma and the start year. If either date is
        // null, the date part is empty.
        val date = if (start != null && end != null) {
            if (DateUtils.isSameDay(start, end)) {
                DateUtils.formatTime(start, "MMM dd,yyyy")
            } else {
                DateUtils.formatTime(start, "MMM dd") + "-" + DateUtils.formatTime(end, "dd") + "," + DateUtils.getYear(start)
            }
        } else {
            ""
        }
        AppUtils.logInfoTagged("date====$date")

        // explain and the date are always joined with a comma, even when the date part is empty.
        tvDate.text = bean.explain + "," + date
    }

    /**
     * Binds a follower row: an avatar or initial, gender icon, how long ago the user joined, and a
     * follow button that reflects the current relation.
     */
    private fun bindFans(holder: BaseViewHolder, item: Any) {
        val fansBean = item as FansBean
        val imgHead = holder.getView<ImageView>(R.id.img_head)
        val tvHeadDefault = holder.getView<TextView>(R.id.tvHeadDefault)
        // With a non-empty avatar URL, the image loads and the letter badge hides. Without one,
        // the first character of the nickname is shown instead.
        if (!fansBean.avatar.isNullOrEmpty()) {
            fansBean.avatar?.let {
                AppHelper.loadImage(
                    imgHead,
                    context,
                    it,
                    R.mipmap.icon_user_head,
                    48
                )
            }
            tvHeadDefault.visibility = View.GONE
        } else {
            // Clearing first cancels any earlier request for this recycled view, so an old avatar
            // cannot arrive after the placeholder text is shown.
            Glide.with(context).clear(imgHead)
            imgHead.setImageDrawable(null)
            tvHeadDefault.visibility = View.VISIBLE
            tvHeadDefault.text = fansBean.nickname?.take(1)
        }
        holder.setText(R.id.tv_user_name, fansBean.nickname)
        val img_gender = holder.getView<ImageView>(R.id.img_gender)
        // Gender 0 hides the icon. A value outside 0 to 2 leaves the icon as last bound.
        when (fansBean.gender) {
            0 -> img_gender.visibility = View.GONE
            1 -> {
                img_gender.visibility = View.VISIBLE
                AppHelper.loadResourceImage(img_gender, context, R.drawable.ic_man)
            }

            2 -> {
                img_gender.visibility = View.VISIBLE
                AppHelper.loadResourceImage(img_gender, context, R.drawable.ic_woman)
            }
        }

        if (fansBean.registerTime == null) {
            holder.setText(
                R.id.tv_day,
                String.format(context.getString(R.string.personal_join_day), context.getString(R.string.user_just_joining))
            )
        } else {
            val currentTime = System.currentTimeMillis()
            // registerTime is epoch milliseconds. days is the number of whole 24-hour periods
            // since then, by integer division. A future registerTime gives a negative count, which
            // falls to the last branch.
            val difference = currentTime - fansBean.registerTime!!

            val days = difference / (1000 * 60 * 60 * 24)

            // 计算当前时间的“今天”和注册时间的“今天”，用于计算天数差异
            val currentTimeDateCalendar = Calendar.getInstance()
            currentTimeDateCalendar.setTimeInMillis(currentTime)
            val registerTimeDateCalendar = Calendar.getInstance()
            registerTimeDateCalendar.setTimeInMillis(fansBean.registerTime!!)

            val day: String
            // Over a year, the text is the full years plus months and days since the last
            // anniversary by day of year, split into 30-day blocks. For example, day 300 two
            // calendar years back (a 365-day year) against day 50 now gives 1 year, and 115 days
            // becomes 3 months and 25 days.
            if (days > 365) {
                val currentYear = currentTimeDateCalendar.get(Calendar.YEAR)
                val registerYear = registerTimeDateCalendar.get(Calendar.YEAR)

                val currentDayOfYear = currentTimeDateCalendar.get(Calendar.DAY_OF_YEAR)
                val registerDayOfYear = registerTimeDateCalendar.get(Calendar.DAY_OF_YEAR)

                var years = currentYear - registerYear
                var dayOfYear = currentDayOfYear - registerDayOfYear
                // When today's day of year comes before the registration day, one year is borrowed
                // and the day count of the registration year is added back. That count is 365 or
                // 366.
                if (dayOfYear < 0) {
                    years -= 1
                    dayOfYear += registerTimeDateCalendar.getActualMaximum(Calendar.DAY_OF_YEAR)
                }
                val month = dayOfYear / 30
                val days1 = dayOfYear % 30
                day =
                    years.toString() + AppHelpers.getAppString(AppContextHelper, R.string.date_year) + abs(month) + AppContextHelper.getApp()
                        .getString(R.string.date_month) + abs(days1) + AppContextHelper.getApp().getString(
                        R.string.date_day
                    )
            } else if (days > 30) {
                // From 31 to 365 days, the text is 30-day months plus the remainder in days.
                // Example: 75 days gives 2 months and 15 days.
                day =
                    (days / 30).toString() + AppHelpers.getAppString(AppContextHelper, R.string.date_month) + (days % 30) + AppContextHelper.getApp()
                        .getString(R.string.date_day)
            } else {
                // Thirty days or fewer, including zero and negative counts, are passed with the
                // day unit string to ByteRateFormatter.format.
                day = ByteRateFormatter.format(days, AppHelpers.getAppString(AppContextHelper, R.string.date_day))
            }
            AppUtils.logInfoTagged("day===$day")
            holder.setText(
                R.id.tv_day,
                String.format(context.getString(R.string.personal_join_day), day)
            )
        }

        val tvAttention = holder.getView<TextView>(R.id.tv_attention)
        val isAttentions = fansBean.isAttentions
        // isAttentions 1 means the user is already followed, so the button offers cancel,
        // unselected and grey. Null or any other value shows the follow action, selected, in
        // fans_attention_txt.
        if (isAttentions != null && isAttentions == 1) {
            tvAttention.text = context.getString(R.string.personal_attention_cancel)
            tvAttention.setSelected(false)
            tvAttention.setTextColor(
                ColorCompat.getColor(
                    context,
                    R.color.color_7D7D7E
                )
            )
        } else {
            tvAttention.text = context.getString(R.string.personal_attention)
            tvAttention.setSelected(true)
            tvAttention.setTextColor(
                ColorCompat.getColor(
                    context,
                    R.color.fans_attention_txt
                )
            )
        }
        // The viewer's own entry hides the button but keeps its space, so names stay aligned with
        // other rows.
        if (fansBean.isSelf == 1) {
            tvAttention.visibility = View.INVISIBLE
        } else {
            tvAttention.visibility = View.VISIBLE
        }
    }

    /**
     * Binds a watch history row. historyType.type chooses between the empty-state tip and a
     * progress card filled from either a network bean or a stored entity.
     */
    private fun bindWorkHistoryType(holder: BaseViewHolder, historyType: WatchHistoryType) {
        when (historyType.type) {
            // Type 0 shows only the tip. Types 1 and 2 show the card, and any other type changes
            // nothing.
            0 -> {
                holder.setVisible(R.id.ct_content, false)
                holder.setVisible(R.id.tv_tip, true)
            }

            1 -> {
                holder.setVisible(R.id.ct_content, true)
                holder.setVisible(R.id.tv_tip, false)
                val watchHistoryBean = historyType.bean
                // A null bean returns after the card is made visible, leaving its inner views as
                // last bound. The same holds for a null entity in type 2.
                if (watchHistoryBean == null) return
                val imgView = holder.getView<ImageView>(R.id.img)
                watchHistoryBean.coverHorizontalImage?.let {
                    AppHelper.loadRoundedImageWithDefaults(
                        imgView, context, it, 4,
                        R.drawable.ic_big_img_empty, 128, 31 shl 5
                    )
                }

                // Anything but a film (movieType 2) appends watchNumber to the title after a
                // space.
                if (watchHistoryBean.movieType != 2) {
                    holder.setText(
                        R.id.tv_name,
                        watchHistoryBean.title + " " + watchHistoryBean.watchNumber
                    )
                } else {
                    holder.setText(R.id.tv_name, watchHistoryBean.title)
                }
                val pb = holder.getView<ProgressBar>(R.id.pb)
                // Progress is watched over total, times 100, and remaining is total minus watched,
                // all in seconds. Example: duration 3600 and seconds 1800 give 50 percent and 1800
                // s left, shown as 30 minutes. With a minute or less left, or playback past the
                // end, the label hides and the bar is full. A null seconds or duration throws on
                // !!.
                val progress = watchHistoryBean.seconds!! * 1.0 / watchHistoryBean.duration!! * 100
                val seconds = watchHistoryBean.duration!!.toLong() - watchHistoryBean.seconds!!
                if (seconds > 60) {
                    holder.setVisible(R.id.tv_time, true)
                    holder.setText(
                        R.id.tv_time,
                        context.getString(
                            R.string.mine_history_duration,
                            (seconds / 60)
                        )
                    )
                    pb.progress = progress.toInt()
                } else {
                    holder.setVisible(R.id.tv_time, false)
                    pb.progress = 100
                }
            }

            2 -> {
                holder.setVisible(R.id.ct_content, true)
                holder.setVisible(R.id.tv_tip, false)
                val entity = historyType.entity
                if (entity == null) return
                val imgView = holder.getView<ImageView>(R.id.img)
                entity.coverHorizontalImage?.let {
                    AppHelper.loadRoundedImageWithDefaults(
                        imgView, context, it, 4,
                        R.drawable.ic_big_img_empty, 128, 31 shl 5
                    )
                }

                if (entity.movieType == 2) {
                    holder.setText(R.id.tv_name, entity.movieName)
                } else {
                    holder.setText(R.id.tv_name, "" + entity.movieName)
                }
                val pb = holder.getView<ProgressBar>(R.id.pb)
                // Applies the same progress and remaining-time rule as the bean path, using
                // playTime and totalTime.
                val progress = entity.playTime * 1.0 / entity.totalTime * 100
                val seconds = entity.totalTime - entity.playTime
                if (seconds > 60) {
                    holder.setVisible(R.id.tv_time, true)
                    holder.setText(
                        R.id.tv_time,
                        context.getString(R.string.mine_history_duration, seconds / 60)
                    )
                    pb.progress = progress.toInt()
                } else {
                    holder.setVisible(R.id.tv_time, false)
                    pb.progress = 100
                }
            }
        }
    }

    /**
     * Performs the same binding as type 5: a 44-size cover with the channel background as
     * fallback, then the name.
     */
    private fun bindChannel(holder: BaseViewHolder, item: Any) {
        val channel = item as Channel
        AppHelper.loadImage(
            holder.getView(R.id.img_cover),
            context,
            channel.coverImage,
            R.drawable.ic_channel_bg,
            44
        )
        holder.setText(R.id.tv_name, channel.name)
    }

    /**
     * Binds a followed title card: cover, title, a meta line, region-dependent labels, a member
     * badge and, for short videos, a heat figure. Later steps can override visibility set by
     * earlier ones, so the order of the blocks matters.
     */
    private fun bindMyFollowMovie(holder: BaseViewHolder, movie: WorksBean) {
        val imgView = holder.getView<ImageView>(R.id.img_cover)
        movie.coverVerticalImage?.let {
            AppHelper.loadRoundedImageWithDefaults(
                imgView, context,
                it, 0, 0, 110, 1004
            )
        }
        holder.setText(R.id.tv_title, movie.title)

        // publishTime is epoch milliseconds, and only its calendar year in the default time zone
        // is kept.
        val year: String? = movie.publishTime?.let {
            val calendar = Calendar.getInstance()
            calendar.time = Date(it.toLong())
            calendar.get(Calendar.YEAR).toString()
        }

        // Null or blank parts are dropped before joining. Example: country India, no year and tag
        // Drama give India / Drama.
        val dateStr = arrayOf(movie.countries?.firstOrNull(),
            year.orEmpty(),
            movie.tags?.firstOrNull())
            .filter { !it.isNullOrBlank() }
            .joinToString(" / ")

        if (movie.score == null) {
            holder.setText(R.id.tv_type, dateStr)
        } else {
            // With a score, the score leads the line and only its characters take the score color.
            // Example: 8.5 / India / Drama.
            val score = movie.score.toString()
            val spannableString = SpannableString(
                arrayOf(
                    score,
                    dateStr
                ).filter { !it.isBlank() }
                    .joinToString(" / ")
            )
            val foregroundColorSpan =
                ForegroundColorSpan(ColorCompat.getColor(context, R.color.character_topic_score_text))
            spannableString.setSpan(
                foregroundColorSpan,
                0,
                score.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            holder.setText(R.id.tv_type, spannableString as CharSequence?)
        }
        holder.setText(R.id.tv_des, movie.briefIntroduction)
        // The unlock and language labels are hidden on every bind, so only the branch below that
        // applies turns one of them on.
        holder.setVisible(R.id.tvUnlock, false)
        holder.setVisible(R.id.tvLanguage, false)
        // Titles with unlockPlayback show only the unlock label and remove the HD and dub labels.
        if (movie.unlockPlayback == true) {
            holder.setVisible(R.id.tvUnlock, true)
            holder.setGone(R.id.tvHd, true)
            holder.setGone(R.id.tvDub, true)
        } else {
            // In Brazil or Mexico, the resolution and audio labels come straight from the bean,
            // each hidden when empty. Elsewhere, a single language label is chosen instead.
            if (RegionUtils.isBrazilOrMexico(context)) {
                val hd = holder.getView<DINMittelschriftStdTextView>(R.id.tvHd)
                val dub = holder.getView<DINMittelschriftStdTextView>(R.id.tvDub)
                if (!movie.resolutionLabel.isNullOrEmpty()) {
                    hd.visibility = View.VISIBLE
                    hd.text = movie.resolutionLabel
                } else {
                    hd.visibility = View.GONE
                }

                if (!movie.audioLabel.isNullOrEmpty()) {
                    dub.visibility = View.VISIBLE
                    dub.text = movie.audioLabel
                } else {
                    dub.visibility = View.GONE
                }
            } else {
                if (!movie.languages.isNullOrEmpty()) {
                    holder.setVisible(R.id.tvLanguage, true)
                    val videoLanguages: List<String> = movie.languages ?: emptyList()

                    var displayLanguage: String?
                    val preference = ConfigKeys.currentLanguagePreference()
                    var finalChoice = false

                    // Prefer the user's chosen language when the film offers it
                    if (AppHelpers.isNetworkConnected(AppContextHelper) &&
                        preference != null &&
                        !preference.isDefault
                    ) {
                        for (videoLang in videoLanguages) {
                            if (videoLang.equals(context.getString(preference.tabRes), ignoreCase = true)) {
                                finalChoice = true
                                break
                            }
                        }
                    }

                    // Without a matching preference, more than one language shows the
                    // multi-language tip, and a single language is shown itself. Example: [Hindi,
                    // Tamil] shows the tip and [Hindi] shows Hindi.
                    if (finalChoice && preference != null) {
                        displayLanguage = context.getString(preference.tabRes)
                    } else {
                        if (videoLanguages.size > 1) {
                            displayLanguage = context.getString(R.string.flim_languags_tip)
                        } else {
                            displayLanguage = videoLanguages[0]
                        }
                    }
                    holder.setText(R.id.tvLanguage, displayLanguage)
                } else {
                    holder.setVisible(R.id.tvLanguage, false)
                }
            }
        }

        // memberLevel 2 shows the premium badge. Level 1 loads the plain badge but keeps it
        // hidden, and any other level hides it. isFilmWoolUser then forces the premium badge on,
        // and short videos (movieType 4) hide it again further down.
        when (movie.memberLevel) {
            1 -> {
                holder.setVisible(R.id.imgPremiumVip, false)
                AppHelper.loadResourceImage(
                    holder.getView(R.id.imgPremiumVip),
                    context,
                    R.drawable.ic_user_name_vip
                )
            }

            2 -> {
                holder.setVisible(R.id.imgPremiumVip, true)
                AppHelper.loadResourceImage(
                    holder.getView(R.id.imgPremiumVip),
                    context,
                    R.drawable.ic_user_name_premium_vip
                )
            }

            else -> holder.setVisible(R.id.imgPremiumVip, false)
        }
        if (movie.isFilmWoolUser()) {
            holder.setVisible(R.id.imgPremiumVip, true)
            AppHelper.loadResourceImage(
                holder.getView(R.id.imgPremiumVip),
                context,
                R.drawable.ic_user_name_premium_vip
            )
        }

        val tvResolutionLabel = holder.getView<TextView>(R.id.tv_resolution_label)
        // The India resolution label shows for every movieType except 1, null included, whenever
        // the label is non-empty.
        if ((movie.movieType == null || movie.movieType != 1) &&
            !movie.indiaResolutionLabel.isNullOrEmpty()
        ) {
            tvResolutionLabel.visibility = View.VISIBLE
            tvResolutionLabel.text = movie.indiaResolutionLabel
        } else {
            tvResolutionLabel.visibility = View.GONE
        }

        if (movie.movieType == null || movie.movieType != 4) {
            holder.setVisible(R.id.group_short, false)
        } else {
            holder.setVisible(R.id.group_short, true)
            holder.setVisible(R.id.imgPremiumVip, false)
            // Short videos show heat in millions with at most one decimal, formatted by the
            // default-locale NumberFormat, and only the trailing M is sized to 10 dp. Example:
            // 2,345,678 gives 2.3M, and a null heat gives 0M.
            val nf = NumberFormat.getNumberInstance()
            nf.maximumFractionDigits = 1
            val heat = movie.heat
            val hot = nf.format(if (heat != null) heat / 1000000.0 else 0.0)
            val spannableTitle = SpannableString(AppHelpers.concatPair(hot, "M"))
            spannableTitle.setSpan(
                AbsoluteSizeSpan(10, true),
                hot.length,
                hot.length + 1,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
            holder.setText(R.id.tv_fire_num, spannableTitle)
        }
    }

    /**
     * The platform name and the icon drawable come from the bean's resource id, with no remote
     * load.
     */
    private fun bindPlatform(holder: BaseViewHolder, item: Any) {
        val bean = item as PlatformBean
        holder.setText(R.id.text_name, bean.name)
        holder.setImageDrawable(
            R.id.app_icon,
            ColorCompat.getDrawable(context, bean.imgResId)
        )
    }

    /**
     * movieType 1, 2, 3 and 5 map to the drama, film, variety and anime labels, and other types
     * leave tv_type unchanged. A null score clears the score text rather than showing null.
     */
    private fun bindFilmRankHome(holder: BaseViewHolder, item: Any) {
        val filmRankBean = item as FilmRankBean
        filmRankBean.coverVerticalImage?.let {
            AppHelper.loadRoundedImageWithDefaults(
                holder.getView(R.id.img),
                context,
                it, 0, 0, 55, 1004
            )
        }
        holder.setText(R.id.tv_name, filmRankBean.title)
        if (filmRankBean.score == null) {
            holder.setText(R.id.tv_score, "")
        } else {
            holder.setText(R.id.tv_score, filmRankBean.score.toString())
        }

        when (filmRankBean.movieType) {
            1 -> holder.setText(
                R.id.tv_type,
                context.getString(R.string.movie_type_tv_drama)
            )

            2 -> holder.setText(R.id.tv_type, context.getString(R.string.movie_type_film))
            3 -> holder.setText(
                R.id.tv_type,
                context.getString(R.string.movie_type_variety_show)
            )

            5 -> holder.setText(
                R.id.tv_type,
                context.getString(R.string.movie_type_anime)
            )
        }
    }

    /**
     * Shows a search suggestion as a small cover plus the title followed by its publish year in
     * brackets.
     */
    private fun bindSearchKeyWord(holder: BaseViewHolder, item: Any) {
        val searchKeyWord = item as SearchKeyWord
        searchKeyWord.coverVerticalImage?.let {
            AppHelper.loadRoundedImageWithDefaults(
                holder.getView(R.id.img), context,
                it, 0, 0, 28, 1004
            )
        }
        // publishTime is required here, and a null value throws on !!. The year comes from the
        // default time zone's calendar.
        val title = searchKeyWord.title
        // 取出时间戳
        val time = searchKeyWord.publishTime!!
        // 提取年份
        val calendar = Calendar.getInstance()
        calendar.setTime(Date(time))
        val year = calendar.get(Calendar.YEAR)

        holder.setText(R.id.tv_name, "$title ($year)")
    }

    /**
     * Binds a person search result: an avatar or the default director drawable, the name, and an
     * optional role line.
     */
    private fun bindSearchWorkerKeyWord(holder: BaseViewHolder, item: Any) {
        val searchWorkerKeyWord = item as SearchWorkerKeyWord
        val imgView = holder.getView<ImageView>(R.id.img)
        val avatar = searchWorkerKeyWord.avatar
        // A null or blank avatar sets the default director drawable directly instead of starting a
        // load.
        if (avatar != null && !avatar.isBlank()) {
            AppHelper.loadTransformedImage(
                imgView, context,
                searchWorkerKeyWord.avatar, 5, R.drawable.ic_default_director, 80
            )
        } else {
            imgView.setImageResource(R.drawable.ic_default_director)
        }

        holder.setText(R.id.tv_name, searchWorkerKeyWord.name)
        val tv_director = holder.getView<TextView>(R.id.tv_director)

        if (searchWorkerKeyWord.roleTypeName != null && searchWorkerKeyWord.roleTypeName!!
                .isNotEmpty()
        ) {
            tv_director.visibility = View.VISIBLE
            tv_director.text = searchWorkerKeyWord.roleTypeName
        } else {
            // INVISIBLE keeps the role line's space when roleTypeName is null or empty, so names
            // keep the same position.
            tv_director.visibility = View.INVISIBLE
        }
    }

    /**
     * Shows the stored search text only.
     */
    private fun bindSearchHistoryKeyWord(holder: BaseViewHolder, item: Any) {
        val searchHistory = item as SearchHistoryEntity
        holder.setText(R.id.tv_history, searchHistory.searchStr)
    }

    /**
     * icon is a drawable resource applied as the view's background, not as an image source.
     */
    private fun bindParentalLevel(holder: BaseViewHolder, item: Any) {
        val parentalDetail = item as ParentalDetail
        holder.setBackgroundResource(R.id.iv_level, parentalDetail.icon)
        holder.setText(R.id.tv_level_title, parentalDetail.title)
        holder.setText(R.id.tv_des_1, parentalDetail.value)
    }

    private fun bindText(holder: BaseViewHolder, item: Any) {
        val content = item as String
        holder.setText(R.id.tv_name, content)
    }

    private fun bindCountry(holder: BaseViewHolder, item: Any) {
        val countryBean = item as CountryBean
        holder.setText(R.id.tv_name, countryBean.countryName)
        holder.setText(R.id.tv_code, countryBean.phoneCode)
    }

    private fun bindSeasonEpisodeItem(holder: BaseViewHolder, item: Any) {
        val seasonEpisodeBean = item as SeasonEpisodeBean
        // Shows the episode number when present, otherwise the title.
        holder.setText(
            R.id.tvEpisodeNum,
            (seasonEpisodeBean.number ?: seasonEpisodeBean.title).toString()
        )
        // A null isSelected counts as unselected. The one flag drives the background, the number
        // text and the selected animation together.
        val isSelected = seasonEpisodeBean.isSelected ?: false
        holder.getView<View>(R.id.rlEpisodeItemBg).setSelected(isSelected)
        holder.getView<View>(R.id.tvEpisodeNum).setSelected(isSelected)
        holder.setVisible(R.id.lavEpisodeSelected, isSelected)

        // Download state 2 shows the pending icon and 3 the finished icon. States 0 and 1 show
        // neither, and other values leave both as last bound.
        when (seasonEpisodeBean.state) {
            0 -> {
                holder.setVisible(R.id.img_download_dinish, false)
                holder.setVisible(R.id.img_download_pre, false)
            }

            1 -> {
                holder.setVisible(R.id.img_download_dinish, false)
                holder.setVisible(R.id.img_download_pre, false)
            }

            2 -> {
                holder.setVisible(R.id.img_download_dinish, false)
                holder.setVisible(R.id.img_download_pre, true)
            }

            3 -> {
                //下载完成
                holder.setVisible(R.id.img_download_dinish, true)
                holder.setVisible(R.id.img_download_pre, false)
            }
        }

        val isNewFilm = holder.getView<ImageView>(R.id.is_new_film)
        if (!TextUtils.isEmpty(seasonEpisodeBean.onlineTime)) {
            //是不是超过两天
            val time = System.currentTimeMillis()
            val onlineTime = seasonEpisodeBean.onlineTime
            // onlineTime is a millisecond timestamp held as a string. The new badge shows when it
            // lies within two days (172,800,000 ms) of now, in either direction because of abs.
            val difference = abs((time - (onlineTime?.toLong() ?: 0)).toDouble())
            if (difference > 2 * 24 * 60 * 60 * 1000) {
                isNewFilm.visibility = View.GONE
            } else {
                isNewFilm.visibility = View.VISIBLE
            }
        } else {
            isNewFilm.visibility = View.GONE
        }

        val imgFirstCountDown = holder.getView<ImageView>(R.id.img_first_count_down)
        val imgVipPremium = holder.getView<ImageView>(R.id.img_vip_premium)
        if (seasonEpisodeBean.isFirstLook == true) {
            imgFirstCountDown.visibility = View.VISIBLE
        } else {
            imgFirstCountDown.visibility = View.GONE
        }
        if (seasonEpisodeBean.isVip == true) {
            imgVipPremium.visibility = View.VISIBLE
        } else {
            imgVipPremium.visibility = View.GONE
        }
    }

    private fun bindPlatformItem(holder: BaseViewHolder, item: Any) {
        val bean = item as PlatformBean
        AppHelper.loadResourceImage(
            holder.getView<ImageView>(R.id.img_platform),
            context,
            bean.imgResId
        )
        holder.setText(R.id.tv_platform_name, bean.name)
    }

    /**
     * Binds a category title: cover, heat in millions, title, the audio and subtitle language
     * lines, and the brief introduction.
     */
    private fun bindCateMovie(holder: BaseViewHolder, item: Any) {
        val bean = item as CategoryContentBean
        val imgCover = holder.getView<ImageView>(R.id.img_cover)
        bean.coverImage?.let {
            AppHelper.loadRoundedImageWithDefaults(
                imgCover, context,
                it, 0, 0, 110, 1004
            )
        }
        val nf = NumberFormat.getNumberInstance()
        nf.maximumFractionDigits = 1
        val heat = bean.heat
        val hot = nf.format(if (heat != null) heat / 1000000.0 else 0.0)
        val spannableTitle = SpannableString(AppHelpers.concatPair(hot, "M"))
        // 0x11 is the value of Spannable.SPAN_INCLUSIVE_EXCLUSIVE, the same flag the short-video
        // heat in bindMyFollowMovie uses.
        spannableTitle.setSpan(AbsoluteSizeSpan(10, true), hot.length, hot.length + 1, 0x11)
        holder.setText(R.id.tv_fire_num, spannableTitle)
        holder.setText(R.id.tv_title, bean.title)
        val llAudioTags = holder.getView<LinearLayout>(R.id.ll_audio_tags)
        if (!bean.audioNames.isNullOrEmpty()) {
            llAudioTags.visibility = View.VISIBLE
            var audioTags = ""
            // Names are joined with space-pipe-space, and then the last two characters are cut.
            // Example: Hindi and Tamil build Hindi | Tamil | and end as Hindi | Tamil followed by
            // a trailing space. Subtitles are built the same way.
            bean.audioNames?.forEach { voiceLanguage ->
                audioTags = "$audioTags$voiceLanguage | "
            }
            audioTags = audioTags.substring(0, audioTags.length - 2)
            holder.setText(R.id.tv_audio_tags, audioTags)
        } else {
            llAudioTags.visibility = View.GONE
        }
        val llSubtitleTags = holder.getView<LinearLayout>(R.id.ll_subtitle_tags)
        if (!bean.subtitleNames.isNullOrEmpty()) {
            llSubtitleTags.visibility = View.VISIBLE
            var subtitleTags = ""
            bean.subtitleNames?.forEach { subtitleLanguage ->
                subtitleTags = "$subtitleTags$subtitleLanguage | "
            }
            subtitleTags = subtitleTags.substring(0, subtitleTags.length - 2)
            holder.setText(R.id.tv_subtitle_tags, subtitleTags)
        } else {
            llSubtitleTags.visibility = View.GONE
        }
        holder.setText(R.id.tv_des, bean.briefIntroduction)
    }

    private fun bindSpeedSelect(holder: BaseViewHolder, item: Any) {
        val bean = item as SpeedBean
        holder.setText(R.id.tvSpeedText, bean.text)
        // The one isSelected flag drives the selected state of the background and the text, and
        // whether the check image shows.
        val isSelected = bean.isSelected
        holder.getView<View>(R.id.rlSpeedItemBg).setSelected(isSelected)
        holder.getView<View>(R.id.tvSpeedText).setSelected(isSelected)
        val imgSelected = holder.getView<ImageView>(R.id.img_selected)
        if (isSelected) {
            imgSelected.visibility = View.VISIBLE
        } else {
            imgSelected.visibility = View.GONE
        }
    }
}
