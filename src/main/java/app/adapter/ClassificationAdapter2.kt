/*
 * Binds a multi-type feed of CategoryItem rows: each row's itemType picks a layout from
 * layoutTypes, and convert fills it, usually by installing or reusing a nested RecyclerView with
 * its own child adapter. Nested lists are reused across binds. setupLayoutManager keeps an
 * existing layout manager when the orientation matches, and a child adapter reloads its data only
 * when its list differs by element identity. Exposure tracking works per nested list:
 * bindExposureListener swaps a scroll listener kept in a view tag and clears that view's key set,
 * and reportExposure counts an item once per calendar day in shared preferences while at least
 * half of it is on screen. Ad rows cache their views and ad beans by adapter position, and bound
 * ComingSoonAdapter instances are collected so refreshComingSoonItem can push partial updates into
 * them.
 */
package app.adapter

import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.net.Uri
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ads.events.DeviceUnbindAction
import app.analytics.EventTracker
import base.BaseMultiAdapter
import com.chad.library.adapter.base.BaseQuickAdapter as RecyclerAdapter
import app.common.CoreUtils
import app.config.ConfigContext
import banner.BannerClickHandler
import app.util.AppUtils
import app.util3.AppHelper
import app.util3.RecyclerUtils
import app.view.hooks.isVisibleToUser
import app.view.hooks.setSafeClick
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.nornelix.daqiandy.app.AppContextHelper
import com.nornelix.daqiandy.bean.CategoryBean
import com.nornelix.daqiandy.bean.CategoryHomeContent
import com.nornelix.daqiandy.bean.PremiumFilmBean
import com.nornelix.daqiandy.bean.UserLikeBean
import com.nornelix.daqiandy.bean.VideoFeatureBean
import com.nornelix.daqiandy.download.AdDownloader
import com.nornelix.daqiandy.ui.filmdetail.VideoContentLauncher
import com.nornelix.daqiandy.ui.home.HomeFragment
import com.nornelix.daqiandy.ui.vip.VipDialogFactory
import com.nornelix.daqiandy.ui.vip.VipPageCallbacks
import com.nornelix.daqiandy.utils.AppConfig
import com.nornelix.daqiandy.utils.HorizontalDividerDecoration
import com.nornelix.daqiandy.utils.SpacingItemDecoration
import com.nornelix.daqiandy.widgets.ads.AdsTypeBean
import com.nornelix.daqiandy.widgets.ads.NativeAdsView
import com.hugewaves.vidiwave.R
import java.util.Calendar
import navigation.NavHelper

/**
 * Rows start as null data and are supplied later through the base adapter's data list, which
 * convert, removeAdsItems and reportChildExposure index directly by position.
 */
class ClassificationAdapter2 : BaseMultiAdapter<CategoryItem>(null) {

    companion object {
        /**
         * Keys for View.setTag(int, Object) on a nested RecyclerView: the scroll listener, the set
         * of exposure keys and the last bound row identity each use their own key, so they never
         * overwrite one another.
         */
        private const val exposureTagKey = 2147418129
        private const val exposureSetTagKey = 2147418130
        private const val layoutTagKey = 2147418131

        /**
         * Maps item type to layout, in insertion order, and is registered in init. Several types
         * share the list layout and are told apart only inside convert, and 101 and 102 share the
         * soccer layout. A type absent from this table, such as 9, has no layout registered.
         */
        val layoutTypes = linkedMapOf(
            1 to R.layout.layout_classifications_list,
            2 to R.layout.layout_classifications_list,
            3 to R.layout.layout_classifications_list,
            4 to R.layout.layout_classifications_img,
            5 to R.layout.layout_classifications_list,
            6 to R.layout.layout_classifications_list,
            7 to R.layout.layout_classifications_img,
            8 to R.layout.layout_classifications_list,
            15 to R.layout.layout_classifications_list,
            10 to R.layout.layout_classifications_ads,
            11 to R.layout.layout_classifications_premium,
            12 to R.layout.layout_classifications_list,
            13 to R.layout.layout_classifications_list,
            14 to R.layout.layout_classifications_annime,
            100 to R.layout.layout_classifications_rank,
            101 to R.layout.layout_classifications_soccer,
            102 to R.layout.layout_classifications_soccer,
        )

        /**
         * Creates the exposure-key set on first use and stores it in the view's own tag, so every
         * later call for the same RecyclerView gets the same set. A tag that is not a MutableSet
         * fails the safe cast and is replaced by a new empty set.
         */
        fun getExposureSet(recyclerView: RecyclerView): MutableSet<String> {
            val tagSet = recyclerView.getTag(exposureSetTagKey) as? MutableSet<String>
            if (tagSet != null) return tagSet
            val newSet = mutableSetOf<String>()
            recyclerView.setTag(exposureSetTagKey, newSet)
            return newSet
        }
    }

