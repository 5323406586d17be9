/*
 * Binds every row of a BaseQuickAdapter list, where one integer fixed at construction decides both
 * the layout and which kind of bean each item is cast to. The kinds are sports subscriptions,
 * thematic collections, audio tracks, liked films, video tags, VIP rights, watch-history items,
 * cricket matches, key/value stat rows, paired player rows and, for any other value, payment
 * channels. The full convert picks a branch by viewType and sets text, visibility, colours and
 * images for that row. The payload overload repeats only the state-dependent steps for kinds 0, 6
 * and 7, and kind 7 shares bindCricketMatch between both paths. Every item must be of the one type
 * its branch casts to, and some branches read neighbouring items or the row's position, so the
 * list's order changes how rows look.
 */
package app.adapter

import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Shader
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.lottie.LottieAnimationView
import com.aliyun.svideo.common.utils.DensityUtils
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.nornelix.daqiandy.app.AppContextHelper
import com.nornelix.daqiandy.app.DqApplication
import com.nornelix.daqiandy.bean.CricketHotMatchBean
import com.nornelix.daqiandy.bean.PlayersBean
import com.nornelix.daqiandy.bean.SubscribeBean
import com.nornelix.daqiandy.bean.ThematicCollectionBean
import com.nornelix.daqiandy.bean.TrackBean
import com.nornelix.daqiandy.bean.UserLikeBean
import com.nornelix.daqiandy.bean.VideoLevelTag
import com.nornelix.daqiandy.bean.VipPaymentChannelBean
import com.nornelix.daqiandy.bean.WatchCollection
import com.nornelix.daqiandy.config.ConfigKeys
import com.nornelix.daqiandy.ui.vip.VipRight
import com.nornelix.daqiandy.utils.DateUtils
import com.nornelix.daqiandy.utils.RegionUtils
import com.nornelix.daqiandy.widgets.CricketCircularImageView
import com.nornelix.daqiandy.widgets.DINMittelschriftStdTextView
import com.nornelix.daqiandy.widgets.MarqueeTextView
import com.hugewaves.vidiwave.R
import app.dispatch.AppHelpers
import logging.LogUtil as LL
import app.support2.AppUtils
import app.util3.AppHelper
import kotlin.Pair
import androidx.core.content.ContextCompat as b_2
import java.text.NumberFormat
import java.text.SimpleDateFormat
import java.util.Date

/**
 * When the cast of data to MutableList succeeds, that same list object becomes the adapter's data.
 * Only when the cast fails does toMutableList build a new list, and later edits to the caller's
 * list do not reach the adapter.
 */
