/*
 * Handles the home page's list interactions: child-view clicks from several quick adapters, plus
 * pull-to-refresh and load-more from the refresh layout. Each click branch is picked by the
 * clicked view's id, then by the adapter's concrete type or the row's itemType. It ends in
 * navigation, a view-model call, a calendar permission request or analytics events. All state
 * lives on the HomePageFragment passed in: its viewModel, bannerId, the two restore flags, and the
 * match and position fields written by the remind branch. onRefresh clears the restore flags that
 * onLoadMore checks before it fetches another page.
 */
package com.nornelix.daqiandy.ui.homepage

import android.view.View
import app.adapter.ComingSoonAdapter as CategoryHomeContentItem
import app.adapter.CategoryItem
import app.adapter.ClassificationAdapter2 as CategoryListNode
import app.adapter.CricketMatchAdapter as CricketMatchItem
import app.adapter.ScheduleAdapter2 as ScheduleItem
import app.analytics.EventTracker
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener as ActivityCallback

import com.nornelix.daqiandy.bean.BannerId
import com.nornelix.daqiandy.bean.CategoryHomeContent
import com.nornelix.daqiandy.bean.CricketHotMatchBean
import com.nornelix.daqiandy.bean.ScheduleBean
import com.nornelix.daqiandy.config.ConfigKeys
import com.nornelix.daqiandy.log.LogEventManager
import com.nornelix.daqiandy.ui.vip.VipDialogFactory
import com.nornelix.daqiandy.ui.vip.VipPageCallbacks
import com.hugewaves.vidiwave.R
import app.dispatch.AppHelpers
import com.chad.library.adapter.base.listener.OnItemChildClickListener as ClickListener
import navigation.NavHelper
import com.chad.library.adapter.base.BaseQuickAdapter as RecyclerAdapter
import com.scwang.smart.refresh.layout.api.RefreshLayout as ContentLayoutHolder
import tracking.AnalyticsBundleBuilder
import tracking.AnalyticsProvider

/**
 * Holds no state of its own; every read and write goes through homeFragment, so one instance can
 * serve as both the adapters' child-click listener and the refresh layout's listener.
 */