    /**
     * Page source id: combined with the category id through AppUtils.buildKey when a video is
     * opened, and passed to every home topic event. It stays 0 until the owner sets it.
     */
    var sourceId: Int = 0
    /**
     * Each type 101 or 102 bind overwrites the matching field, so with several schedule rows only
     * the most recently bound adapter is kept here.
     */
    var cricketAdapter: CricketMatchAdapter? = null
    var soccerAdapter: ScheduleAdapter2? = null
    /**
     * While this is null, reportExposure still records keys in the view's set but writes nothing
     * to preferences. onContentClick calls resetExposure on it only when it is non-null.
     */
    var playRecordListener: ConfigContext? = null
    var supportHelper: BannerClickHandler? = null
    /**
     * Told about the owner ad each time a type 10 row with ownerAds is bound; when null, no
     * notification happens.
     */
    var adDownloader: AdDownloader? = null
    /**
     * Every ComingSoonAdapter bound for a category of type 2, each added once;
     * refreshComingSoonItem walks all of them.
     */
    val adapters = ArrayList<ComingSoonAdapter>()
    /**
     * Keyed by adapter position. A type 10 bind reads a cached bean for its position and hands it
     * to the ad view before initPlacement.
     */
    val adBeans = LinkedHashMap<Int, AdsTypeBean>()
    /**
     * Filled by every type 10 bind, with the bound NativeAdsView stored under the holder's
     * absolute adapter position.
     */
    val adViews = LinkedHashMap<Int, NativeAdsView>()

    /**
     * Each entry of layoutTypes becomes an item type, and the two ids below are registered so taps
     * on the "more" area and the option icon reach the base adapter's child-click handling.
     */
    init {
        layoutTypes.forEach { (type, layoutRes) ->
            addItemType(type, layoutRes)
        }
        addChildClickViewIds(R.id.llClassificationMore, R.id.iv_category_option)
    }

    /**
     * Runs on every bind of a nested list. The old scroll listener is removed and the key set
     * cleared before the early return, so a row that becomes special, or loses its id, stops being
     * tracked. The new listener is kept in the tag so the next bind can remove it, and
     * CategoryLoader is posted so it runs after the current layout pass rather than inside
     * convert.
     */
    fun bindExposureListener(
        recyclerView: RecyclerView,
        category: CategoryBean?,
        adapter: RecyclerAdapter<*, *>
    ) {
        // Remove the previously attached scroll listener
        (recyclerView.getTag(exposureTagKey) as? RecyclerView.OnScrollListener)?.let {
            recyclerView.removeOnScrollListener(it)
        }
        // Clearing lets items already seen under the previous row be checked again. The per-day
        // date stored in preferences still keeps each one from being counted twice on the same
        // day.
        getExposureSet(recyclerView).clear()

        // Special categories and categories without an id get no listener and no initial report.
        if (category?.special == 1 || category?.id == null) return

        val scrollListener = CategoryScrollListener(this, category, adapter)
        recyclerView.addOnScrollListener(scrollListener)
        recyclerView.setTag(exposureTagKey, scrollListener) // Store for cleanup

        recyclerView.post(CategoryLoader(this, recyclerView, category, adapter))
    }