class HomeMultiAdapter(layoutResId: Int, data: List<Any>, positionShow: Int) :
    com.chad.library.adapter.base.BaseQuickAdapter<Any, BaseViewHolder>(layoutResId, data as? MutableList<Any> ?: data.toMutableList()) {
    /**
     * Holds positionShow unchanged for the adapter's lifetime. Both convert overloads branch on it
     * for every row, so one adapter instance can only ever show one row kind.
     */
    val viewType: Int

    /**
     * Shortcut for thematic collection rows: it uses the collection item layout and viewType 1,
     * the ThematicCollectionBean branch.
     */
    constructor(data: ArrayList<Any>) :
            this(R.layout.rlv_thematic_collection_item, data, 1)

    /** An empty list of payment channels (a viewType outside 0 to 9). */
    constructor(layoutResId: Int) : this(layoutResId, ArrayList(), -1)

    init {
        // Assigned in init after the superclass constructor has run, and never reassigned
        // afterwards.
        viewType = positionShow
    }

    /**
     * The library calls this for a full bind. Holders are recycled between items, so each branch
     * sets both states of every view it toggles; a view a branch leaves untouched keeps whatever
     * the previous item set. In BaseViewHolder, setVisible(false) makes a view INVISIBLE and keeps
     * its space, while setGone(true) removes it from the layout.
     */
    override fun convert(holder: BaseViewHolder, bean: Any) {
        when (viewType) {
            0 -> {
                // viewType 0 is a match the user can subscribe to. The match status chooses the
                // section title, which of the three state containers is shown, and the score
                // colours.
                val subBean = bean as SubscribeBean
                val leftScoreTxt = holder.getView<TextView>(R.id.tv_left_score)
                val rightScoreTxt = holder.getView<TextView>(R.id.tv_right_score)

                // Status 0 is upcoming, 1 is live and 2 is finished. A status outside 0 to 2
                // matches no branch, so the title text, the containers and the scores keep what
                // the recycled holder last showed.
                when (subBean.status) {
                    0 -> {
                        holder.setText(R.id.tv_title, context.getString(R.string.sport_upcoming))
                        holder.setGone(R.id.ll_live, true)
                        holder.setGone(R.id.ll_upcoming, false)
                        holder.setGone(R.id.ll_finish, true)

                        leftScoreTxt.setTextColor(b_2.getColor(context, R.color.color_C2C2CE))
                        rightScoreTxt.setTextColor(b_2.getColor(context, R.color.color_C2C2CE))

                        holder.setText(R.id.tv_subs_count, subBean.subCount ?: "")
                        // Upcoming rows show "-" on both sides. The cricket block further down can
                        // still overwrite these placeholders if homeScore or awayScore is
                        // non-empty.
                        holder.setText(R.id.tv_left_score, "-")
                        holder.setText(R.id.tv_right_score, "-")
                    }
                    1 -> {
                        holder.setText(R.id.tv_title, context.getString(R.string.sport_live))
                        holder.setGone(R.id.ll_live, false)
                        holder.setGone(R.id.ll_upcoming, true)
                        holder.setGone(R.id.ll_finish, true)

                        leftScoreTxt.setTextColor(
                            b_2.getColor(
                                context,
                                R.color.sport_score_txt
                            )
                        )
                        rightScoreTxt.setTextColor(
                            b_2.getColor(
                                context,
                                R.color.sport_score_txt
                            )
                        )
                        // A null score becomes an empty string, so the view is cleared rather than
                        // left showing an earlier item's score.
                        holder.setText(R.id.tv_left_score, subBean.homeScore ?: "")
                        holder.setText(R.id.tv_right_score, subBean.awayScore ?: "")
                    }
                    2 -> {
                        holder.setText(R.id.tv_title, context.getString(R.string.sport_finished))
                        holder.setGone(R.id.ll_live, true)
                        holder.setGone(R.id.ll_upcoming, true)
                        holder.setGone(R.id.ll_finish, false)

                        leftScoreTxt.setTextColor(b_2.getColor(context, R.color.color_C2C2CE))
                        rightScoreTxt.setTextColor(b_2.getColor(context, R.color.color_C2C2CE))
                        holder.setText(R.id.tv_left_score, subBean.homeScore ?: "")
                        holder.setText(R.id.tv_right_score, subBean.awayScore ?: "")
                    }
                }

                if (subBean.startTime != null) {
                    // startTime is read as epoch milliseconds and formatted with the device's
                    // default locale. The result is appended after the league name and a space, so
                    // a match with no league name gets a subtitle that starts with a space.
                    val time = SimpleDateFormat("HH:mm dd MMM,yy").format(Date(subBean.startTime!!))
                    holder.setText(
                        R.id.tv_sub_title,
                        (subBean.leagueInfo?.name ?: "") + " $time"
                    )
                } else {
                    // With no start time, the subtitle is just the league name, or empty when
                    // there is none.
                    holder.setText(
                        R.id.tv_sub_title,
                        subBean.leagueInfo?.name ?: ""
                    )
                }

                // Each team logo gets its own side-specific drawable resource, ic_sport_home or
                // ic_sport_away.
                AppHelper.loadImage(
                    holder.getView(R.id.img_left),
                    context,
                    subBean.homeTeam?.img,
                    R.drawable.ic_sport_home,
                    20
                )
                holder.setText(R.id.tv_left_name, subBean.homeTeam?.name)

                AppHelper.loadImage(
                    holder.getView(R.id.img_right),
                    context,
                    subBean.awayTeam?.img,
                    R.drawable.ic_sport_away,
                    20
                )
                holder.setText(R.id.tv_right_name, subBean.awayTeam?.name)

                // matchType chooses the sport icon. Type 1 also rewrites the scores and the overs
                // text. A matchType outside 1 to 3 leaves img_type with whatever image it had
                // before.
                when (subBean.matchType) {
                    1 -> {  //cricket
                        AppHelper.loadResourceImage(
                            holder.getView(R.id.img_type),
                            context,
                            R.drawable.ic_sport_type_ipl
                        )

                        // This runs after the status block, so it replaces the plain score with
                        // "score/outNumber". For example, homeScore "145" with homeOutNumber 3
                        // shows "145/3". If homeOutNumber is null, the plain score stays.
                        if (!subBean.homeScore.isNullOrEmpty() && subBean.homeOutNumber != null) {
                            holder.setText(
                                R.id.tv_left_score,
                                "${subBean.homeScore}/" + (subBean.homeOutNumber ?: "")
                            )
                        }

                        if (!subBean.awayScore.isNullOrEmpty() && subBean.awayOutNumber != null) {
                            holder.setText(
                                R.id.tv_right_score,
                                "${subBean.awayScore}/" + (subBean.awayOutNumber ?: "")
                            )
                        }

                        // The text is cleared when the value is null so that a recycled holder
                        // does not keep another match's overs. For example, a homeBoutNumber of
                        // 18.4 shows "(18.4 OV)".
                        if (subBean.homeBoutNumber == null) {
                            holder.setText(R.id.tv_left_bout, "")
                        } else {
                            holder.setText(
                                R.id.tv_left_bout,
                                "(" + (subBean.homeBoutNumber ?: "") + " OV)"
                            )
                        }
                        if (subBean.awayBoutNumber == null) {
                            holder.setText(R.id.tv_right_bout, "")
                        } else {
                            holder.setText(
                                R.id.tv_right_bout,
                                "(${subBean.awayBoutNumber ?: ""} OV)"
                            )
                        }
                    }
                    2 -> {  //football
                        AppHelper.loadResourceImage(
                            holder.getView(R.id.img_type),
                            context,
                            R.drawable.ic_sport_type_football
                        )
                    }
                    3 -> {  //basketball
                        AppHelper.loadResourceImage(
                            holder.getView(R.id.img_type),
                            context,
                            R.drawable.ic_sport_type_basketball
                        )
                    }
                }

                // A subscribed row swaps the static icon for the Lottie view. The animation task
                // is posted to the view's message queue, so it starts after this bind pass returns
                // and not in the middle of it.
                if (subBean.subscribedState) {
                    holder.setVisible(R.id.img_sub, false)
                    holder.setVisible(R.id.lav_sub, true)
                    val lavSub = holder.getView<LottieAnimationView>(R.id.lav_sub)
                    lavSub.post(PlayAnimationTask(lavSub, 4))
                } else {
                    holder.setVisible(R.id.img_sub, true)
                    holder.setVisible(R.id.lav_sub, false)
                }

                val txtTitle = holder.getView<TextView>(R.id.tv_title)
                // The title works as a section header. It is shown on the first row and wherever
                // the status differs from the item before it. For example, statuses [0, 0, 1, 1]
                // show headers on rows 0 and 2 only. This relies on the list being grouped by
                // status and on every item being a SubscribeBean.
                if (holder.adapterPosition == 0) {
                    txtTitle.visibility = View.VISIBLE
                } else {
                    val preItem = data[holder.adapterPosition - 1]
                    if ((preItem as SubscribeBean).status == (data[holder.adapterPosition] as SubscribeBean).status) {
                        txtTitle.visibility = View.GONE
                    } else {
                        txtTitle.visibility = View.VISIBLE
                    }
                }

            }
            1 -> {
                // viewType 1: an item of type 0 is the "add" tile, which hides the collection
                // group. Any other type shows the title and a stack of three cover images.
                val thematicCollection = bean as ThematicCollectionBean

                if (thematicCollection.type == 0) {
                    holder.setVisible(R.id.group_root, false)
                    holder.setVisible(R.id.ll_add, true)
                } else {
                    holder.setText(R.id.tv_type_name, thematicCollection.bean?.title)

                    val img1: ImageView = holder.getView(R.id.img1)
                    val img2: ImageView = holder.getView(R.id.img2)
                    val img3: ImageView = holder.getView(R.id.img3)
                    // img1 is the back card of the stack and is always dimmed to 60% opacity.
                    // Cover 0 always goes on img3, the front card, then cover 1 on img2 and cover
                    // 2 on img1. Any slot without a cover gets a shape background instead.
                    img1.alpha = 0.6f
                    // Counts of 1 to 3 fill that many slots. For example, two covers put
                    // coverImages[0] on img3, coverImages[1] on img2 and a shape on img1. A null
                    // list, an empty list, or more than three covers all fall to the else branch,
                    // which shows the empty-image drawable on the front card.
                    when (thematicCollection.bean?.coverImages?.size) {
                        1 -> {
                            AppHelper.loadTransformedImageWithDefaults(
                                img3,
                                context,
                                thematicCollection.bean?.coverImages?.get(0) ?: "",
                                0,
                                110,
                                12
                            )
                            img2.setImageDrawable(
                                b_2.getDrawable(
                                    context,
                                    R.drawable.shape_collection_item2_bg
                                )
                            )
                            img1.setImageDrawable(
                                b_2.getDrawable(
                                    context,
                                    R.drawable.shape_collection_item1_bg
                                )
                            )
                        }
                        2 -> {
                            AppHelper.loadTransformedImageWithDefaults(
                                img2,
                                context,
                                thematicCollection.bean?.coverImages?.get(1) ?: "",
                                0,
                                100,
                                12
                            )
                            AppHelper.loadTransformedImageWithDefaults(
                                img3,
                                context,
                                thematicCollection.bean?.coverImages?.get(0) ?: "",
                                0,
                                110,
                                12
                            )
                            img1.setImageDrawable(
                                b_2.getDrawable(
                                    context,
                                    R.drawable.shape_collection_item1_bg
                                )
                            )
                        }
                        3 -> {
                            AppHelper.loadTransformedImageWithDefaults(
                                img1,
                                context,
                                thematicCollection.bean?.coverImages?.get(2) ?: "",
                                0,
                                88,
                                8
                            )
                            AppHelper.loadTransformedImageWithDefaults(
                                img2,
                                context,
                                thematicCollection.bean?.coverImages?.get(1) ?: "",
                                0,
                                100,
                                12
                            )
                            AppHelper.loadTransformedImageWithDefaults(
                                img3,
                                context,
                                thematicCollection.bean?.coverImages?.get(0) ?: "",
                                0,
                                110,
                                8
                            )
                        }
                        else -> {
                            img3.setImageDrawable(
                                b_2.getDrawable(
                                    context,
                                    R.drawable.app_img_empty
                                )
                            )
                            img2.setImageDrawable(
                                b_2.getDrawable(
                                    context,
                                    R.drawable.shape_collection_item2_bg
                                )
                            )
                            img1.setImageDrawable(
                                b_2.getDrawable(
                                    context,
                                    R.drawable.shape_collection_item1_bg
                                )
                            )
                        }
                    }
                    // The group is made visible only after its content is set, which also undoes
                    // the hide done for an earlier "add" tile in this holder.
                    holder.setVisible(R.id.group_root, true)
                    holder.setVisible(R.id.ll_add, false)
                }
            }
            2 -> {
                val trackBean: TrackBean = bean as TrackBean
                // A default track gets the localized "original" label in square brackets right
                // after its name, with no space in between.
                var trackStr = trackBean.name

                if (trackBean.isDefault) {


                    trackStr = trackStr + "[" + context.getString(R.string.track_original) + "]"


                }

                holder.setText(R.id.tvContent, trackStr)

                val textView: TextView = holder.getView(R.id.tvContent)
                val rl: RelativeLayout = holder.getView(R.id.root)

                // Selection state is copied to both the text and its root layout, so any selectors
                // on either one follow it. The check-mark image is removed from the layout when
                // the track is not selected.
                val isSelected = trackBean.isSelected
                textView.isSelected = isSelected
                rl.isSelected = isSelected

                if (isSelected) {
                    holder.setGone(R.id.img_selected, false)
                } else {
                    holder.setGone(R.id.img_selected, true)
                }

                val tvAI = holder.getView<TextView>(R.id.tv_ai)
                val colors = intArrayOf(
                    Color.parseColor("#3DD8FF"),
                    Color.parseColor("#424FFF")
                )

                // The gradient runs from x = 0 to the measured width of the label's current text.
                // That way the two colours span exactly the visible word, and CLAMP keeps the end
                // colours past that width. The shader is set on every bind, even when the label
                // ends up hidden.
                val width: Float = tvAI.paint.measureText(tvAI.text.toString())
                val textShader: Shader = LinearGradient(
                    0f, 0f, width, 0f,
                    colors, null, Shader.TileMode.CLAMP
                )
                val paint = tvAI.paint
                paint.shader = textShader

                // Only isAI == 1 shows the AI label. Any other value, null included, removes it.
                if (trackBean.isAI == 1) {
                    tvAI.visibility = View.VISIBLE
                } else {
                    tvAI.visibility = View.GONE
                }
            }

            3 -> {
                // viewType 3: a liked-film card with a cover, a score, badges for unlock, quality,
                // dub and language, a membership icon and a resolution label.
                val personalLike = bean as UserLikeBean
                val imgFilm = holder.getView<ImageView>(R.id.img_cover)

                val url = personalLike.coverVerticalImage
                // The cover is loaded only when its URL is non-null. With a null URL the ImageView
                // keeps the image of whatever film this holder showed before.
                url?.let { AppHelper.loadRoundedImageWithDefaults(imgFilm, context, it, 0, 0, 110, 1004) }


                holder.setText(R.id.tv_score, personalLike.score.toString())
                // Both labels are hidden first. The branches below turn back on only the one that
                // applies.
                holder.setVisible(R.id.tvUnlock, false)
                holder.setVisible(R.id.tvLanguage, false)
                // An unlock-playback film shows only the unlock badge and removes the HD and dub
                // badges. Otherwise the badges depend on what RegionUtils.isBrazilOrMexico
                // returns.
                if (personalLike.unlockPlayback == true) {
                    holder.setVisible(R.id.tvUnlock, true)
                    holder.setGone(R.id.tvHd, true)
                    holder.setGone(R.id.tvDub, true)
                } else {
                    // In this branch each badge appears only when its label text is non-empty. In
                    // the other region branch tvHd and tvDub are not touched, so they keep their
                    // earlier state.
                    if (RegionUtils.isBrazilOrMexico(context)) {
                        val tvHd = holder.getView<DINMittelschriftStdTextView>(R.id.tvHd)
                        val tvDub = holder.getView<DINMittelschriftStdTextView>(R.id.tvDub)
                        if (!personalLike.resolutionLabel.isNullOrEmpty()) {
                            tvHd.visibility = View.VISIBLE
                            tvHd.text = personalLike.resolutionLabel
                        } else {
                            tvHd.visibility = View.GONE
                        }
                        if (!personalLike.audioLabel.isNullOrEmpty()) {
                            tvDub.visibility = View.VISIBLE
                            tvDub.text = personalLike.audioLabel
                        } else {
                            tvDub.visibility = View.GONE
                        }
                    } else {
                        // Picks one language to show. It uses the user's preferred language when
                        // the network is connected, the preference exists and is not the default,
                        // and the film's list contains that name (ignoring case). Otherwise it
                        // shows a generic tip when there are several languages, or else the only
                        // language. For example, ["Hindi", "Tamil"] with a non-matching preference
                        // shows the tip, while ["Hindi"] shows "Hindi". get(0) cannot fail here
                        // because the list was checked to be non-empty.
                        val languages = personalLike.languages
                        if (!languages.isNullOrEmpty()) {
                            holder.setVisible(R.id.tvLanguage, true)
                            val languages = personalLike.languages ?: emptyList()
                            val languageBean = ConfigKeys.getLanguagePreference()
                            var language = if (AppHelpers.isNetworkConnected(AppContextHelper) && languageBean != null && !languageBean.isDefault && languages.any {
                                    it.equals(context.getString(languageBean.tabRes), true)
                                }) {
                                context.getString(languageBean.tabRes)
                            } else if (languages.size > 1) {
                                context.getString(R.string.flim_languags_tip)
                            } else {
                                languages.get(0)
                            }

                            holder.setText(R.id.tvLanguage, language)

                        } else {
                            holder.setVisible(R.id.tvLanguage, false)
                        }
                    }
                }

                // Only memberLevel 2 leaves the membership icon visible. Level 1 loads the VIP
                // drawable but keeps the view invisible.
                when (personalLike.memberLevel) {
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
                    else -> {
                        holder.setVisible(R.id.imgPremiumVip, false)
                    }
                }

                // This runs after the memberLevel switch, so a user for whom isFilmWoolUser() is
                // true always ends with the premium icon shown, whatever their level.
                if (personalLike.isFilmWoolUser()) {
                    holder.setVisible(R.id.imgPremiumVip, true)
                    AppHelper.loadResourceImage(
                        holder.getView(R.id.imgPremiumVip),
                        context,
                        R.drawable.ic_user_name_premium_vip
                    )
                }

                //剧自己获取标识 展示
                val tvResolutionLabel = holder.getView<TextView>(R.id.tv_resolution_label)
                // Films of movieType 1 never show the resolution label. The other types show it
                // only when the label is non-empty.
                if (personalLike.movieType == 1 || personalLike.indiaResolutionLabel.isNullOrEmpty()) {
                    tvResolutionLabel.visibility = View.GONE
                } else {
                    tvResolutionLabel.visibility = View.VISIBLE
                    tvResolutionLabel.text = personalLike.indiaResolutionLabel
                }
            }

            4 -> {
                // viewType 4: a level tag takes its background from the bean and gets a minimum
                // width of 25dp, converted to pixels. Its text and text colour are not set here. A
                // plain tag uses the shared grey style and shows the tag name.
                val levelTagBean = bean as VideoLevelTag
                val tv = holder.getView<TextView>(R.id.tv_tag)
                if (levelTagBean.isLevelTag) {
                    tv.setBackgroundResource(levelTagBean.ratingBg)
                    tv.minWidth = DensityUtils.dip2px(context, 25f)
                } else {
                    tv.setBackgroundResource(R.drawable.shape_video_tag_bg)
                    tv.setTextColor(context.getResources().getColor(R.color.color_c3c3c5))
                    tv.text = levelTagBean.name
                }
            }

            5 -> {
                // viewType 5: one VIP benefit row. The drawable in res is set as the icon's
                // background, not as its image.
                val vipRight = bean as VipRight
                holder.setText(R.id.tv_title, vipRight.des)
                holder.setBackgroundResource(R.id.iv_icon, vipRight.res)
            }

            6 -> {
                // viewType 6: a watch-history card. Its layout differs from type 3 in the score,
                // the playing-state animation and the short-video heat count.
                val shortBean: WatchCollection = bean as WatchCollection

                // An empty or null cover still triggers a load with "", so the image always gets
                // replaced. Stale artwork from a recycled holder does not stay on screen.
                if (!shortBean.coverImage.isNullOrEmpty()) {

                    val mCoverImageView: ImageView = holder.getView(R.id.img_cover)
                    AppHelper.loadRoundedImageWithDefaults(
                        mCoverImageView,
                        context,
                        shortBean.coverImage!!, 0, 0, 0, 1020
                    )
                } else {
                    val mCoverImageView: ImageView = holder.getView(R.id.img_cover)
                    AppHelper.loadRoundedImageWithDefaults(
                        mCoverImageView,
                        context,
                        "", 0, 0, 0, 1020
                    )
                }
                // The score and the extra view are always hidden for this row kind. The
                // short-video block below hides the score again.
                holder.setVisible(R.id.tv_score, false)
                holder.setVisible(R.id.view, false)
                holder.setText(R.id.tv_name, shortBean.title)

                val imgStateView: ImageView = holder.getView(R.id.img_state)
                val lavFilmListAnimationView =
                    holder.getView<LottieAnimationView>(R.id.lavFilmListAnimationView)
                // Status 1 swaps the static state image for a looping Lottie view and starts it
                // through a posted task. Any other status shows the static image.
                if (shortBean.status == 1) {
                    imgStateView.visibility = View.GONE
                    lavFilmListAnimationView.visibility = View.VISIBLE
                    lavFilmListAnimationView.post(
                        PlayAnimationTask(
                            lavFilmListAnimationView,
                            6
                        )
                    )
                } else {
                    imgStateView.visibility = View.VISIBLE
                    lavFilmListAnimationView.visibility = View.GONE
                }


                // Same membership rules as viewType 3: only level 2 leaves the icon visible, and
                // the isFilmWoolUser check after it can turn the icon back on.
                when (shortBean.memberLevel) {
                    1 -> {  //1：普通会员
                        holder.setVisible(R.id.imgPremiumVip, false)
                        AppHelper.loadResourceImage(
                            holder.getView(R.id.imgPremiumVip),
                            context,
                            R.drawable.ic_user_name_vip
                        )
                    }
                    2 -> {  //2：高级会员
                        holder.setVisible(R.id.imgPremiumVip, true)
                        AppHelper.loadResourceImage(
                            holder.getView(R.id.imgPremiumVip),
                            context,
                            R.drawable.ic_user_name_premium_vip
                        )
                    }
                    else -> {
                        //0：普通用户
                        holder.setVisible(R.id.imgPremiumVip, false)
                    }
                }

                if (shortBean.isFilmWoolUser() == true) {
                    holder.setVisible(R.id.imgPremiumVip, true)
                    AppHelper.loadResourceImage(
                        holder.getView(R.id.imgPremiumVip),
                        context,
                        R.drawable.ic_user_name_premium_vip
                    )
                }


                //剧自己获取标识 展示
                val tvResolutionLabel: TextView = holder.getView(R.id.tv_resolution_label)
                // Unlike viewType 3, this label does not depend on movieType. It shows whenever
                // the label text is non-empty.
                if (shortBean.indiaResolutionLabel.isNullOrEmpty()) {
                    tvResolutionLabel.visibility = View.GONE
                } else {
                    tvResolutionLabel.visibility = View.VISIBLE
                    tvResolutionLabel.text = shortBean.indiaResolutionLabel
                }




                //小视频
                if (shortBean.movieType == 4) {
                    // For short videos (movieType 4) the heat group is shown and the membership
                    // icon is hidden, even if the checks above had just shown it.
                    holder.setVisible(R.id.group_short, true)
                    holder.setVisible(R.id.imgPremiumVip, false)
                    //设置热度
                    holder.setVisible(R.id.tv_score, false)
                    // Heat is shown in millions with at most one decimal, using the locale's
                    // number format. For example, 1,234,567 becomes 1.234567, which formats as
                    // "1.2", and then "1.2M". A null heat becomes "0M".
                    val nf = NumberFormat.getNumberInstance()
                    nf.maximumFractionDigits = 1
                    var heatStr = nf.format((shortBean.heat ?: 0L) / 1000_000.toDouble())
                    val ss = SpannableString(heatStr + "M")
                    // The span covers only the appended "M", from index heatStr.length to one
                    // character past it, and draws it at 10dp. The true flag means the size is in
                    // density-independent pixels.
                    ss.setSpan(
                        AbsoluteSizeSpan(10, true),
                        heatStr.length,
                        heatStr.length + 1,
                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                    )

                    holder.setText(R.id.tv_fire_num, ss)
                } else {
                    holder.setVisible(R.id.group_short, false)
                }
            }
            7 -> {
                // Cricket match rows share their binding with the payload path so that both paths
                // draw the row the same way.
                bindCricketMatch(holder, bean)
            }
            8 -> {
                // viewType 8: a name/value statistics row. An empty or null value shows "-".
                val pair: Pair<String, String> = bean as Pair<String, String>

                val nameTxt = holder.getView<TextView>(R.id.name)
                val valueTxt = holder.getView<TextView>(R.id.value)
                val root = holder.getView<LinearLayoutCompat>(R.id.root)

                nameTxt.setText(pair.first)

                if (TextUtils.isEmpty(pair.second)) {
                    valueTxt.text = "-"
                } else {
                    valueTxt.text = pair.second
                }

                // Rows at odd positions are marked as selected so that a selector background can
                // stripe the list. For example, positions 0, 1 and 2 give false, true and false.
                root.setSelected((holder.absoluteAdapterPosition) % 2 != 0)
            }

            9 -> {
                // 队员

                val pair: Pair<PlayersBean?, PlayersBean?> = bean as Pair<PlayersBean?, PlayersBean?>

                // viewType 9: two players side by side. A null side is made INVISIBLE rather than
                // GONE, so the other player keeps its column position.
                val matchConstraint = holder.getView<ConstraintLayout>(R.id.match_constraint)
                val benchConstraint = holder.getView<ConstraintLayout>(R.id.bench_constraint)

                val team1 = holder.getView<CricketCircularImageView>(R.id.team1_image)
                val team2 = holder.getView<CricketCircularImageView>(R.id.team2_image)

                val txtName1 = holder.getView<TextView>(R.id.user_name1)
                val txtName2 = holder.getView<TextView>(R.id.user_name2)
                val txtType1 = holder.getView<TextView>(R.id.post_type1)
                val txtType2 = holder.getView<TextView>(R.id.post_type2)
                val root = holder.getView<LinearLayout>(R.id.root)

                team1.setStyle(0, 46)
                team2.setStyle(0, 46)

                if (pair.first == null){
                    matchConstraint.visibility = View.INVISIBLE
                }else{
                    matchConstraint.visibility = View.VISIBLE
                    // The avatar is loaded only when the circular view exposes an inner ImageView.
                    // A missing name or role shows as empty text.
                    if (team1.getImg() != null) {
                        AppHelper.loadImageSafe(
                            team1.getImg(),
                            context,
                            pair.first?.logo,
                            R.drawable.ic_cricket_normal_user_avatar,
                            46
                        )
                    }
                    txtName1.text = pair.first?.name ?: ""
                    txtType1.text = pair.first?.playerRoleType ?: ""
                }

                if (pair.second == null){
                    benchConstraint.visibility = View.INVISIBLE
                }else{
                    benchConstraint.visibility = View.VISIBLE
                    if (team2.getImg() != null) {
                        AppHelper.loadImage(
                            team2.getImg(),
                            context,
                            pair.second?.logo,
                            R.drawable.ic_cricket_normal_user_avatar,
                            46
                        )
                    }

                    txtName2.text = pair.second?.name ?: ""
                    txtType2.text = pair.second?.playerRoleType ?: ""
                }

                // Odd positions are striped the same way as in viewType 8.
                root.setSelected((holder.absoluteAdapterPosition) % 2 != 0)
            }
            else -> {
                // Every viewType outside 0 to 9 ends here, including the -1 set by the
                // single-argument constructor. Each item is treated as a payment channel.
                val platformBean: VipPaymentChannelBean = bean as VipPaymentChannelBean


                val nameTxt = holder.getView<TextView>(R.id.name)
                val imgLogo = holder.getView<ImageView>(R.id.logo)
                val imgBigLogo = holder.getView<ImageView>(R.id.big_logo)
                val indiaTypeLay = holder.getView<LinearLayout>(R.id.india_type_root)
                val itemRootSingle = holder.getView<FrameLayout>(R.id.item_root_single)

                val imgLogo1 = holder.getView<ImageView>(R.id.iv_channel1_bg)
                val imgLogo2 = holder.getView<ImageView>(R.id.iv_channel2_bg)

                val imgBigLogo1 = holder.getView<ImageView>(R.id.iv_channel1_big_logo)
                val imgBigLogo2 = holder.getView<ImageView>(R.id.iv_channel2_big_logo)

                // The two logo slots and the big logos are looked up here so that the reset below
                // can hide all of them first.
                holder.getView<View>(R.id.channel2)


                //先把所有子view隐藏
                imgLogo.visibility=View.GONE
                nameTxt.visibility=View.GONE
                imgBigLogo.visibility=View.GONE
                indiaTypeLay.visibility=View.GONE
                // The single-item layout is the default. Only the show2 branches swap it for the
                // two-slot layout.
                itemRootSingle.visibility=View.VISIBLE

                imgLogo1.visibility=View.GONE
                imgLogo2.visibility=View.GONE

                imgBigLogo1.visibility=View.GONE
                imgBigLogo2.visibility=View.GONE

                // The channel id chooses the look. Ids 1 and 9 depend on the region. Id 7 shows
                // logos only and hides the name. Id -1 uses a local icon and a fixed string
                // instead of server data. Any other id shows a small logo with its title.
                when (platformBean.id) {
                    1, 9 ->
                    {
                        // show2 puts the same logo into both slots of the two-slot layout.
                        if (platformBean.show2 == true) {
                            indiaTypeLay.visibility = View.VISIBLE
                            itemRootSingle.visibility = View.GONE

                            // Small logos with a title are used when isOtherRegion is true or when
                            // the app's channel is in bangladeshSources. In every other case the
                            // channel gets the large logo images.
                            if (RegionUtils.isOtherRegion(AppContextHelper.getApp()) || RegionUtils.bangladeshSources
                                    .contains(AppUtils.getUmengChannel(AppContextHelper.getApp()))
                            ) {
                                imgLogo1.visibility = View.VISIBLE //第一张图
                                imgLogo2.visibility = View.VISIBLE  //第二张图

                                Glide.with(context).load(platformBean.logo).into(imgLogo1)
                                Glide.with(context).load(platformBean.logo).into(imgLogo2)
                                nameTxt.visibility = View.VISIBLE
                                nameTxt.text = platformBean.title
                            } else {
                                imgBigLogo1.visibility = View.VISIBLE
                                imgBigLogo2.visibility = View.VISIBLE

                                // Brazil/Mexico load the large logo straight through Glide. The
                                // remaining regions use loadImageSafe, with ic_big_img_empty
                                // passed as its drawable argument.
                                if (RegionUtils.isBrazilOrMexico(AppContextHelper.getApp())) {
                                    Glide.with(context).load(platformBean.logo)
                                        .into(imgBigLogo1)
                                    Glide.with(context).load(platformBean.logo)
                                        .into(imgBigLogo2)
                                } else {
                                    AppHelper.loadImageSafe(
                                        imgBigLogo1,
                                        context,
                                        platformBean.logo,
                                        R.drawable.ic_big_img_empty,
                                        209
                                    )
                                    AppHelper.loadImageSafe(
                                        imgBigLogo2,
                                        context,
                                        platformBean.logo,
                                        R.drawable.ic_big_img_empty,
                                        209
                                    )
                                }
                            }
                        } else {
                            // Single-layout version of the same region test: small logo plus
                            // title, or large logo plus title.
                            if (RegionUtils.isOtherRegion(AppContextHelper.getApp()) || RegionUtils.bangladeshSources.contains(
                                    AppUtils.getUmengChannel(AppContextHelper.getApp())
                                )
                            ) {
                                imgLogo.visibility = View.VISIBLE

                                Glide.with(context).load(platformBean.logo).into(imgLogo)
                                nameTxt.visibility = View.VISIBLE
                                nameTxt.text = platformBean.title
                            } else {
                                imgBigLogo.visibility = View.VISIBLE

                                if (RegionUtils.isBrazilOrMexico(AppContextHelper.getApp())) {
                                    Glide.with(context).load(platformBean.logo)
                                        .into(imgBigLogo)
                                } else {
                                    AppHelper.loadImageSafe(
                                        imgBigLogo,
                                        context,
                                        platformBean.logo,
                                        R.drawable.ic_big_img_empty,
                                        209
                                    )
                                }

                                nameTxt.visibility = View.VISIBLE
                                nameTxt.text = platformBean.title
                            }
                        }
                    }

                    // Id 7 never shows a title. The single layout removes the name view
                    // explicitly.
                    7 ->
                        if (platformBean.show2 == true) {
                            indiaTypeLay.visibility = View.VISIBLE
                            itemRootSingle.visibility = View.GONE

                            imgLogo1.visibility = View.VISIBLE //第一张图
                            imgLogo2.visibility = View.VISIBLE  //第二张图

                            Glide.with(context).load(platformBean.logo).into(imgLogo1)
                            Glide.with(context).load(platformBean.logo).into(imgLogo2)

                        } else {
                            imgLogo.visibility = View.VISIBLE

                            Glide.with(context).load(platformBean.logo).into(
                                imgLogo
                            )
                            nameTxt.visibility = View.GONE
                        }
                    -1 ->{
                        // Id -1 ignores the bean's logo and title and always uses the bundled icon
                        // and the localized "pay directly to admin" text.
                        imgLogo.visibility = View.VISIBLE
                        imgLogo.setImageResource(R.drawable.ic_pay_directly_admin)

                        nameTxt.visibility = View.VISIBLE
                        nameTxt.text = context.getString(R.string.pay_directly_to_admin)

                    }
                    else -> {
                        // Any other channel id follows the small-logo pattern. The single layout
                        // also shows the title.
                        if (platformBean.show2 == true) {
                            indiaTypeLay.visibility = View.VISIBLE
                            itemRootSingle.visibility = View.GONE

                            imgLogo1.visibility = View.VISIBLE //第一张图
                            imgLogo2.visibility = View.VISIBLE  //第二张图

                            Glide.with(context).load(platformBean.logo).into(imgLogo1)
                            Glide.with(context).load(platformBean.logo).into(imgLogo2)

                        } else {
                            imgLogo.visibility = View.VISIBLE

                            Glide.with(context).load(platformBean.logo).into(imgLogo)
                            nameTxt.visibility = View.VISIBLE
                            nameTxt.text = platformBean.title
                        }
                    }
                }

            }

        }

    }


    /**
     * Partial rebind after super.convert redraws only the parts a payload can change: the subscribe
     * state for type 0, the playing status for type 6 and the whole match for type 7. Other types
     * are left to super.convert.
     */
    override fun convert(
        holder: BaseViewHolder,
        item: Any,
        payloads: List<Any>
    ) {
        // The library uses this overload for rebinds that carry a payload. Views not touched here
        // keep the state from the last full bind, so a change to anything other than the listed
        // state needs a full bind.
        when (viewType) {
            0 -> {
                val subBean = item as SubscribeBean
                // Only the subscribe icon and animation are refreshed. Scores, titles and logos
                // stay as the full bind set them.
                super.convert(holder, subBean, payloads)
                if (subBean.subscribedState) {
                    holder.setVisible(R.id.img_sub, false)
                    holder.setVisible(R.id.lav_sub, true)
                    val lavSub = holder.getView<LottieAnimationView>(R.id.lav_sub)
                    lavSub.post(
                        PlayAnimationTask(
                            lavSub,
                            5
                        )
                    )
                } else {
                    holder.setVisible(R.id.img_sub, true)
                    holder.setVisible(R.id.lav_sub, false)
                }

            }

            6 -> {
                val shortBean: WatchCollection = item as WatchCollection
                // Only the playing-state image and animation are refreshed. The cover, labels and
                // heat stay as they were.
                super.convert(holder, shortBean, payloads)
                val imgStateView: ImageView = holder.getView(R.id.img_state)
                val lavFilmListAnimationView =
                    holder.getView<LottieAnimationView>(R.id.lavFilmListAnimationView)
                if (shortBean.status == 1) {
                    imgStateView.visibility = View.GONE
                    lavFilmListAnimationView.visibility = View.VISIBLE
                    lavFilmListAnimationView.post(
                        PlayAnimationTask(
                            lavFilmListAnimationView,
                            7
                        )
                    )
                } else {
                    imgStateView.visibility = View.VISIBLE
                    lavFilmListAnimationView.visibility = View.GONE
                }
            }
            7 -> {      // 比赛列表
                // The item is cast to a nullable type. bindCricketMatch reads every field through
                // safe calls, so a null item binds as a blank row instead of throwing.
                val cricketBean = item as CricketHotMatchBean?
                super.convert(holder, item, payloads)
                LL.i("payloads====$cricketBean")
                bindCricketMatch(holder, cricketBean)
            }

            else -> {
                super.convert(holder, item, payloads)
            }
        }

    }

    /**
     * Fills a cricket match card: series and date line, team logos and names, live markers,
     * remark, and then stage-specific scores and colours. Every field read is null-safe. A stage
     * other than 0, 1 or 2, null included, runs no stage branch, so the live label, the wave, the
     * scores and their colours keep what the recycled holder last showed.
     */
    private fun bindCricketMatch(holder: BaseViewHolder, bean: Any?) {
        val cricket: CricketHotMatchBean? = bean as CricketHotMatchBean?

        val title = holder.getView<TextView>(R.id.title)
        val time = holder.getView<TextView>(R.id.time)
        val waveImage = holder.getView<LottieAnimationView>(R.id.wave_image)

        val liveOrTea = holder.getView<MarqueeTextView>(R.id.live_or_tea)
        val timeTv = holder.getView<TextView>(R.id.status_or_time)
        val liveImage = holder.getView<ImageView>(R.id.image_live)

        val team1Logo = holder.getView<CricketCircularImageView>(R.id.team1_image)
        val team1Name = holder.getView<TextView>(R.id.team1_name)
        val team1Read = holder.getView<View>(R.id.team1_read)
        val team1Score = holder.getView<TextView>(R.id.ov_text1)
        val team1Accuracy = holder.getView<TextView>(R.id.score_text1)
        val team1Win = holder.getView<ImageView>(R.id.team1_win)

        val team2Logo = holder.getView<CricketCircularImageView>(R.id.team2_image)
        val team2Name = holder.getView<TextView>(R.id.team2_name)
        val team2Read = holder.getView<View>(R.id.team2_read)
        val team2Score = holder.getView<TextView>(R.id.ov_text2)
        val team2Accuracy = holder.getView<TextView>(R.id.score_text2)
        val team2Win = holder.getView<ImageView>(R.id.team2_win)

        val remark = holder.getView<TextView>(R.id.remark)

        // The live icon first follows hasStream. Stages 0 and 2 then force it gone, so in practice
        // it can stay visible only in stage 1 or in an unknown stage.
        val hasStream = cricket?.hasStream == true
        if (hasStream) {
            liveImage.visibility = View.VISIBLE
        } else {
            liveImage.visibility = View.GONE
        }

        val startTime = cricket?.startDate
        val endTime = cricket?.endDate

        // A match that starts and ends on the same day shows one "MMM dd,yyyy" date. Otherwise the
        // start month and day, a dash, the end day and the start year are joined. For example, the
        // 3rd to the 7th of the same month gives "<month> 03-07,<year>". The end month is never
        // shown. If either end is missing, the date part is empty.
        val timeStr = if (startTime != null && endTime != null) {
            if (DateUtils.isSameDay(startTime, endTime)) {
                DateUtils.formatTime(startTime, "MMM dd,yyyy")
            } else {
                val startStr = DateUtils.formatTime(startTime, "MMM dd")
                val endStr = DateUtils.formatTime(endTime, "dd")
                val year = DateUtils.getYear(startTime)
                "$startStr-$endStr,$year"
            }
        } else {
            ""
        }

        val title_ = cricket?.seriesName
        title.text = title_
        // The line is always "explain,date". With both parts empty it shows a lone comma.
        val tt = "${cricket?.explain ?: ""},$timeStr"
        time.text =tt

        team1Logo.setStyle(1, 8)
        team2Logo.setStyle(1, 8)

        // Both logos use ic_sport_default as their drawable argument, and each is drawn into the
        // inner image of its circular view.
        AppHelper.loadImageSafe(
            team1Logo.getImg(),
            context,
            cricket?.home?.logo,
            R.drawable.ic_sport_default,
            24
        )
        AppHelper.loadImageSafe(
            team2Logo.getImg(),
            context,
            cricket?.away?.logo,
            R.drawable.ic_sport_default,
            24
        )


        // Names are reset to white on every bind because stage 2 greys out the losing side, and a
        // recycled holder would otherwise keep that grey.
        team1Name.setTextColor(b_2.getColor(context, R.color.white))
        team2Name.setTextColor(b_2.getColor(context, R.color.white))

        team1Name.text = cricket?.home?.name
        team2Name.text = cricket?.away?.name

        // Each team's red-dot view shows only when that side's isLive is true. A null team counts
        // as not live.
        val isTeam1Live = cricket?.home?.isLive == true
        if (isTeam1Live) {
            team1Read.visibility = View.VISIBLE
        } else {
            team1Read.visibility = View.GONE
        }

        val isTeam2Live = cricket?.away?.isLive == true
        if (isTeam2Live) {
            team2Read.visibility = View.VISIBLE
        } else {
            team2Read.visibility = View.GONE
        }


        // The remark is removed from the layout when statusText is null or empty.
        remark.text = cricket?.statusText
        if (!TextUtils.isEmpty(cricket?.statusText)) {
            remark.visibility = View.VISIBLE
        } else {
            remark.visibility = View.GONE
        }

        // Both winner markers are cleared first. Only the finished stage turns one of them back
        // on.
        team1Win.visibility = View.GONE
        team2Win.visibility = View.GONE

        when (cricket?.stage) {
            0 -> {  //赛前
                // Stage 0, before the match: no wave and no live icon. The status label shows a
                // start time or the raw status text, and the scores become "-/-" placeholders in
                // the muted colour.
                waveImage.visibility = View.GONE
                liveOrTea.visibility = View.VISIBLE
                timeTv.visibility = View.GONE
                liveImage.visibility = View.GONE

                val matchStartTime = cricket?.startTime
                // When the status is exactly "SHOWTIME", the label shows the start time as "hh:mm
                // a", with the localized "today" word in front if the match starts on the current
                // day. For example, a start at 19:30 today shows "<today> 07:30 PM". Any other
                // status is shown unchanged.
                val timeDiff = if (cricket?.status == "SHOWTIME") {
                    if (matchStartTime != null) {
                        if (DateUtils.isSameDay(matchStartTime, System.currentTimeMillis()))
                            context.getString(R.string.cricket_today) + " " +
                                    DateUtils.formatTime(matchStartTime, "hh:mm a")
                        else
                            DateUtils.formatTime(matchStartTime, "hh:mm a")
                    } else {
                        ""
                    }
                } else {
                    cricket?.status
                }

                liveOrTea.text = timeDiff
                team1Score.visibility = View.GONE
                team2Score.visibility = View.GONE

                team1Score.setTextColor(b_2.getColor(context, R.color.white))
                team2Score.setTextColor(b_2.getColor(context, R.color.white))

                team1Accuracy.visibility = View.VISIBLE
                team2Accuracy.visibility = View.VISIBLE

                team1Accuracy.setTextColor(b_2.getColor(context, R.color.color_7B7C89))
                team2Accuracy.setTextColor(b_2.getColor(context, R.color.color_7B7C89))

                val tmp = "-/-"
                team1Accuracy.text = tmp
                team2Accuracy.text = tmp
            }
            1 -> {  //赛中
                // Stage 1, during the match: the label shows the raw status, the overs text sits
                // in parentheses, and the runs use the highlight colour.
                liveOrTea.visibility = View.VISIBLE
                timeTv.visibility = View.GONE
                liveOrTea.text = cricket?.status

                team1Score.visibility = View.VISIBLE
                team2Score.visibility = View.VISIBLE

                team1Score.setTextColor(b_2.getColor(context, R.color.white))
                team2Score.setTextColor(b_2.getColor(context, R.color.white))

                // Non-empty scoreInfo is wrapped in parentheses, so "18.2" becomes "(18.2)". Empty
                // or null scoreInfo gives an empty string.
                val team1ScoreInfo = if (!TextUtils.isEmpty(cricket?.home?.scoreInfo)) {
                    "(${cricket?.home?.scoreInfo})"
                } else {
                    ""
                }
                team1Score.text = team1ScoreInfo
                val team2ScoreInfo = if (!TextUtils.isEmpty(cricket?.away?.scoreInfo)) {
                    "(${cricket?.away?.scoreInfo})"
                } else {
                    ""
                }
                team2Score.text = team2ScoreInfo


                team1Accuracy.visibility = View.VISIBLE
                team2Accuracy.visibility = View.VISIBLE

                team1Accuracy.setTextColor(b_2.getColor(context, R.color.film_detail_tab_text_select))
                team2Accuracy.setTextColor(b_2.getColor(context, R.color.film_detail_tab_text_select))

                // While the match is live, a missing score shows as empty text. The finished stage
                // shows "-" instead.
                val team1ScoreStr = cricket?.home?.score ?: ""
                team1Accuracy.text = team1ScoreStr
                val team2ScoreStr = cricket?.away?.score ?: ""
                team2Accuracy.text = team2ScoreStr


                //状态为 LIVE（忽略大小写和首尾空格）时显示动画
                if (cricket?.status?.trim().equals("live", true)) {
                    waveImage.visibility = View.VISIBLE
                } else {
                    waveImage.visibility = View.GONE
                }
            }
            2 -> {  //赛后
                // Stage 2, after the match: the wave, the live icon and the status label are
                // hidden, and a localized "finished" text shows in their place. The scores are
                // then recoloured to mark the winner.
                team1Name.setTextColor(b_2.getColor(context, R.color.color_7B7C89))
                waveImage.visibility = View.GONE
                liveOrTea.visibility = View.GONE
                liveImage.visibility = View.GONE
                timeTv.visibility = View.VISIBLE
                timeTv.text = context.getString(R.string.finished)

                team1Score.setTextColor(b_2.getColor(context, R.color.color_7B7C89))
                team2Score.setTextColor(b_2.getColor(context, R.color.white))
                team1Accuracy.setTextColor(b_2.getColor(context, R.color.color_7B7C89))
                team2Accuracy.setTextColor(b_2.getColor(context, R.color.white))

                val team1ScoreInfo = if (TextUtils.isEmpty(cricket?.home?.scoreInfo)) {
                    ""
                } else {
                    "(${cricket?.home?.scoreInfo})"
                }
                team1Score.text = team1ScoreInfo
                team1Score.visibility = View.VISIBLE

                val team2ScoreInfo = if (TextUtils.isEmpty(cricket?.away?.scoreInfo)) {
                    ""
                } else {
                    "(${cricket?.away?.scoreInfo})"
                }
                team2Score.text = team2ScoreInfo
                team2Score.visibility = View.VISIBLE

                team1Accuracy.visibility = View.VISIBLE
                team2Accuracy.visibility = View.VISIBLE

                val team1ScoreStr = cricket?.home?.score ?: "-"
                team1Accuracy.text = team1ScoreStr
                val team2ScoreStr = cricket?.away?.score ?: "-"
                team2Accuracy.text = team2ScoreStr

                // The two ids are compared as values, nulls included. If winnerTeamId equals the
                // home id, including when both are null, team 1 is highlighted. In every other
                // case, such as a null winner against a non-null home id, team 2 gets the white
                // text and the winner marker.
                if (cricket?.winnerTeamId == cricket?.home?.id) {
                    team1Score.setTextColor(b_2.getColor(context, R.color.white))
                    team1Accuracy.setTextColor(b_2.getColor(context, R.color.white))
                    team1Name.setTextColor(b_2.getColor(context, R.color.white))

                    team2Name.setTextColor(b_2.getColor(context, R.color.color_92929B))
                    team2Score.setTextColor(b_2.getColor(context, R.color.color_92929B))
                    team2Accuracy.setTextColor(b_2.getColor(context, R.color.color_92929B))


                    team1Win.visibility = View.VISIBLE
                    team2Win.visibility = View.GONE
                } else {
                    team1Score.setTextColor(b_2.getColor(context, R.color.color_92929B))
                    team1Accuracy.setTextColor(b_2.getColor(context, R.color.color_92929B))
                    team1Name.setTextColor(b_2.getColor(context, R.color.color_92929B))

                    team2Name.setTextColor(b_2.getColor(context, R.color.white))
                    team2Score.setTextColor(b_2.getColor(context, R.color.white))
                    team2Accuracy.setTextColor(b_2.getColor(context, R.color.white))


                    team1Win.visibility = View.GONE
                    team2Win.visibility = View.VISIBLE
                }
            }
        }
    }
}
