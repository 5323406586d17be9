/*
 * Binds the rows of a RecyclerView in one of two modes fixed at construction. In feed mode each
 * ShortVideoCommendListBean row shows either an ad or a video card. In sports mode each SportGroup
 * row hosts its own horizontal list, backed by a new SportVideoAdapter. Group rows register their
 * inner adapter in sportAdapters under their adapter position, and updateGroupState later finds it
 * there to append a page and settle its load-more state. Feed rows store their ad view in adsViews
 * by position, and the payload bind refreshes only state-driven views, leaving images and text as
 * the full bind set them.
 */
package app.adapter

import com.chad.library.adapter.base.BaseQuickAdapter as RecyclerAdapter
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.nornelix.daqiandy.bean.GroupItemLoadMore
import com.nornelix.daqiandy.bean.ShortVideoCommendListBean
import com.nornelix.daqiandy.bean.SportGroup
import com.nornelix.daqiandy.bean.SportVideo
import com.nornelix.daqiandy.ui.charactertopic.StringUtil
import com.nornelix.daqiandy.ui.recommend.RecommendFragment
import com.nornelix.daqiandy.utils.SpacingItemDecoration
import com.nornelix.daqiandy.widgets.ads.AdsTypeBean
import com.nornelix.daqiandy.widgets.ads.NativeAdsView
import com.nornelix.daqiandy.widgets.LoadMoreViewFactory
import com.hugewaves.vidiwave.R
import app.common.CoreUtils
import compat.ColorCompat
import app.ui.controller.ActionHandler
import app.dispatch.AppHelpers
import app.dispatch.CallbackDispatcher
import logging.LogUtil
import app.util3.AppHelper
import app.util3.RecyclerUtils
import java.util.Calendar
import java.util.Date

/**
 * Which convert branch runs depends on viewType, not on the item class. A list must therefore hold
 * only ShortVideoCommendListBean items for the first constructor and only SportGroup items for the
 * second, or the casts in convert throw.
 */
class VideoMultiAdapter : RecyclerAdapter<Any, BaseViewHolder> {


    /**
     * Cast to LinkedHashMap whenever a feed row with an ad binds, and that row's NativeAdsView is
     * stored under its absolute adapter position. It must therefore hold such a map before any ad
     * row is bound, and a later bind at the same position replaces the earlier view.
     */
    var adsViews: Any? = null

    /**
     * This must be null or an ActionHandler whose target is a RecommendFragment. When it is
     * null, the owner-ad show is not reported.
     */
    var recommendHost: Any? = null

    /** The sport screen's ListCallback that a long click on a row's video hands the row's videos to. */
    var listCallback: Any? = null

    /** The sport screen's IndexCallback that a row's load-more asks for the row's next page. */
    var indexCallback: Any? = null

    /**
     * Set to 0 by the feed constructor and 1 by the sports constructor. The full convert treats
     * every value other than 0 as a sports row, and the payload convert does its own work only for
     * 0.
     */
    val viewType: Int

    /**
     * Feed mode: the caller's row layout must contain every id convert looks up, such as
     * ct_recommend, adsView, ctl_replay, group_type_start and ll_sound.
     */
    constructor(layoutResId: Int, data: MutableList<Any>?) : super(layoutResId, data) {
        this.viewType = 0
        sportAdapters = hashMapOf()
    }


    /**
     * Created by both constructors. Keys are the adapter positions of group rows, and
     * each value is the SportVideoAdapter bound at that row.
     */
    lateinit var sportAdapters: HashMap<Any?, Any?>

    /**
     * Sports mode: rows always use rlv_sport_common_item, whose rlv_live_item RecyclerView
     * receives the inner horizontal list.
     */
    constructor(data: ArrayList<Any>) : super(R.layout.rlv_sport_common_item, data) {
        this.viewType = 1
        sportAdapters = hashMapOf()
    }