    /**
     * Checks only the children currently attached to the nested list. Each child maps to an
     * exposure id: a CategoryHomeContent only when its redirectType is 1, a UserLikeBean or
     * PremiumFilmBean by its id. Any other item, or a null id, is skipped. The title is used only
     * in the log line.
     */
    fun reportExposure(
        recyclerView: RecyclerView,
        category: Long?,
        adapter: RecyclerAdapter<*, *>
    ) {
        if (category == null) return
        val exposedSet = getExposureSet(recyclerView)
        val visibleRect = Rect()
        for (i in 0 until recyclerView.childCount) {
            val childView = recyclerView.getChildAt(i)
            val position = recyclerView.getChildAdapterPosition(childView)
            // Children being removed or animated have no adapter position and are skipped.
            if (position == RecyclerView.NO_POSITION) continue

            // getOrNull keeps a position past the end of the child adapter's data from throwing;
            // such a child yields no id.
            val itemData = adapter.data.getOrNull(position)
            val exposedId = when (itemData) {
                is CategoryHomeContent -> if (itemData.redirectType == 1) itemData.redirectId else null
                is UserLikeBean -> itemData.id
                is PremiumFilmBean -> itemData.id
                else -> null
            }
            val exposedTitle = when (itemData) {
                is CategoryHomeContent -> itemData.title
                is UserLikeBean -> itemData.title
                is PremiumFilmBean -> itemData.title
                else -> null
            }
            if (exposedId != null) {
                // With category 7 and item id 42 the key is "7_42". The same string names the
                // entry in the view's set and the counter in preferences.
                val uniqueItemKey = "${category}_${exposedId}"
                val isVisible = childView.getLocalVisibleRect(visibleRect)
                val visibleArea = visibleRect.height() * visibleRect.width()
                val totalArea = childView.width * childView.height
                // For a 300x200 child (area 60000), a visible rect of 300x90 gives 27000, below
                // 30000, so it does not count; 300x100 gives exactly 30000 and does. The totalArea
                // > 0 test keeps zero-size views out, because otherwise 0 >= 0 would pass.
                val isMostlyVisible = recyclerView.isVisibleToUser() && isVisible && totalArea > 0 && visibleArea >= totalArea * 0.5f

                if (isMostlyVisible) {
                    // add returns false while the key is already in the set, so a child that stays
                    // visible across scroll events is handled once until it leaves view.
                    if (exposedSet.add(uniqueItemKey) && playRecordListener != null) {
                        val prefName = "home_film_exposure_sp"
                        val prefs = AppContextHelper.getApp().getSharedPreferences(prefName, Context.MODE_PRIVATE)
                        val key = "${category}_${exposedId}"
                        val _dateStrKey = "_date"
                        val dateStrKey = key + _dateStrKey
                        // 日期编码为 年份 * 1000 + 当年第几天
                        val calendar = Calendar.getInstance()
                        // DAY_OF_YEAR never exceeds 366, so the year times 1000 plus the day gives
                        // a distinct integer for every day, and a new day always differs from the
                        // stored one.
                        val date = calendar.get(Calendar.YEAR) * 1000 + calendar.get(Calendar.DAY_OF_YEAR)
                        // 同一天内只计数一次
                        if (prefs.getInt(dateStrKey, -1) != date) {
                            prefs.edit().apply {
                                putInt(key, prefs.getInt(key, 0) + 1)
                                putInt(dateStrKey, date)
                                apply()
                            }
                            // apply() updates the in-memory preferences at once, so this read
                            // already sees the incremented value even before it reaches disk.
                            val count = prefs.getInt(key, 0)
                            AppHelper.logInfoTagged("Exposure===key:${category}" + "----" + "${exposedTitle}" + ":$count")
                        }
                    }
                } else {
                    // Dropping the key when the child falls below half visibility lets it be
                    // counted again when it returns, subject to the same per-day check.
                    exposedSet.remove(uniqueItemKey)
                }
            }
        }
    }

    /**
     * Lets outer code report one row by position and its item view. The row must exist, have a
     * category that is not special, and contain an rvClassification whose adapter is a
     * RecyclerAdapter; otherwise nothing happens.
     */
    fun reportChildExposure(categoryPos: Int, itemView: View?) {
        // Boundary check
        if (categoryPos < 0 || categoryPos >= data.size) return
        val category = data[categoryPos].category ?: return
        if (category.special == 1 || itemView == null) return

        val recyclerView = itemView.findViewById<RecyclerView>(R.id.rvClassification)
        if (recyclerView != null) {
            (recyclerView.adapter as? RecyclerAdapter<*, *>)?.let { adapter ->
                reportExposure(recyclerView, category.id, adapter)
            }
        }
    }

    /**
     * Every position in every registered ComingSoonAdapter whose redirectId matches is notified
     * with the payload map {1: true}. That requests a partial rebind instead of a full one, and
     * several matches across adapters are all refreshed.
     */
    fun refreshComingSoonItem(categoryHomeContent: CategoryHomeContent) {
        for (adapter in adapters) {
            for (i in 0 until adapter.itemCount) {
                if (adapter.data[i].redirectId == categoryHomeContent.redirectId) {
                    val payload = LinkedHashMap<Int, Boolean>()
                    payload[1] = true
                    adapter.notifyItemChanged(i, payload)
                }
            }
        }
    }

