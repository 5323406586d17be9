/*
 * Binds the rows of five different lists in one adapter: film comments, live TV categories, search
 * highlights, search films and season episodes. The list kind is fixed by viewType, and convert
 * sends each row to the binder for that kind. The two untyped fields inner and marker hold state
 * for the current kind and are cast to that kind's type while binding. They must therefore be set
 * to the right types, by a constructor or by the caller, before rows are bound. Comment rows also
 * support a partial rebind that refreshes only the like state.
 */
package app.adapter

import com.nornelix.daqiandy.app.AppContextHelper
import android.text.Html
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.nornelix.daqiandy.app.DqApplication
import com.nornelix.daqiandy.bean.FilmCommentBean
import com.nornelix.daqiandy.bean.HighLightBean
import com.nornelix.daqiandy.bean.LanguagePreference
import com.nornelix.daqiandy.bean.LiveTvCategory
import com.nornelix.daqiandy.bean.SearchConditionFilm
import com.nornelix.daqiandy.bean.SeasonEpisodeBean
import com.nornelix.daqiandy.config.ConfigKeys
import com.nornelix.daqiandy.dataplatform.DataPlatformManager
import com.nornelix.daqiandy.member.MemberCallback
import com.nornelix.daqiandy.ui.filter.FilterFragment
import com.nornelix.daqiandy.utils.DateUtils
import com.nornelix.daqiandy.utils.RegionUtils
import com.nornelix.daqiandy.utils.SpacingItemDecoration
import com.nornelix.daqiandy.widgets.DINMittelschriftStdTextView
import com.nornelix.daqiandy.widgets.ads.NativeAdsView
import com.hugewaves.vidiwave.R
import app.util3.AppHelper
import app.util3.RecyclerUtils
import animation.AnimationStateRef
import logging.LogHelper
import app.store.UserSession
import app.view.hooks.ViewListeners
import app.dispatch.AppHelpers
import app.dispatch.CallbackDispatcher
import app.ads.events.DeviceUnbindAction as CloseListener
import app.logging.DispatchAdapter
import com.nornelix.daqiandy.member.VipFilmHelper
import app.common.setThrottledClick
import com.chad.library.adapter.base.BaseQuickAdapter as RecyclerAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import java.text.NumberFormat