    /**
     * Applies the outcome of a group row's page request to the SportVideoAdapter that convert
     * registered at loadMore.position. State 0 appends the page and marks loading complete, 1
     * marks it failed, and 2 marks that the end was reached. Any other state does nothing. With no
     * adapter at that position, every branch is a no-op through the safe calls.
     */
    fun updateGroupState(loadMore: GroupItemLoadMore) {
        val sportAdapter = sportAdapters[loadMore.position] as SportVideoAdapter?
        when (loadMore.state) {
            0 -> {
                val newData = loadMore.list
                // A null list still reaches loadMoreComplete, so the load-more state is settled
                // without adding rows.
                if (newData != null) {
                    sportAdapter?.addData(newData as MutableList<SportVideo>)
                }

                sportAdapter?.apply {
                    loadMoreModule.loadMoreComplete()
                }
            }

            1 -> {
                sportAdapter?.apply {
                    loadMoreModule.loadMoreFail()
                }


            }

            2 -> {
                sportAdapter?.apply {
                    loadMoreModule.loadMoreEnd()
                }

            }
        }
    }

    /**
     * Full bind. A feed row either sets up the ad view and hides the card, or hides the ad view
     * and fills every part of the card; a sports row gets a freshly built inner list. Holders are
     * recycled, so each feed path sets visibility on both the ad view and the card to undo what
     * the previous item left.
     */
    override fun convert(helper: BaseViewHolder, item: Any) {
        when (viewType) {
            0 -> {
                // A row counts as an ad purely because ads is non-null; the rest of the bean is
                // then not shown.
                val shortVideoCommendListBean: ShortVideoCommendListBean = item as ShortVideoCommendListBean
                val iPadBean = shortVideoCommendListBean.ads
                helper.apply {
                    val contentView = helper.getView<ConstraintLayout>(R.id.ct_recommend)
                    val adsView = helper.getView<NativeAdsView>(R.id.adsView)
                    if (iPadBean != null) {
                        LogUtil.logInfoTagged(
                            "addAdsList===" + helper.absoluteAdapterPosition +
                                    "  " + (shortVideoCommendListBean.ads != null) + "  " + iPadBean.adsPlacementID
                        )
                        // The card is hidden with GONE so it takes no space, and the ad view is
                        // then recorded in adsViews under this row's position.
                        adsView.visibility = View.VISIBLE
                        contentView.visibility = View.GONE
                        (adsViews as LinkedHashMap<Any?, Any?>).put(helper.absoluteAdapterPosition, adsView)

                        // Without ownerAds the row shows a placement-based native ad. Any
                        // AdsTypeBean found in sportAdapters at this position is handed to the
                        // view first, and the placement is initialised only when an ID is present.
                        // DismissAdCallback gets code 1 here and 0 in the payload bind.
                        if (iPadBean.ownerAds == null) {
                            (sportAdapters.get(helper.absoluteAdapterPosition) as AdsTypeBean?).let {
                                if (it != null) {
                                    adsView.adBean = it
                                }
                            }
                            if (iPadBean.adsPlacementID != null) {
                                adsView.initPlacement(context, iPadBean.adsPlacementID!!)
                            }
                            adsView.setOnAdsNativeListener(
                                DismissAdCallback(
                                    this@VideoMultiAdapter,
                                    helper,
                                    1
                                )
                            )
                        } else {
                            // Owner ads prefer the video URL and fall back to the image URL. The
                            // image URL is also passed on its own, so with videoUrl null and
                            // imageUrl "a.jpg" both of those arguments are "a.jpg".
                            val mediaUrl =
                                if (iPadBean.ownerAds?.videoUrl == null) iPadBean.ownerAds?.imageUrl else iPadBean.ownerAds?.videoUrl
                            adsView.playVideo(iPadBean.width, mediaUrl, iPadBean.ownerAds?.imageUrl, iPadBean.height)
                            adsView.setOnAdsListener(
                                AdClickCallback(
                                    this@VideoMultiAdapter,
                                    shortVideoCommendListBean,
                                    1
                                )
                            )

                            // The owner ad is passed to the RecommendFragment's view model on
                            // every bind of this row, payload binds included, so a rebound row
                            // reports again. Nothing is reported while recommendHost is null.
                            val actionHandler: ActionHandler? = recommendHost as ActionHandler?
                            actionHandler?.apply {
                                (target as RecommendFragment).viewModel
                                    .clickBanner(shortVideoCommendListBean.ads?.ownerAds, true)
                            }

                        }
                    } else {
                        contentView.visibility = View.VISIBLE
                        adsView.visibility = View.GONE

                        // state picks the overlay. Only 3 shows the replay views and hides
                        // group_type_start; 1 and 4 show start with ll_sound; 0 and 2 show start
                        // without it. Any other value leaves these four views as the recycled
                        // holder had them.
                        when (shortVideoCommendListBean.state) {
                            0 -> {
                                setVisible(R.id.ctl_replay, false)
                                setVisible(R.id.group_type_replay, false)
                                setVisible(R.id.group_type_start, true)
                                setVisible(R.id.ll_sound, false)

                            }

                            1 -> {
                                setVisible(R.id.ctl_replay, false)
                                setVisible(R.id.group_type_replay, false)
                                setVisible(R.id.group_type_start, true)
                                setVisible(R.id.ll_sound, true)
                            }

                            2 -> {
                                setVisible(R.id.ctl_replay, false)
                                setVisible(R.id.group_type_replay, false)
                                setVisible(R.id.group_type_start, true)
                                setVisible(R.id.ll_sound, false)

                            }

                            3 -> {
                                setVisible(R.id.ctl_replay, true)
                                setVisible(R.id.group_type_replay, true)
                                setVisible(R.id.group_type_start, false)
                                setVisible(R.id.ll_sound, false)
                            }
                            4 -> {
                                setVisible(R.id.ctl_replay, false)
                                setVisible(R.id.group_type_replay, false)
                                setVisible(R.id.group_type_start, true)
                                setVisible(R.id.ll_sound, true)
                            }
                        }
                        // Both vertical-cover views get the same URL with different size
                        // arguments. When the URL is null neither view is touched here.
                        shortVideoCommendListBean.coverVerticalImage?.also { url ->
                            AppHelper.loadTransformedImageWithDefaults(helper.getView(R.id.img_cover_small), context, url, 0,38,12)
                            AppHelper.loadTransformedImageWithDefaults(helper.getView(R.id.imageView), context, url, 0,100,12)
                        }

                        // The span range starts one character past the title, so it skips the
                        // separator and covers only what follows it, up to the end of the combined
                        // text. For the title "Alpha" the start is 6. A null title is counted as
                        // length 0, giving a start of 1.
                        val title = StringUtil.concat3(
                            shortVideoCommendListBean.title,
                            " ",
                            shortVideoCommendListBean.originalTitle ?: ""
                        )
                        val spannableString = SpannableString(title) // 给spannableString添加属性

                        // The second argument makes 12 a dp value, so the size scales with screen
                        // density instead of being 12 raw pixels.
                        val sizeSpan = AbsoluteSizeSpan(12,true)
                        spannableString.setSpan(
                            sizeSpan,
                            (shortVideoCommendListBean.title?.length ?: 0) + 1,
                            title.length,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )

                        val colorSpan = ForegroundColorSpan(ColorCompat.getColor(context, R.color.color_92929B))
                        spannableString.setSpan(
                            colorSpan,
                            (shortVideoCommendListBean.title?.length ?: 0) + 1,
                            title.length,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        // tv_title_small gets the styled combined text, while tv_title gets only
                        // the plain title.
                        helper.setText(R.id.tv_title_small, spannableString)
                        helper.setText(R.id.tv_title, shortVideoCommendListBean.title)

                        // publishTime is read as epoch milliseconds and must be non-null, or the
                        // !! throws during binding. The year uses the device's default time zone,
                        // so an item published around midnight on New Year can show different
                        // years on different devices.
                        val year = Calendar.getInstance().apply {
                            time = Date(shortVideoCommendListBean.publishTime!!)
                        }.get(Calendar.YEAR)
                        // Without a score the line is first country / year / first tag, for
                        // example "US / 2021 / Drama". Both description views get the same text.
                        if (shortVideoCommendListBean.score == null) {
                            val buffer = shortVideoCommendListBean.countries?.get(0) + " / " + year + " / " +
                                    shortVideoCommendListBean.tags?.get(0)
                            helper.setText(R.id.tv_des_small, buffer)
                            helper.setText(R.id.tv_des, buffer)
                        } else {
                            // The builder passed to appendStrings begins with the score, and the
                            // span tints the first score.toString().length characters. A score of
                            // 8.5 has length 3, so indexes 0 to 3 get frg_recommend_score.
                            val buffer = AppHelpers.appendStrings(
                                StringBuilder().append(shortVideoCommendListBean.score).append(" / ")
                                    .append(shortVideoCommendListBean.countries?.get(0)).append(" / ").append(year),
                                " / ",
                                shortVideoCommendListBean.tags?.get(0)
                            )

                            val spannableString = SpannableString(buffer) // 给spannableString添加属性

                            spannableString.setSpan(
                                ForegroundColorSpan(
                                    ColorCompat.getColor(
                                        context,
                                        R.color.frg_recommend_score
                                    )
                                ),
                                0,
                                shortVideoCommendListBean.score.toString().length,
                                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                            helper.setText(R.id.tv_des_small, spannableString)
                            helper.setText(R.id.tv_des, spannableString)
                        }

                        // A null actor list clears the text explicitly, so a recycled holder does
                        // not keep another item's actors.
                        if (shortVideoCommendListBean.actors == null) {
                            helper.setText(R.id.tv_actor, "")
                        } else {
                            // Each actor is followed by " /" and only the last character is cut.
                            // ["Ann", "Bo"] becomes "Ann /Bo /" and then "Ann /Bo ". The isEmpty
                            // check keeps an empty list from calling substring with an end of -1.
                            val builder = StringBuffer()
                            shortVideoCommendListBean.actors?.forEach {
                                builder.append("$it /")
                            }
                            helper.setText(R.id.tv_actor, if (builder.isEmpty()) "" else builder.substring(0, builder.length - 1))
                        }

                        val gcjds = helper.getView<TextView>(R.id.tv_sub_title)
                        // The subtitle view is collapsed with GONE when the original title is null
                        // or empty, so the layout closes the gap.
                        if (!shortVideoCommendListBean.originalTitle.isNullOrEmpty()) {
                            gcjds.visibility = View.VISIBLE
                            helper.setText(R.id.tv_sub_title, shortVideoCommendListBean.originalTitle)

                        } else {
                            gcjds.visibility = View.GONE
                        }
                        //普通布局
                        LogUtil.logInfoTagged("item:" + shortVideoCommendListBean.videoUrl)

                        // The sound icon is selected when the shared isMute flag is false, and it
                        // is made visible whatever the row state.
                        val imgSound = helper.getView<ImageView>(R.id.img_sound)
                        imgSound.isSelected = !isMute
                        imgSound.visibility = View.VISIBLE

                        shortVideoCommendListBean.coverHorizontalImage?.also { url ->
                            AppHelper.loadRoundedImage(
                                helper.getView(R.id.img_cover_big), context, url,
                                15, R.drawable.ic_big_img_empty, 351,
                                true, true, true, false, false
                            )
                        }

                        val imgLib = helper.getView<ImageView>(R.id.img_lib)
                        val imgLib1 = helper.getView<ImageView>(R.id.img_lib1)
                        val lanLib = helper.getView<LottieAnimationView>(R.id.lav_lib)
                        val lanLib1 = helper.getView<LottieAnimationView>(R.id.lav_lib1)

                        // Only true counts for the nullable added; null and false both show the
                        // static icons. When true, each Lottie view replaces its icon and gets a
                        // PlayAnimationTask posted, so the task runs from the view's queue after
                        // this bind returns. The second argument is 2 and 3 here, but 0 and 1 in
                        // the payload bind.
                        if (shortVideoCommendListBean.added == true) {
                            lanLib1.visibility = View.VISIBLE
                            imgLib1.visibility = View.GONE
                            lanLib1.post(PlayAnimationTask(lanLib1, 2))

                            lanLib.visibility = View.VISIBLE
                            imgLib.visibility = View.GONE
                            lanLib.post(PlayAnimationTask(lanLib, 3))
                        } else {
                            lanLib1.visibility = View.GONE
                            imgLib1.visibility = View.VISIBLE

                            lanLib.visibility = View.GONE
                            imgLib.visibility = View.VISIBLE
                        }
                    }

                }
            }

            else -> {
                // Every non-feed row is cast to SportGroup; a null group name shows as empty text.
                val sportGroup: SportGroup = item as SportGroup
                helper.setText(R.id.tvLabelTitle, sportGroup.groupName ?: "")

                val rlvLive = helper.getView<RecyclerView>(R.id.rlv_live_item)
                // A new inner adapter is created on every bind. A recycled holder's previous
                // adapter, along with its load-more progress, is replaced rather than reused.
                val sportVideoAdapter = SportVideoAdapter(R.layout.rlv_sports_common_item, arrayListOf())
                rlvLive.adapter = sportVideoAdapter
                rlvLive.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
                // Spacing is given in dp and converted to pixels by screen density. At density 3.0
                // it becomes 36 and 9 pixels; at 2.625 toInt truncates 31.5 and 7.875 to 31 and 7.
                RecyclerUtils.addItemDecoration(
                    rlvLive, SpacingItemDecoration(
                        (12 * context.resources.displayMetrics.density).toInt(),
                        (3 * context.resources.displayMetrics.density).toInt()
                    )
                )
                // Registering by position is what lets updateGroupState reach this row's adapter.
                // Binding another group at the same position overwrites the entry, so results go
                // to the adapter currently bound there.
                sportAdapters[helper.absoluteAdapterPosition] = sportVideoAdapter
                sportVideoAdapter.loadMoreModule.loadMoreView = LoadMoreViewFactory(0)
                sportVideoAdapter.loadMoreModule.setOnLoadMoreListener(
                    CallbackDispatcher(this@VideoMultiAdapter, helper, 5))
                sportVideoAdapter.setNewData(sportGroup.videos)

                // The long-click dispatcher receives the inner adapter and code 6. The load-more
                // dispatcher above receives the holder and code 5.
                CoreUtils.setThrottledLongClick(sportVideoAdapter, CallbackDispatcher(this@VideoMultiAdapter, sportVideoAdapter, 6))
            }
        }

    }

    /**
     * Partial bind, used when a row is notified with payloads. For an ad row it repeats the ad
     * setup. For a card it updates only the state overlay, the sound icon and the library
     * animations, while covers, titles, description, actors and subtitle keep what the last full
     * bind set. Sports rows go straight to the base implementation.
     */
    override fun convert(helper: BaseViewHolder, item: Any, payloads: List<Any>) {
        when (viewType) {
            0 -> {
                // The standalone cast smart-casts item for the rest of the branch, and it throws
                // if a feed adapter holds another type.
                item as ShortVideoCommendListBean
                super.convert(helper, item, payloads)
                LogUtil.logInfoTagged("convert  payloads  item.state==" + item.state)

                val contentView = helper.getView<ConstraintLayout>(R.id.ct_recommend)
                val adsView = helper.getView<NativeAdsView>(R.id.adsView)
                // also returns the non-null ad bean, so the run block after the elvis executes
                // only when ads is null.
                item.ads?.also { iPadBean ->
                    LogUtil.logInfoTagged(
                        "addAdsList===" + helper.absoluteAdapterPosition + "  "
                                + (item.ads != null) + "  " + iPadBean.adsPlacementID
                    )
                    adsView.visibility = View.VISIBLE
                    contentView.visibility = View.GONE
                    (adsViews as LinkedHashMap<Any?, Any?>).put(helper.absoluteAdapterPosition, adsView)

                    // The ad handling matches the full bind, except that both callbacks are built
                    // with code 0 instead of 1.
                    if (iPadBean.ownerAds == null) {
                        (sportAdapters.get(helper.absoluteAdapterPosition) as AdsTypeBean?).let {
                            if (it != null) {
                                adsView.adBean = it
                            }
                        }
                        if (iPadBean.adsPlacementID != null) {
                            adsView.initPlacement(context, iPadBean.adsPlacementID!!)
                        }
                        adsView.setOnAdsNativeListener(
                            DismissAdCallback(
                                this@VideoMultiAdapter, helper, 0
                            )
                        )
                    } else {
                        // The same video-then-image choice as the full bind, written as a
                        // reassignment.
                        var mediaUrl = iPadBean.ownerAds?.videoUrl
                        if (mediaUrl == null) {
                            mediaUrl = iPadBean.ownerAds?.imageUrl
                        }
                        adsView.playVideo(iPadBean.width, mediaUrl, iPadBean.ownerAds?.imageUrl, iPadBean.height)
                        adsView.setOnAdsListener(
                            AdClickCallback(
                                this@VideoMultiAdapter, item, 0
                            )
                        )

                        val actionHandler: ActionHandler? = recommendHost as ActionHandler?
                        actionHandler?.apply {
                            (target as RecommendFragment).viewModel
                                .clickBanner(item.ads?.ownerAds, true)
                        }

                    }
                } ?: run {
                    // Unlike the full bind, this path touches only the views driven by state, the
                    // shared sound flag and added.
                    contentView.visibility = View.VISIBLE
                    adsView.visibility = View.GONE
                    // The state mapping matches the full bind: only 3 shows replay, 1 and 4 show
                    // sound, and unknown values change nothing.
                    when (item.state) {
                        0 -> {
                            helper.setVisible(R.id.ctl_replay, false)
                            helper.setVisible(R.id.group_type_replay, false)
                            helper.setVisible(R.id.group_type_start, true)
                            helper.setVisible(R.id.ll_sound, false)
                        }

                        1 -> {
                            helper.setVisible(R.id.ctl_replay, false)
                            helper.setVisible(R.id.group_type_replay, false)
                            helper.setVisible(R.id.group_type_start, true)
                            helper.setVisible(R.id.ll_sound, true)
                        }

                        2 -> {
                            helper.setVisible(R.id.ctl_replay, false)
                            helper.setVisible(R.id.group_type_replay, false)
                            helper.setVisible(R.id.group_type_start, true)
                            helper.setVisible(R.id.ll_sound, false)
                        }

                        3 -> {
                            helper.setVisible(R.id.ctl_replay, true)
                            helper.setVisible(R.id.group_type_replay, true)
                            helper.setVisible(R.id.group_type_start, false)
                            helper.setVisible(R.id.ll_sound, false)
                        }

                        4 -> {
                            helper.setVisible(R.id.ctl_replay, false)
                            helper.setVisible(R.id.group_type_replay, false)
                            helper.setVisible(R.id.group_type_start, true)
                            helper.setVisible(R.id.ll_sound, true)
                        }
                    }
                    val imgSound = helper.getView<ImageView>(R.id.img_sound)
                    imgSound.isSelected = !isMute
                    imgSound.visibility = View.VISIBLE

                    val imgLib = helper.getView<ImageView>(R.id.img_lib)
                    val imgLib1 = helper.getView<ImageView>(R.id.img_lib1)
                    val lanLib = helper.getView<LottieAnimationView>(R.id.lav_lib)
                    val lanLib1 = helper.getView<LottieAnimationView>(R.id.lav_lib1)

                    // The same added handling as the full bind, but the posted tasks get 0 and 1
                    // as their second argument.
                    if (item.added == true) {
                        lanLib1.visibility = View.VISIBLE
                        imgLib1.visibility = View.GONE
                        lanLib1.post(PlayAnimationTask(lanLib1, 0))

                        lanLib.visibility = View.VISIBLE
                        imgLib.visibility = View.GONE
                        lanLib.post(PlayAnimationTask(lanLib, 1))
                    } else {
                        lanLib1.visibility = View.GONE
                        imgLib1.visibility = View.VISIBLE

                        lanLib.visibility = View.GONE
                        imgLib.visibility = View.VISIBLE
                    }
                }
            }

            else -> {
                // Sports rows have no partial update of their own, so any payloads go to the base
                // implementation.
                super.convert(helper, item, payloads)
            }
        }
    }

    companion object {
        /**
         * Shared by every adapter instance and read only while binding. Changing it does not
         * refresh rows already on screen until they are bound again.
         */
        var isMute = true
    }
}