class HomeAdapterListener(val homeFragment: HomePageFragment) :
    ActivityCallback,
    ClickListener {
    /**
     * Only views whose ids are listed below react. Any other child id falls through the when and
     * does nothing.
     */
    override fun onItemChildClick(adapter: RecyclerAdapter<*, *>, view: View, position: Int) {
        when (view.id) {
            R.id.llClassificationMore -> {
                // The safe cast makes a row that is not a CategoryItem, or a position with no row,
                // return quietly instead of throwing.
                val categoryItem = adapter.data[position] as? CategoryItem ?: return
                // Rows with itemType 5, 6, 13 or 15 stop here, before any tracking, navigation or
                // analytics, so their "more" button has no effect.
                if (categoryItem.itemType == 5 ||
                    categoryItem.itemType == 6 ||
                    categoryItem.itemType == 13 ||
                    categoryItem.itemType == 15
                ) {
                    return
                }
                // The collection event gets the category id as a string, or null when the item has
                // no category or id.
                EventTracker.trackCollectionEvent(
                    8,
                    categoryItem.category?.id?.toString()
                )
                when (categoryItem.itemType) {
                    // This branch passes the fixed values 8L and 1, not the row's category id, so
                    // every type-8 row opens the same target.
                    8 -> NavHelper.openVideoFeature(
                        homeFragment.context,
                        8L,
                        1
                    )

                    15 -> {
                        val type =
                            when (homeFragment.bannerId) {
                                BannerId.TV.value -> 1
                                BannerId.FILM.value -> 2
                                else -> 5
                            }
                        homeFragment.activity?.let {
                            NavHelper.openFilmLanguage(
                                type,
                                it
                            )
                        }
                        val builder = AnalyticsBundleBuilder()
                        val bundle = builder.bundle
                        AnalyticsProvider.getAnalytics().logEvent("Home_featured_c_lgg_more", bundle)
                        AppHelpers.logEvent(bundle, LogEventManager.instance, "Home_featured_c_lgg_more")
                    }

                    // Tracks the premium event even when the fragment has no activity, in which
                    // case the VIP screen is simply not started.
                    11 -> {
                        EventTracker.trackHomePremiumEvent(1, null)
                        homeFragment.activity?.let {
                            VipDialogFactory.startPremiumVipFilmActivity(it)
                        }
                    }

                    // Same call as type 8, but with the row's own category id (possibly null) and
                    // 2 as the last argument.
                    12 -> {
                        NavHelper.openVideoFeature(
                            homeFragment.context,
                            categoryItem.category?.id,
                            2
                        )
                    }

                    101 -> {
                        EventTracker.trackScheduleEvent(2, 0)
                        val config = ConfigKeys.getFootballScheduleConfig()
                        VipPageCallbacks.openWebView(
                            homeFragment.activity,
                            config.value
                        )
                    }

                    102 -> {
                        EventTracker.trackScheduleEvent(2, 1)
                        val config = ConfigKeys.getCricketScheduleConfig()
                        VipPageCallbacks.openWebView(
                            homeFragment.activity,
                            config.value
                        )
                    }

                    else -> {
                        // Any itemType not listed above, except the ones filtered out earlier,
                        // opens the default feature page for the row's category id.
                        NavHelper.openVideoFeatureDefault(
                            homeFragment.context,
                            categoryItem.category?.id
                        )
                    }
                }
                // Picks the per-tab event name from bannerId. Each event goes out twice with the
                // same bundle, once to AnalyticsProvider and once through AppHelpers. The section
                // parameter is the adapter position as text, so position 3 sends "3". A bannerId
                // outside these four values logs nothing here.
                when (homeFragment.bannerId) {
                    BannerId.SELETED.value -> {
                        val builder = AnalyticsBundleBuilder()
                        builder.param("section", position.toString())
                        val bundle = builder.bundle
                        AnalyticsProvider.getAnalytics().logEvent("home_featured_click_group_more", bundle)
                        AppHelpers.logEvent(bundle, LogEventManager.instance, "home_featured_click_group_more")
                    }

                    BannerId.TV.value -> {
                        val builder = AnalyticsBundleBuilder()
                        builder.param("section", position.toString())
                        val bundle = builder.bundle
                        AnalyticsProvider.getAnalytics().logEvent("home_tvshow_click_group_more", bundle)
                        AppHelpers.logEvent(bundle, LogEventManager.instance, "home_tvshow_click_group_more")
                    }

                    BannerId.FILM.value -> {
                        val builder = AnalyticsBundleBuilder()
                        builder.param("section", position.toString())
                        val bundle = builder.bundle
                        AnalyticsProvider.getAnalytics().logEvent("home_movie_click_group_more", bundle)
                        AppHelpers.logEvent(bundle, LogEventManager.instance, "home_movie_click_group_more")
                    }

                    BannerId.ANIME.value -> {
                        val builder = AnalyticsBundleBuilder()
                        builder.param("section", position.toString())
                        val bundle = builder.bundle
                        AnalyticsProvider.getAnalytics().logEvent("home_anime_click_group_more", bundle)
                        AppHelpers.logEvent(bundle, LogEventManager.instance, "home_anime_click_group_more")
                    }
                }
                // Runs for every row that got past the itemType filter, after the navigation and
                // tab analytics, with the category id possibly null.
                EventTracker.trackHomeTopicEvent(
                    1,
                    categoryItem.category?.id,
                    homeFragment.bannerId
                )
            }

            // Only CategoryListNode adapters are handled here, and the position is bounds-checked
            // before the row is read. A row without a category id does nothing.
            R.id.iv_category_option -> {
                if (adapter is CategoryListNode) {
                    if (position >= 0 && position < adapter.data.size) {
                        val categoryItem = adapter.data[position] as CategoryItem
                        categoryItem.category?.id?.also { videoId ->
                            EventTracker.trackCollectionEvent(
                                0,
                                videoId.toString()
                            )
                            // A logged-in user's choice goes through viewModel.launch, with
                            // collectionStateUpdater and postCategoryPosition as its first two
                            // blocks. A guest gets the option UI shown directly, with false as its
                            // last argument.
                            if (homeFragment.viewModel.isLogin()) {
                                val viewModel = homeFragment.viewModel
                                viewModel.launch(
                                    { viewModel.collectionStateUpdater(videoId, position) },
                                    { viewModel.postCategoryPosition(videoId, position) },
                                    {},
                                    false
                                )
                            } else {
                                homeFragment.showCategoryOption(position, videoId, false)
                            }
                        }
                    }
                }
            }

            // 影片物件
            R.id.tvItemFilmLibrary -> {
                // Only CategoryHomeContentItem adapters react. In both cases the banner click is
                // logged with the fragment's bannerId, even when there is no activity to act on.
                if (adapter is CategoryHomeContentItem) {
                    if (homeFragment.viewModel.isLogin()) {
                        homeFragment.activity?.let {
                            homeFragment.viewModel.addLibrary(
                                it,
                                adapter.data[position] as CategoryHomeContent
                            )
                        }
                        EventTracker.logHomeBannerClick(homeFragment.bannerId)
                    } else {
                        // For a guest, the row is read before login starts, so the callback adds
                        // the item that was tapped even if the list changes while login is in
                        // progress. The add runs only if loginWithCallback calls back.
                        val categoryHomeContent =
                            adapter.data[position] as CategoryHomeContent
                        EventTracker.logHomeBannerClick(homeFragment.bannerId)
                        homeFragment.activity?.let { activity ->
                            homeFragment.viewModel.loginWithCallback(activity) {
                                homeFragment.viewModel.addLibrary(activity, categoryHomeContent)
                            }
                        }
                    }
                }
            }

            R.id.ct_remind -> {
                if (adapter is CricketMatchItem) {
                    // The tapped match is stored on the fragment first. If it already has a
                    // reminder, the stored match is cleared again and cricketPosition becomes -1,
                    // with no permission request. Otherwise the position is kept and calendar read
                    // access is requested. A null row counts as "no reminder", so it also takes
                    // the request path.
                    homeFragment.cricketMatch =
                        adapter.data[position] as CricketHotMatchBean?
                    homeFragment.cricketMatch.let {
                        if (it?.remind == true) {
                            homeFragment.cricketPosition = -1
                            homeFragment.cricketMatch = null
                        } else {
                            EventTracker.trackScheduleEvent(3, 1)
                            homeFragment.cricketPosition = position
                            CalendarPermissions.requestReadCalendar(homeFragment)
                        }
                    }
                } else if (adapter is ScheduleItem) {
                    // Mirrors the cricket branch, but it stores scheduleMatch, sends schedule
                    // event 0 instead of 1, and requests write access rather than read. It still
                    // uses the shared cricketPosition field. An adapter that is neither type does
                    // nothing.
                    homeFragment.scheduleMatch =
                        adapter.data[position] as ScheduleBean?
                    homeFragment.scheduleMatch.let {
                        if (it?.remind == true) {
                            homeFragment.cricketPosition = -1
                            homeFragment.scheduleMatch = null
                        } else {
                            EventTracker.trackScheduleEvent(3, 0)
                            homeFragment.cricketPosition = position
                            CalendarPermissions.requestWriteCalendar(homeFragment)
                        }
                    }
                }
            }
        }
    }

    /**
     * Clears both restore flags, so the next onLoadMore always fetches. Load-more is turned back
     * on in case an earlier page ended with no more data. Category data is reloaded with
     * viewModel.pageSize as its first argument, and the banner is reloaded for currentBannerId.
     */
    override fun onRefresh(refreshLayout: ContentLayoutHolder) {
        homeFragment.hasHiddenCollections = false
        homeFragment.hasPendingRestore = false
        homeFragment.binding.refreshLayout.setEnableLoadMore(true)
        val viewModel = homeFragment.viewModel
        viewModel.loadCategoryData(viewModel.pageSize, homeFragment.getLocationId(), false)
        homeFragment.viewModel.loadBannerData(
            homeFragment.currentBannerId,
            homeFragment.getLocationId(),
            false
        )
    }

    /**
     * When a restore is pending and collections are hidden, this pull consumes the pending flag
     * and ends loading without a request. Example: pending=true and hidden=true means no fetch and
     * pending becomes false, so the next pull fetches currentPage. With pending=true and
     * hidden=false, it fetches right away.
     */
    override fun onLoadMore(refreshLayout: ContentLayoutHolder) {
        if (homeFragment.hasPendingRestore && homeFragment.hasHiddenCollections) {
            homeFragment.hasPendingRestore = false
            homeFragment.binding.refreshLayout.setEnableLoadMore(true)
            homeFragment.binding.refreshLayout.finishLoadMoreWithNoMoreData()
            return
        }
        val viewModel = homeFragment.viewModel
        // The next page is currentPage, the one after the last page loaded.
        viewModel.loadCategoryData(viewModel.currentPage, homeFragment.getLocationId(), false)
    }
}