    /**
     * Dispatches on redirectType 1 to 6, and every branch logs a home topic event with action 2.
     * Any other redirectType does nothing and logs nothing.
     */
    fun onContentClick(content: CategoryHomeContent, categoryId: Long?) {
        when (content.redirectType) {
            1 -> {
                // A movieType of 4 opens the short-video player with its own event. Every other
                // movie type opens the detail screen with a source key built from sourceId and the
                // category id.
                if (content.movieType != 4) {
                    val source = AppUtils.buildKey(sourceId, categoryId)
                    VideoContentLauncher.startVideoActivity(context, content.redirectId, homeOpen = 0, inputType = source)
                } else {
                    EventTracker.logShortShowEvent(0, content.redirectId)
                    NavHelper.openShortVideo(context, content.redirectId, 0L)
                }
                val redirectId = content.redirectId
                // Exposure is reset only when both ids are present, so a tap without a category id
                // leaves the stored counts alone.
                if (redirectId != null && categoryId != null) {
                    playRecordListener?.resetExposure(categoryId, redirectId)
                }
                EventTracker.trackHomeTopicEvent(2, categoryId, sourceId, content.redirectType, content.redirectId.toString())
            }

            2 -> {
                NavHelper.openCharacterTopic(context, content.redirectId)
                EventTracker.trackHomeTopicEvent(2, categoryId, sourceId, content.redirectType, content.redirectId.toString())
            }

            3 -> {
                NavHelper.openVideoFeature(context, content.redirectId)
                EventTracker.trackHomeTopicEvent(2, categoryId, sourceId, content.redirectType, content.redirectId.toString())
            }

            4 -> {
                // Placeholders in the URL are filled from the context before the in-app web view
                // opens, but the event logs the raw redirectUrl.
                val url = AppConfig.replaceUrlPlaceholders(context, content.redirectUrl)
                VipPageCallbacks.openWebView(context, url, content.title)
                EventTracker.trackHomeTopicEvent(2, categoryId, sourceId, content.redirectType, content.redirectUrl)
            }

            5 -> {
                val url = AppConfig.replaceUrlPlaceholders(context, content.redirectUrl)
                val ctx = context
                // A null URL after substitution skips opening but still logs the event. Parse or
                // launch failures, such as no activity handling the intent, are caught so the tap
                // does not crash.
                if (url != null) {
                    try {
                        val uri = Uri.parse(url)
                        ctx.startActivity(Intent(Intent.ACTION_VIEW, uri))
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                EventTracker.trackHomeTopicEvent(2, categoryId, sourceId, content.redirectType, content.redirectUrl)
            }

            6 -> {
                // The premium page takes no id, so this event is logged without one.
                VipDialogFactory.startPremiumVipFilmActivity(context)
                EventTracker.trackHomeTopicEvent(2, categoryId, sourceId, content.redirectType)
            }
        }
    }

    /**
     * Deletes every type 10 row and then redraws the whole list. Empty data returns early with no
     * notification.
     */
    fun removeAdsItems() {
        if (data.size <= 0) return
        // 倒序删除，防止 size 改变
        for (i in data.size - 1 downTo 0) {
            if (data[i].itemType == 10) {
                AppHelper.logInfoTagged("updateAdsView===$i")
                data.removeAt(i)
            }
        }
        notifyDataSetChanged()
    }

    /**
     * Builds a new LinearLayoutManager when the current one is missing, of another kind, or has
     * the wrong orientation. Otherwise it keeps the manager and scrolls to the start only when the
     * row identity differs from the tag. For example, a horizontal holder recycled from category 5
     * to category 9 resets to position 0, while a rebind of category 5 keeps its scroll offset.
     * The tag is updated in both cases.
     */
    fun setupLayoutManager(rvList: RecyclerView, orientation: Int, id: Any?) {
        val oldLayoutManager = rvList.layoutManager
        if (oldLayoutManager !is LinearLayoutManager || oldLayoutManager.orientation != orientation) {
            rvList.layoutManager = LinearLayoutManager(context, orientation, false)
        } else {
            // Identity is compared with equals, so a category id equal to the stored one counts as
            // the same row.
            if (rvList.getTag(layoutTagKey) != id) {
                oldLayoutManager.scrollToPositionWithOffset(0, 0)
            }
        }
        rvList.setTag(layoutTagKey, id)
    }

    /**
     * Fills one row according to its itemType. Each nested-list branch reuses the existing adapter
     * when it has the expected class and creates and attaches a new one otherwise.
     */
    override fun convert(holder: BaseViewHolder, item: CategoryItem) {
        when (item.itemType) {

            4, 7 -> {
                val category = item.category
                category?.let {
                    val sdvImg = holder.getView<ImageView>(R.id.sdvImg)
                    // 动态设置宽高比
                    if (category.coverImageWidth != null && category.coverImageHeight != null) {
                        val ctl = holder.getView<ConstraintLayout>(R.id.ctl)
                        val constraintSet = ConstraintSet()
                        // Cloning the current constraints first means only the ratio of sdvImg
                        // changes when the set is applied back.
                        constraintSet.clone(ctl)
                        val ratioString = "${category.coverImageWidth}:${category.coverImageHeight}" // 例如 "16:9"
                        constraintSet.setDimensionRatio(R.id.sdvImg, ratioString)
                        constraintSet.applyTo(ctl) // 应用新约束
                    }
                    category.coverImage?.let {
                        AppHelper.loadTransformedImage(sdvImg, context, it, 10, R.drawable.ic_big_img_empty)
                    }
                    // A tap on the image goes through CategoryClickAction with this row, its
                    // category and holder, and index 0.
                    setSafeClick({ CategoryClickAction(this, item, category, holder, 0)(it) }, sdvImg)
                }
            }

            10 -> {
                val view = holder.getView<NativeAdsView>(R.id.adsView)
                val category = item.category
                // This position keys both adViews and adBeans, so the cached bean for a slot
                // follows the adapter position and not the item.
                val adapterPosition = holder.absoluteAdapterPosition
                adViews[adapterPosition] = view
                if (category?.ownerAds != null) {
                    // For the owner's own ad, the video URL is preferred and the image URL is the
                    // fallback; the image URL is also passed on separately.
                    val url = category.ownerAds?.let { it.videoUrl ?: it.imageUrl }
                    val width = category.adsWidth
                    val height = category.adsHeight
                    val img = category.ownerAds?.imageUrl
                    view.playVideo(width, url, img, height)
                    view.setOnAdsListener(DeviceUnbindAction(this, item, false, 3))
                    // ownerAds was checked non-null just above, before this non-null assertion.
                    adDownloader?.onBannerSelected(category.ownerAds!!)
                } else {
                    // Without an owner ad, a placement id is required; a row with neither leaves
                    // the view as it was.
                    category?.adsPlacementID?.let {
                        val adBean = adBeans[adapterPosition]
                        if (adBean != null) {
                            view.adBean = adBean
                        }
                        view.initPlacement(context, it)
                        view.setOnAdsNativeListener(DeviceUnbindAction(this, holder, false, 2))
                    }
                }
            }

            14 -> {
                holder.setText(R.id.tvLabelTitle, item.category?.name)
                val showOption = item.category?.special == 1
                // When the category is special (special == 1) the option icon is set gone;
                // otherwise it is shown.
                holder.setGone(R.id.iv_category_option, showOption)
                holder.setVisible(R.id.ivClassificationMore, false)
                holder.getView<LinearLayout>(R.id.llClassificationMore).isEnabled = false
                val rvDate = holder.getView<RecyclerView>(R.id.rvClassificationDate)
                val rvList = holder.getView<RecyclerView>(R.id.rvClassification)
                // Row identity falls back from id to name to the category object itself, and is
                // null when there is no category.
                val id = item.category?.id ?: item.category?.name ?: item.category
                setupLayoutManager(rvDate, RecyclerView.HORIZONTAL, id)
                // Decorations pile up on reused views, so one is added only when the list has none
                // yet.
                if (rvDate.itemDecorationCount == 0) {
                    val color = context.getColor(R.color.color_48484F)
                    RecyclerUtils.addItemDecoration(rvDate, HorizontalDividerDecoration(context, color))
                }
                setupLayoutManager(rvList, RecyclerView.HORIZONTAL, id)
                // 设置 ItemDecoration
                val space = AppHelper.dpToPx(12f).toInt()
                val space2 = AppHelper.dpToPx(3f).toInt()
                if (rvList.itemDecorationCount == 0) {
                    RecyclerUtils.addItemDecoration(rvList, SpacingItemDecoration(space, space2))
                }

                val contentsMap = item.category?.contentsMap
                val listDate = contentsMap?.keys?.toMutableList()
                val dateAdapterOld = rvDate.adapter as? DateFilterAdapter
                // This is an equals comparison of the date keys. When they change, the selection
                // returns to the first date before the list is updated, so a stale index cannot
                // point past the new keys.
                if (dateAdapterOld != null && dateAdapterOld.data != listDate) {
                    dateAdapterOld.setSelectedPosition(0)
                }
                val dateAdapter = when (val adapterOld = rvDate.adapter) {
                    is DateFilterAdapter -> {
                        // The reload test uses element identity. Same size with the same
                        // references skips setList, while a new but equal object at any index
                        // triggers a reload.
                        if (adapterOld.data.size != (listDate ?: emptyList()).size || !adapterOld.data.indices.all { adapterOld.data[it] === (listDate ?: emptyList())[it] }) {
                            adapterOld.setList(listDate)
                        }
                        adapterOld
                    }
                    else -> {
                        val newAdapter = DateFilterAdapter(context, listDate)
                        rvDate.adapter = newAdapter
                        newAdapter
                    }
                }

                // 获取动画数据
                val selectedDate = listDate?.getOrNull(dateAdapter.getSelectedPosition())
                val animeList =
                    contentsMap?.get(selectedDate)?.toMutableList()
                val adapter = when (val adapter = rvList.adapter) {
                    is AnimeClassificationAdapter -> {
                        if (adapter.data.size != (animeList ?: emptyList()).size || !adapter.data.indices.all { adapter.data[it] === (animeList ?: emptyList())[it] }) {
                            adapter.setList(animeList)
                        }
                        adapter
                    }
                    else -> {
                        val newAdapter = AnimeClassificationAdapter(context, animeList)
                        rvList.adapter = newAdapter
                        newAdapter
                    }
                }
                bindExposureListener(rvList, item.category, adapter)

                // The date adapter's handler gets contentsMap and the list adapter, and the list
                // adapter's handler gets this adapter and the row. Both are registered on every
                // bind.
                CoreUtils.setThrottledLongClick(dateAdapter, ClickHandler2(dateAdapter, contentsMap, adapter, 0))
                CoreUtils.setThrottledLongClick(adapter, ClickHandler2(adapter, this, item))
                // Logged on every bind of this row, including rebinds of the same data.
                EventTracker.trackAnimeScheduleEvent(1, null)
            }

            100 -> {
                val ctRank = holder.getView<ConstraintLayout>(R.id.ct_rank)
                // Rank rows bind nothing but the tap target, which uses RankClickAction with index
                // 0.
                setSafeClick(RankClickAction(this, item, 0), ctRank)
            }

            101 -> {
                val category = item.category
                holder.setText(R.id.tvLabelTitle, category?.name)
                val rvList = holder.getView<RecyclerView>(R.id.rvClassification)
                val list = category?.soccers?.toMutableList()
                val space = AppHelper.dpToPx(12f).toInt()
                val space2 = AppHelper.dpToPx(6f).toInt()
                // The same identity fallback as the anime row. It lets setupLayoutManager tell a
                // recycled holder from a rebind of the same category.
                val id = category?.id ?: category?.name ?: category
                setupLayoutManager(rvList, RecyclerView.HORIZONTAL, id)
                if (rvList.itemDecorationCount == 0) {
                    RecyclerUtils.addItemDecoration(rvList, SpacingItemDecoration(space, space2))
                }
                soccerAdapter = when (rvList.adapter) {
                    is ScheduleAdapter2 -> {
                        val adapter = rvList.adapter as ScheduleAdapter2
                        if (adapter.data.size != (list ?: emptyList()).size || !adapter.data.indices.all { adapter.data[it] === (list ?: emptyList())[it] }) {
                            adapter.setList(list)
                        }
                        adapter
                    }
                    else -> {
                        val newAdapter = ScheduleAdapter2(list)
                        rvList.adapter = newAdapter
                        newAdapter
                    }
                }
                soccerAdapter?.let {
                    // Soccer rows pass 1 to DelegatingClickListener, cricket rows 2 and
                    // coming-soon lists 0. This is the only thing that tells the three sources
                    // apart in the shared listener.
                    CoreUtils.setThrottledClick(it, DelegatingClickListener(this, 1))
                }
                // The second argument separates soccer (0) from cricket (1) in schedule events.
                EventTracker.trackScheduleEvent(0, 0)
                soccerAdapter?.let {
                    CoreUtils.setThrottledLongClick(it, MatchItemClickListener(this, item, 0))
                }
            }

            102 -> {
                val category = item.category
                holder.setText(R.id.tvLabelTitle, category?.name)
                val rvList = holder.getView<RecyclerView>(R.id.rvClassification)
                val list = category?.crickets?.toMutableList()
                val space = AppHelper.dpToPx(12f).toInt()
                val space2 = AppHelper.dpToPx(6f).toInt()
                val id = category?.id ?: category?.name ?: category
                setupLayoutManager(rvList, RecyclerView.HORIZONTAL, id)
                // 设置 ItemDecoration
                if (rvList.itemDecorationCount == 0) {
                    RecyclerUtils.addItemDecoration(rvList, SpacingItemDecoration(space, space2))
                }
                cricketAdapter = when (rvList.adapter) {
                    is CricketMatchAdapter -> {
                        val adapter = rvList.adapter as CricketMatchAdapter
                        if (adapter.data.size != (list ?: emptyList()).size || !adapter.data.indices.all { adapter.data[it] === (list ?: emptyList())[it] }) {
                            adapter.setList(list)
                        }
                        adapter
                    }
                    else -> {
                        val newAdapter = CricketMatchAdapter(list)
                        rvList.adapter = newAdapter
                        newAdapter
                    }
                }
                // Logged on every bind of the cricket row, before its click handlers are attached.
                EventTracker.trackScheduleEvent(0, 1)
                cricketAdapter?.let {
                    CoreUtils.setThrottledClick(it, DelegatingClickListener(this, 2))
                }
                cricketAdapter?.let {
                    CoreUtils.setThrottledLongClick(it, MatchItemClickListener(this, item, 1))
                }
            }

            else -> {
                // Handles every list-layout type not matched above: 1, 2, 3, 5, 6, 8, 12, 13 and
                // 15. The nested adapter is then chosen by category.type, not by itemType.
                val itemType = item.itemType
                holder.setText(R.id.tvLabelTitle, item.category?.name)
                val showOption = item.category?.special == 1
                holder.setGone(R.id.iv_category_option, showOption)
                // This first visibility setting is overridden by the setVisible call below, which
                // also hides the arrow for 15. The "more" row is disabled only for 5 and 6, so 13
                // and 15 stay clickable without an arrow.
                val hideMore = itemType == 5 || itemType == 6 || itemType == 13
                holder.setVisible(R.id.ivClassificationMore, !hideMore)
                holder.getView<LinearLayout>(R.id.llClassificationMore).isEnabled = itemType != 5 && itemType != 6
                holder.setVisible(
                    R.id.ivClassificationMore,
                    itemType != 5
                            && itemType != 6
                            && itemType != 13
                            && itemType != 15
                )
                val rvList = holder.getView<RecyclerView>(R.id.rvClassification)
                val list = item.category?.contents?.toMutableList()
                val categoryType = item.category?.type
                val id = item.category?.id ?: item.category?.name ?: item.category
                // Only category type 12 lays its items out vertically; every other type scrolls
                // horizontally.
                val orientation = if (categoryType == 12) RecyclerView.VERTICAL else RecyclerView.HORIZONTAL
                setupLayoutManager(rvList, orientation, id)

                // 获取或创建 adapter，数据有变化时刷新
                val adapter = when (categoryType) {
                    2 -> {
                        when (val old = rvList.adapter) {
                            is ComingSoonAdapter -> {
                                if (old.data.size != (list ?: emptyList()).size || !old.data.indices.all { old.data[it] === (list ?: emptyList())[it] }) {
                                    old.setList(list)
                                }
                                old
                            }
                            else -> ComingSoonAdapter(context, list).also { rvList.adapter = it }
                        }
                    }

                    3 -> {
                        when (val old = rvList.adapter) {
                            is ClassificationAdapter -> {
                                if (old.data.size != (list ?: emptyList()).size || !old.data.indices.all { old.data[it] === (list ?: emptyList())[it] }) {
                                    old.setList(list)
                                }
                                old
                            }
                            else -> ClassificationAdapter(
                                list, HomeFragment::class.java.simpleName
                            ).also { rvList.adapter = it }
                        }
                    }

                    5 -> {
                        // If children is not a MutableList of this type, the safe cast yields null
                        // and the adapter receives a null list.
                        val children = item.category?.children as? MutableList<VideoFeatureBean>
                        when (val old = rvList.adapter) {
                            is FilmTypeAdapter -> {
                                if (old.data.size != (children ?: emptyList()).size || !old.data.indices.all { old.data[it] === (children ?: emptyList())[it] }) {
                                    old.setList(children)
                                }
                                old
                            }
                            else -> FilmTypeAdapter(children).also { rvList.adapter = it }
                        }
                    }

                    6 -> {
                        when (val old = rvList.adapter) {
                            is StarClassificationAdapter -> {
                                if (old.data.size != (list ?: emptyList()).size || !old.data.indices.all { old.data[it] === (list ?: emptyList())[it] }) {
                                    old.setList(list)
                                }
                                old
                            }
                            else -> StarClassificationAdapter(list).also { rvList.adapter = it }
                        }
                    }

                    8 -> { // 用户喜欢
                        val userLike = item.category?.userLike?.toMutableList()
                        when (val old = rvList.adapter) {
                            is ClassificationAdapter4 -> {
                                if (old.data.size != (userLike ?: emptyList()).size || !old.data.indices.all { old.data[it] === (userLike ?: emptyList())[it] }) {
                                    old.setList(userLike)
                                }
                                old
                            }
                            else -> ClassificationAdapter4(userLike).also { rvList.adapter = it }
                        }
                    }

                    15 -> {
                        val languages = item.category?.languages?.toMutableList()
                        when (val old = rvList.adapter) {
                            is FilmLanguageAdapter -> {
                                if (old.data.size != (languages ?: emptyList()).size || !old.data.indices.all { old.data[it] === (languages ?: emptyList())[it] }) {
                                    old.setList(languages)
                                }
                                old
                            }
                            else -> FilmLanguageAdapter(
                                R.layout.item_language_classification, languages
                            ).also { rvList.adapter = it }
                        }
                    }

                    11 -> { //影视列表
                        val premiumFilmList = item.category?.premiumFilmList?.toMutableList()
                        when (val old = rvList.adapter) {
                            is ClassificationAdapter3 -> {
                                if (old.data.size != (premiumFilmList ?: emptyList()).size || !old.data.indices.all { old.data[it] === (premiumFilmList ?: emptyList())[it] }) {
                                    old.setList(premiumFilmList)
                                }
                                old
                            }
                            else -> ClassificationAdapter3(premiumFilmList).also { rvList.adapter = it }
                        }
                    }

                    12 -> {
                        val count = item.category?.count
                        if (count != null) {
                            // 只取前 count 条
                            val moreList = ArrayList<CategoryHomeContent>()
                            // With count 3 and ten contents, the first three are kept. A count of
                            // 0 or less leaves the list empty, and a null list also gives an empty
                            // list.
                            list?.forEachIndexed { index, content ->
                                if (index < count) {
                                    moreList.add(content)
                                }
                            }
                            when (val old = rvList.adapter) {
                                is ShortPlayMoreAdapter -> {
                                    if (old.data.size != moreList.size || !old.data.indices.all { old.data[it] === moreList[it] }) {
                                        old.setList(moreList)
                                    }
                                    old
                                }
                                else -> ShortPlayMoreAdapter(moreList).also { rvList.adapter = it }
                            }
                        } else {
                            when (val old = rvList.adapter) {
                                is ShortPlayMoreAdapter -> {
                                    if (old.data.size != (list ?: emptyList()).size || !old.data.indices.all { old.data[it] === (list ?: emptyList())[it] }) {
                                        old.setList(list)
                                    }
                                    old
                                }
                                else -> ShortPlayMoreAdapter(list).also { rvList.adapter = it }
                            }
                        }
                    }

                    13 -> {
                        when (val old = rvList.adapter) {
                            is OnlineClassificationAdapter -> {
                                if (old.data.size != (list ?: emptyList()).size || !old.data.indices.all { old.data[it] === (list ?: emptyList())[it] }) {
                                    old.setList(list)
                                }
                                old
                            }
                            else -> OnlineClassificationAdapter(
                                list, HomeFragment::class.java.simpleName
                            ).also { rvList.adapter = it }
                        }
                    }

                    else -> {
                        when (val old = rvList.adapter) {
                            is CategoryAdapter -> {
                                if (old.data.size != (list ?: emptyList()).size || !old.data.indices.all { old.data[it] === (list ?: emptyList())[it] }) {
                                    old.setList(list)
                                }
                                old
                            }
                            else -> CategoryAdapter(
                                list,
                                null,
                                HomeFragment::class.java.simpleName
                            ).also { rvList.adapter = it }
                        }
                    }
                }

                // Types 5 and 6 use 14dp item spacing and all others 12dp; type 6 uses 4dp for the
                // second value and all others 3dp.
                val space = AppHelper.dpToPx(if (categoryType == 5 || categoryType == 6) 14f else 12f).toInt()
                val space2 = AppHelper.dpToPx(if (categoryType == 6) 4f else 3f).toInt()
                // The vertical type 12 list gets no spacing decoration at all.
                if (categoryType != 12) {
                    if (rvList.itemDecorationCount == 0) {
                        RecyclerUtils.addItemDecoration(rvList, SpacingItemDecoration(space, space2))
                    }
                }
                bindExposureListener(rvList, item.category, adapter)
                // The long-click handler receives the category type and the holder, so one handler
                // class serves every adapter chosen above.
                CoreUtils.setThrottledLongClick(adapter, HomeItemClickListener(adapter, this, item, categoryType, holder))
                if (categoryType == 2) {
                    // The type 2 branch always produces a ComingSoonAdapter, which makes this cast
                    // hold. Registering it lets refreshComingSoonItem reach it later.
                    val comingSoonAdapter = adapter as ComingSoonAdapter
                    if (!adapters.contains(comingSoonAdapter)) {
                        adapters.add(comingSoonAdapter)
                    }
                    CoreUtils.setThrottledClick(comingSoonAdapter, DelegatingClickListener(this, 0))
                }
            }
        }
    }
}