// viewType: 0 film comments, 1 live TV categories, 2 search highlights, 3 search films, otherwise season episodes
class MultiTypeAdapter(
    layout: Int,
    data: MutableList<Any?>,
    val viewType: Int,
) : RecyclerAdapter<Any?, BaseViewHolder>(layout, data), LoadMoreModule {
    // Per-type state: inner reply adapter, highlight open tag, search keyword or free episode count
    var inner: Any? = null
    // Per-type state: highlight close tag, countdown callbacks, ads dispatcher or unlocked episode ids
    var marker: Any? = null

    /**
     * Search-highlight list (viewType 2): inner and marker hold the open and close tags that
     * convert swaps for a coloured font tag.
     */
    constructor(data: ArrayList<Any?>) : this(R.layout.rlv_search_item, data, 2) {
        inner = "<em>"
        marker = "</em>"
    }

    /**
     * Search-film list (viewType 3): inner keeps the search keyword for the language tag, and
     * marker keeps the store for countdown callbacks.
     */
    constructor(data: ArrayList<Any?>, keyword: String?) : this(R.layout.rlv_search_film_item, data, 3) {
        inner = keyword
        marker = AnimationStateRef(0)
    }

    /**
     * Casts inner to the reply adapter. A null value throws UninitializedPropertyAccessException,
     * and a value of another type, such as the String tags of viewType 2, throws
     * ClassCastException, so this is only usable in comment lists after a row has been bound.
     */
    fun getInnerAdapter(): MultiItemAdapter {
        val adapter = inner as MultiItemAdapter?
        if (adapter == null) {
            throw UninitializedPropertyAccessException("lateinit property innerAdapter has not been initialized")
        }
        return adapter
    }

    /**
     * Meant for live TV lists, where the first row may be an ad row. An empty list returns at
     * once, and the first row is removed only when its isExitAds is true.
     */
    fun removeAdsHeader() {
        if (data.size <= 0 || (data[0] as LiveTvCategory).isExitAds != true) return
        data.removeAt(0)
        notifyItemRemoved(0)
    }

    /**
     * Chooses the binder from viewType alone, so every item in the list must be of that kind's
     * bean type or the cast throws.
     */
    override fun convert(holder: BaseViewHolder, item: Any?) {
        when (viewType) {
            0 -> convertComment(holder, item as FilmCommentBean)
            1 -> convertLiveTvCategory(holder, item as LiveTvCategory)
            2 -> {
                val bean: HighLightBean = item as HighLightBean
                if (bean.highLightTitle != null) {
                    // Example: "<em>Bat</em>man" becomes "<font color=\"#FFE291\">Bat</font>man",
                    // which Html.fromHtml renders with the matched part coloured. The result is
                    // logged and then set as the row text.
                    LogHelper.logInfoTagged("replace1==".plus(bean.highLightTitle!!.replace(inner as String, "<font color=\"#FFE291\">").replace(marker as String, "</font>")))
                    holder.setText(R.id.tv_name, Html.fromHtml(bean.highLightTitle!!.replace(inner as String, "<font color=\"#FFE291\">").replace(marker as String, "</font>"), Html.FROM_HTML_MODE_LEGACY))
                } else {
                    // Rows without a highlight title show the plain title uncoloured.
                    holder.setText(R.id.tv_name, bean.title)
                }
            }
            3 -> convertSearchFilm(holder, item as SearchConditionFilm)
            else -> convertSeasonEpisode(holder, item as SeasonEpisodeBean)
        }
    }

    /**
     * Fills a comment row, then builds a nested reply list for it, with an optional footer when
     * there are more replies than are shown.
     */
    private fun convertComment(holder: BaseViewHolder, item: FilmCommentBean) {
        holder.setText(R.id.tvUserName, item.nickname)
        holder.setText(R.id.tvCommentTitle, item.title)
        holder.setText(R.id.tvCommentContent, item.content)
        // Like counts of 1000 or more are shortened by formatCount.
        holder.setText(R.id.tvPraiseNum, formatCount(item.thumbsUpCount))
        AppHelper.loadImage(holder.getView<ImageView>(R.id.tvHeadDefault), context, item.userImg, com.hugewaves.vidiwave.R.mipmap.icon_user_head, 32)

        val ll: LinearLayout = holder.getView<LinearLayout>(R.id.ll_comment_movie)
        // Pinned comments (isTop == 1) get a different background, both here and in the two
        // visibility checks below.
        ll.setBackgroundResource(
            if (item.isTop != null && item.isTop == 1) com.hugewaves.vidiwave.R.drawable.shape_rec_round_8_bg
            else com.hugewaves.vidiwave.R.drawable.shape_rec_round_8_default_bg
        )
        val thumbsUp: Boolean = item.isThumbsUp != null && item.isThumbsUp == 1
        holder.getView<ImageView>(R.id.ivPraiseBtn).isSelected = thumbsUp
        holder.getView<TextView>(R.id.tvPraiseNum).isSelected = thumbsUp
        val view: View = holder.getView<View>(R.id.imgTop)
        // Visibility values are the View constants: 0 is VISIBLE and 8 is GONE.
        view.visibility = if (item.isTop != null && item.isTop == 1) 0 else 8
        // The delete action is shown only when the comment's uid equals the uid of the current
        // session user.
        holder.getView<View>(R.id.tv_delete).visibility = if (item.uid == UserSession.getCurrentUser()?.uid) 0 else 8
        if (item.isTop != null && item.isTop == 1) {
            // Pinned comments, the rows where imgTop is visible, have their title indented by
            // eight spaces, replacing the text set above.
            holder.setText(R.id.tvCommentTitle, "        " + item.title)
        }
        holder.setText(R.id.tv_comment_time, DateUtils.getRelativeTimeShort(context, item.deployDate))
        val rlv: RecyclerView = holder.getView<RecyclerView>(R.id.recycler_reply)
        // Each bind gives the reply list a new layout manager and, below, a new adapter, so a
        // recycled holder never keeps replies from an earlier comment.
        rlv.layoutManager = LinearLayoutManager(rlv.context)
        val multiItemAdapter: MultiItemAdapter = MultiItemAdapter(R.layout.item_detail_comment_inner, null, 8)
        multiItemAdapter.addChildClickViewIds(R.id.tv_delete_inner)
        // Each comment bind replaces inner, so getInnerAdapter returns the reply adapter of the
        // most recently bound comment row.
        inner = multiItemAdapter
        rlv.adapter = getInnerAdapter()
        getInnerAdapter().addData(item.firstReplyLog ?: emptyList())
        rlv.isNestedScrollingEnabled = false
        // The dispatchers receive this adapter and the holder so that clicks on replies can be
        // traced back to this comment row.
        getInnerAdapter().setOnItemChildClickListener(CallbackDispatcher(this, holder, 3))
        getInnerAdapter().setOnItemClickListener(ItemClickDispatcher(item, this, holder, 0))
        // Example: replyCount 7 with 2 first replies gives num 5. On page 0 the footer shows the
        // total_comments text with "5"; on later pages it shows view_more_replies.
        if (item.replyCount != null && item.replyCount!! > getInnerAdapter().itemCount) {
            val inflate: View = LayoutInflater.from(context).inflate(com.hugewaves.vidiwave.R.layout.comment_item_more, null, false)
            val textView: TextView = inflate.findViewById(com.hugewaves.vidiwave.R.id.tv_more)
            val num = item.replyCount!! - getInnerAdapter().itemCount
            textView.text = if (item.page == 0) context.getString(com.hugewaves.vidiwave.R.string.total_comments, num.toString()) else context.getString(com.hugewaves.vidiwave.R.string.view_more_replies)
            inflate.setOnClickListener(ItemClickListener(this, holder, item))
            getInnerAdapter().addFooterView(inflate, -1)
        } else {
            // When every reply is already shown, the inner adapter's load-more state is marked
            // complete and no footer is added.
            getInnerAdapter().loadMoreComplete()
        }
    }

    /**
     * A category row is either an ad, showing only the ad view, or a titled horizontal channel
     * list. Both branches set all three visibilities so that a recycled holder shows the right
     * parts.
     */
    private fun convertLiveTvCategory(holder: BaseViewHolder, item: LiveTvCategory) {
        val view = holder.getView<View>(R.id.adsView)
        val ll: LinearLayout = holder.getView<LinearLayout>(R.id.llClassificationMore)
        val view2 = holder.getView<RecyclerView>(R.id.rlv_live_item)
        if (item.isExitAds == true) {
            (view as NativeAdsView).visibility = 0
            ll.visibility = 8
            view2.visibility = 8
            // With no ownerAds, the ad is loaded from adsPlacementID, and nothing is loaded when
            // that id is also null. Otherwise the app's own ad media is played.
            if (item.ownerAds == null) {
                val adsPlacementID = item.adsPlacementID
                if (adsPlacementID != null) {
                    (view as NativeAdsView).initPlacement(context, adsPlacementID)
                    view.setOnAdsNativeListener(CloseListener(this, holder, false, 4))
                }
            } else {
                // Uses the video URL when there is one and the image URL otherwise. The image URL
                // is also passed on its own.
                val str = if (item.ownerAds?.videoUrl == null) item.ownerAds?.imageUrl else item.ownerAds?.videoUrl
                (view as NativeAdsView).playVideo(item.adsWidth, str, item.ownerAds?.imageUrl, item.adsHeight)
                view.setOnAdsListener(CloseListener(this, item, false, 5))
                // The viewing report is sent only when marker holds a DispatchAdapter and the ad
                // has an id.
                val dispatchAdapter = marker as DispatchAdapter?
                if (dispatchAdapter != null) {
                    item.ownerAds?.id?.let {
                        DataPlatformManager.getInstance().reportViewing(
                            it.toLong(), null, 2
                        )
                    }
                }
            }
            ViewListeners.setSafeClickListener(view, emptyList(), true, AdsViewAction(view, 0))
            // Returns early so that the channel-list setup below is skipped for ad rows.
            return
        }
        (view as NativeAdsView).visibility = 8
        ll.visibility = 0
        view2.visibility = 0
        holder.setText(R.id.tvLabelTitle, item.name)
        // Each bind creates a new channel adapter; the layout manager orientation 0 makes the list
        // horizontal.
        val rlvLiveTvItemItem = MultiItemAdapter(R.layout.rlv_live_tv_item_item, ArrayList(), 14)
        view2.adapter = rlvLiveTvItemItem
        view2.layoutManager = LinearLayoutManager(context, 0, false)
        rlvLiveTvItemItem.addData(item.channels ?: emptyList())
        // The spacing values are dp converted to pixels. For example, at density 3.0 they become
        // 42 and 24 px.
        RecyclerUtils.addItemDecoration(view2, SpacingItemDecoration((context.resources.displayMetrics.density * 14).toInt(), (context.resources.displayMetrics.density * 8).toInt()))
        rlvLiveTvItemItem.setThrottledClick(CallbackDispatcher(this, rlvLiveTvItemItem, 4))
        // The history category hides both "more" controls, and every other category shows them.
        if (item.name == context.getString(com.hugewaves.vidiwave.R.string.live_tv_history_name)) {
            holder.setVisible(R.id.tvMore, false)
            holder.setVisible(R.id.ivClassificationMore, false)
        } else {
            holder.setVisible(R.id.tvMore, true)
            holder.setVisible(R.id.ivClassificationMore, true)
        }
    }

    /**
     * Fills a search-result card: the cover, score and title, a badge chosen by unlock state,
     * region or language, the membership badges, a premium countdown, a resolution label and the
     * heat of movieType 4 rows.
     */
    private fun convertSearchFilm(holder: BaseViewHolder, item: SearchConditionFilm) {
        val animationItemType = marker as AnimationStateRef
        val imageView = holder.getView<ImageView>(R.id.img)
        val str: String = item.coverVerticalImage ?: ""
        // A missing cover is passed as an empty string.
        AppHelper.loadTransformedImage(imageView, context, str, 12, 0, 110)
        if (item.score == null) {
            holder.setText(R.id.tv_score, "")
        } else {
            holder.setText(R.id.tv_score, item.score.toString())
        }
        holder.setText(R.id.tv_name, item.title)
        // Both tags are hidden first because the branches below only show what applies and holders
        // are reused.
        holder.setVisible(R.id.tvUnlock, false)
        holder.setVisible(R.id.tvLanguage, false)
        // Unlocked films show the unlock tag and remove the HD and dub labels, which gives them
        // precedence over the region and language branches.
        if (item.unlockPlayback == true) {
            holder.setVisible(R.id.tvUnlock, true)
            holder.setGone(R.id.tvHd, true)
            holder.setGone(R.id.tvDub, true)
        } else if (RegionUtils.isBrazilOrMexico(context)) {
            val textView = holder.getView<DINMittelschriftStdTextView>(R.id.tvHd)
            val textView2 = holder.getView<DINMittelschriftStdTextView>(R.id.tvDub)
            if (item.resolutionLabel == null || item.resolutionLabel!!.length <= 0) {
                textView.visibility = 8
            } else {
                textView.visibility = 0
                textView.text = item.resolutionLabel
            }
            if (item.audioLabel == null || item.audioLabel!!.length <= 0) {
                textView2.visibility = 8
            } else {
                textView2.visibility = 0
                textView2.text = item.audioLabel
            }
        } else {
            // Elsewhere a language tag is chosen. First comes the trimmed keyword if it matches a
            // language, ignoring case; then the preferred-language tab name, but only with no
            // keyword, a network connection and a non-default preference, and only if that name is
            // in the list; otherwise a generic tip when there are several languages, or else the
            // single language. Example: languages [English, Hindi] with keyword "hindi " shows
            // "hindi", while keyword "action" shows the tip.
            val languages = item.languages
            if (languages == null || languages.isEmpty()) {
                holder.setVisible(R.id.tvLanguage, false)
            } else {
                holder.setVisible(R.id.tvLanguage, true)
                var filterVariableName: String? = null
                val strTrim: String? = (inner as String?)?.trim()
                val keyword = if (strTrim != null && strTrim.length > 0) strTrim else null
                if (keyword != null && containsIgnoreCase(keyword, languages)) {
                    filterVariableName = keyword
                } else {
                    val languagePreference: LanguagePreference? = ConfigKeys.getLanguagePreference()
                    var matched = false
                    if (keyword == null && AppHelpers.isNetworkConnected(AppContextHelper) && languagePreference != null && !languagePreference.isDefault) {
                        var string = context.getString(languagePreference.tabRes)
                        if (containsIgnoreCase(string, languages)) {
                            matched = true
                            string = context.getString(languagePreference.tabRes)
                        }
                        filterVariableName = string
                    }
                    // A preference name that did not match is overwritten here, so it is never
                    // shown.
                    if (!matched) {
                        filterVariableName = if (languages.size > 1) context.getString(com.hugewaves.vidiwave.R.string.flim_languags_tip) else languages.get(0)
                    }
                }
                holder.setText(R.id.tvLanguage, filterVariableName)
            }
        }
        holder.setText(R.id.tv_season, item.seasonDescription)
        // memberLevel 1 loads the VIP icon but keeps the badge hidden, memberLevel 2 shows the
        // premium icon, and other levels hide the badge. isFilmWoolUser then forces the premium
        // icon on, whatever the level.
        if (item.memberLevel != null && item.memberLevel == 1) {
            holder.setVisible(R.id.imgPremiumVip, false)
            AppHelper.loadResourceImage(holder.getView<ImageView>(R.id.imgPremiumVip), context, com.hugewaves.vidiwave.R.drawable.ic_user_name_vip)
        } else if (item.memberLevel == null || item.memberLevel != 2) {
            holder.setVisible(R.id.imgPremiumVip, false)
        } else {
            holder.setVisible(R.id.imgPremiumVip, true)
            AppHelper.loadResourceImage(holder.getView<ImageView>(R.id.imgPremiumVip), context, com.hugewaves.vidiwave.R.drawable.ic_user_name_premium_vip)
        }
        if (item.isFilmWoolUser()) {
            holder.setVisible(R.id.imgPremiumVip, true)
            AppHelper.loadResourceImage(holder.getView<ImageView>(R.id.imgPremiumVip), context, com.hugewaves.vidiwave.R.drawable.ic_user_name_premium_vip)
        }
        val cl: ConstraintLayout = holder.getView<ConstraintLayout>(R.id.ct_premium_first)
        // The countdown block is shown only for memberLevel 1 when standardExpireTime is set and
        // getExpireTime reports time left above zero. All other cases hide it.
        if (item.memberLevel == null || item.memberLevel != 1) {
            cl.visibility = 8
        } else if (item.standardExpireTime != null && VipFilmHelper.getExpireTime(item.serverTime, item.standardExpireTime!!) > 0) {
            val id = item.id
            if (id != null) {
                val fId: Long = id.toLong()
                cl.visibility = 0
                val textView3 = holder.getView<TextView>(R.id.tv_time)
                // Countdown callbacks are cached in marker by adapter position, and each bind
                // replaces the cached callback with one for the holder now showing that position.
                val memberCallback: MemberCallback = VipLockCallback(this, holder, cl, textView3, 7)
                animationItemType.put(holder.absoluteAdapterPosition, memberCallback)
                val timerHelper = VipFilmHelper.instance
                VipFilmHelper.getExpireTime(item.serverTime, item.currentStandardExpireTime!!)
                // The timer is keyed by the film id. currentStandardExpireTime,
                // currentCountdownHour and serverTime are forced non-null here, so a null in any
                // of them throws NullPointerException.
                timerHelper.startTimer(fId, null, memberCallback, FilterFragment::class.java.simpleName, item.currentStandardExpireTime!!, item.currentCountdownHour!!, item.serverTime!!, item.isNewPHone())
            }
        } else {
            cl.visibility = 8
        }
        val textView4 = holder.getView<TextView>(R.id.tv_resolution_label)
        // The India resolution label is shown for any movieType other than 1 when it is non-empty.
        if ((item.movieType == null || item.movieType != 1) && item.indiaResolutionLabel != null && item.indiaResolutionLabel!!.isNotEmpty()) {
            textView4.visibility = 0
            textView4.text = item.indiaResolutionLabel
        } else {
            textView4.visibility = 8
        }
        // Only movieType 4 rows show group_short. Their language, dub, badge and score views are
        // hidden and replaced by a heat figure.
        if (item.movieType == null || item.movieType != 4) {
            holder.setVisible(R.id.group_short, false)
            return
        }
        holder.setVisible(R.id.group_short, true)
        holder.setVisible(R.id.tvLanguage, false)
        holder.setVisible(R.id.tvDub, false)
        holder.setVisible(R.id.imgPremiumVip, false)
        holder.setVisible(R.id.tv_score, false)
        val numberInstance = NumberFormat.getNumberInstance()
        numberInstance.maximumFractionDigits = 1
        // Example: heat 1,234,567 gives 1.234567, which formats as "1.2" with the default locale
        // (in some locales "1,2"). A null heat shows "0".
        val format = numberInstance.format(if (item.heat != null) item.heat!!.toLong() / 1000000.0 else 0.0)
        val spannableString = SpannableString(format + "M")
        // The span covers only the trailing "M", drawing it at 10 dp.
        spannableString.setSpan(AbsoluteSizeSpan(10, true), format.length, format.length + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        holder.setText(R.id.tv_fire_num, spannableString)
    }

    /**
     * Fills an episode cell. inner holds the number of free episodes, and marker holds the ids of
     * unlocked episodes.
     */
    private fun convertSeasonEpisode(holder: BaseViewHolder, item: SeasonEpisodeBean) {
        val num = inner as Int?
        holder.setText(R.id.tvEpisodeNum, (item.number ?: item.title).toString())
        val selected = item.isSelected ?: false
        holder.getView<View>(R.id.rlEpisodeItemBg).isSelected = selected
        holder.getView<View>(R.id.tvEpisodeNum).isSelected = selected
        holder.setVisible(R.id.lavEpisodeSelected, selected)
        // State 2 shows img_download_pre, state 3 shows img_download_dinish, and states 0 and 1
        // hide both. Any other state leaves the icons as the recycled holder had them.
        when (item.state) {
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

            else -> {
                if (item.state == 3) {
                    holder.setVisible(R.id.img_download_dinish, true)
                    holder.setVisible(R.id.img_download_pre, false)
                }
            }
        }
        // The VIP mark shows only when a free count is set, the member is not active, the episode
        // number is above the count and the id is not unlocked. Example: with a free count of 3,
        // episode 5 is marked unless its id is in marker, and episode 2 is not. A null number
        // counts as 0 and is never marked.
        if (num != null) {
            if (!AppHelpers.isMemberActive()) {
                val episodeNumber = item.number
                if ((if (episodeNumber != null) episodeNumber else 0) > num.toInt()) {
                    val unlockedIds = marker as LongArray?
                    if (unlockedIds != null && unlockedIds.contains(item.id ?: 0L)) {
                        holder.setVisible(R.id.img_vip, false)
                    } else {
                        holder.setVisible(R.id.img_vip, true)
                    }
                } else {
                    holder.setVisible(R.id.img_vip, false)
                }
            } else {
                holder.setVisible(R.id.img_vip, false)
            }
        } else {
            holder.setVisible(R.id.img_vip, false)
        }
        // Episode number 0 shows the trailer image in place of the number.
        if (item.number != null && item.number == 0) {
            holder.setVisible(R.id.img_trailer, true)
            holder.setVisible(R.id.tvEpisodeNum, false)
            return
        }
        holder.setVisible(R.id.tvEpisodeNum, true)
        holder.setVisible(R.id.img_trailer, false)
    }

    /**
     * Partial rebind. Non-comment lists defer to the base class. For comments, a payload map with
     * key 1 set to true refreshes the like state and count without rebinding the whole row.
     */
    override fun convert(holder: BaseViewHolder, item: Any?, payloads: List<Any>) {
        if (viewType != 0) {
            super.convert(holder, item, payloads)
        } else {
            val item = item as FilmCommentBean
            super.convert(holder, item, payloads)
            // Payloads are processed only when the first one is not a Map or is a non-empty Map.
            // Example: listOf(mapOf(1 to true)) refreshes the like state, and an empty map does
            // nothing.
            if (payloads.isNotEmpty() && (payloads[0] as? Map<*, *>).let { it == null || it.isNotEmpty() }) {
                for (payload in payloads) {
                    if (payload is MutableMap<*, *> && payload[1] == true) {
                        val thumbsUp: Boolean = item.isThumbsUp != null && item.isThumbsUp == 1
                        holder.getView<ImageView>(R.id.ivPraiseBtn).isSelected = thumbsUp
                        holder.getView<TextView>(R.id.tvPraiseNum).isSelected = thumbsUp
                        holder.setText(R.id.tvPraiseNum, formatCount(item.thumbsUpCount))
                    }
                }
            }
        }
    }

    companion object {
        @JvmStatic
        fun containsIgnoreCase(str: String, list: List<String>): Boolean {
            // Checks every element without stopping at the first match. An empty list returns
            // false.
            var found = false
            for (element in list) {
                if (element.equals(str, ignoreCase = true)) {
                    found = true
                }
            }
            return found
        }

        // Counts of 1000 and more are shown as thousands with one decimal, e.g. "1.2k"
        @JvmStatic
        fun formatCount(count: Int?): String {
            // Null or negative counts show "0". Counts up to 999 are shown as they are, and 12345
            // gives "12.3k". String.format uses the default locale, so the decimal separator can
            // differ.
            if (count != null && count >= 0) {
                if (count < 1000) {
                    return count.toString()
                }
                return String.format("%.1fk", count / 1000.0f)
            }
            return "0"
        }
    }
}
