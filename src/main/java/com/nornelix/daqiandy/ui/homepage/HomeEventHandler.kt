/*
 * Routes the home page's click and LiveData callbacks through one function type: each instance is
 * bound to a fragment and a fixed index, and invoke casts its single argument to the type that
 * index expects, then works on the fragment's binding, header binding, adapter and view model. The
 * branches fall into click handlers that close bars or start login, and observers that toggle the
 * loading skeleton, rebuild, append or prepend adapter rows from paged category data, sync library
 * flags and end refresh states. Several branches read and write shared fragment state such as
 * pendingLoad, hasHiddenCollections, hasPendingRestore and loadingDialog, so the order in which
 * observers fire changes what the refresh layout shows. An argument of the wrong type fails with
 * ClassCastException, and branches that force non-null throw NullPointerException on null. Indexes
 * above 28 or below 0 fall through to the banner branch.
 */
package com.nornelix.daqiandy.ui.homepage

import android.view.View
import android.view.animation.DecelerateInterpolator
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import app.dispatch.AppHelpers
import app.logging2.AppHelper
import com.aliyun.svideo.common.utils.FastClickUtil
import com.nornelix.daqiandy.app.AppContextHelper
import com.nornelix.daqiandy.app.DqApplication
import com.nornelix.daqiandy.bean.AddLibraryBean
import com.nornelix.daqiandy.bean.BannerBean
import com.nornelix.daqiandy.bean.BannerId
import com.nornelix.daqiandy.bean.CategoryBean
import com.nornelix.daqiandy.bean.CategoryHomeContent
import com.nornelix.daqiandy.bean.CricketHotMatchBean
import com.nornelix.daqiandy.bean.ScheduleBean
import com.nornelix.daqiandy.bean.PageBean
import com.nornelix.daqiandy.bean.VipPaySomeConfigListBean
import com.nornelix.daqiandy.config.ConfigKeys
import com.nornelix.daqiandy.room.entity.PlayerHistoryEntity
import com.nornelix.daqiandy.ui.filmdetail.VipPayChannelCallback
import com.hugewaves.vidiwave.R
import com.ethanhua.skeleton.Skeleton
import kotlinx.coroutines.launch
import logging.logDebug
import navigation.NavHelper
import app.startup2.StartupTracker
import app.analytics.EventTracker
import app.view.hooks.observeLayoutChanges as applyFullScreenWidthKeepHeight
import app.view.hooks.installSafeClick
import app.view.hooks.safeClick as setSafeClick

// Click and observer callbacks of the home page; index selects which one runs.
class HomeEventHandler(
    val owner: HomePageFragment,
    val index: Int,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (index) {
            0 -> {
                value as ConstraintLayout
                owner.run {
                    EventTracker.trackHomeLoginEvent(4, null)
                    // Nothing happens when the fragment has no activity; the block passed to
                    // loginWithCallback runs BannerPlayAction with index 1.
                    activity?.let { fragmentActivity -> viewModel.loginWithCallback(fragmentActivity) { BannerPlayAction(owner, 1).invoke() } }
                }
            }
            1 -> {
                val it = value as Int?
                owner.run {
                    // Only the value 0 on a resumed fragment scrolls to the top and starts a
                    // refresh; null, other values or a paused page do nothing.
                    if ((it == 0) && isResumed) {
                        binding.rvCategoryContents.smoothScrollToPosition(0)
                        binding.refreshLayout.autoRefresh()
                    }
                }
            }
            2 -> {
                val t = value as List<CategoryHomeContent>?
                owner.run {
                    // Each row of each sub-adapter is compared with every changed content, so the
                    // work is rows times changes, for example 3 rows and 2 changes give 6
                    // comparisons; a match gets notifyItemChanged with the payload map of 1 to
                    // true, so the row rebinds partially rather than fully, and a null list
                    // changes nothing.
                    homeAdapter.adapters.forEach(action = { item ->
                        for (position in 0 until item.itemCount) {
                            val item2 = item.data[position]
                            t?.let { content ->
                                for (item3 in content) {
                                    if (item2.redirectId == item3.redirectId) {
                                        item.notifyItemChanged(position, mutableMapOf(1 to true))
                                    }
                                }
                            }
                        }
                    })
                }
            }
            3 -> {
                value as Int?
                owner.run {
                    if (activity != null) {
                        // Members have ad rows removed before the VIP status reload, so the
                        // refresh below starts from an ad-free list.
                        if (AppHelpers.isMemberActive()) {
                            homeAdapter.removeAdsItems()
                        }
                        // The VIP status reload runs whether or not the device is online; the pull
                        // refresh is only started when the network check passes.
                        viewModel.launch({ VipStatusLoader(viewModel) }, ignoreApiError, idleSuspend, false, false)
                        if (AppHelpers.isNetworkConnected(AppContextHelper)) {
                            binding.refreshLayout.autoRefresh()
                        }
                    }
                }
            }
            4 -> {
                value as String?
                owner.run {
                    viewModel.libraryEditMode.postValue(false)
                    // Clears isAddLibrary on every home content, then reposts the same list so
                    // observers redraw with the flags reset.
                    viewModel.getHomeContents().forEach(action = { entry ->
                        entry.isAddLibrary = false
                    })
                    viewModel.contentListLiveData.postValue(viewModel.getHomeContents())
                }
            }
            5 -> {
                // The config is forced non-null, so a null delivery throws here before any view
                // changes.
                val it = (value as VipPaySomeConfigListBean?)!!
                owner.run {
                    // The slide-in and the text update happen only while the bar is hidden, so a
                    // second delivery does not restart the animation; the click handlers below are
                    // installed on every call.
                    if (binding.flowUnpaid.root.visibility != View.VISIBLE) {
                        binding.flowUnpaid.root.visibility = View.VISIBLE
                        EventTracker.trackPopupEvent(9)
                        binding.flowUnpaid.titleText.text = it.contentBig
                        binding.flowUnpaid.contentText.text = it.contentSmall
                        val screenWidth: Int = resources.displayMetrics.widthPixels
                        // Starts one screen width to the right and slides to 0 over 800 ms with a
                        // decelerating curve, for example from 1080 px on a 1080 px wide screen.
                        binding.flowUnpaid.root.translationX = screenWidth.toFloat()
                        binding.flowUnpaid.root.animate().translationX(0f).setDuration(800)
                            .setInterpolator(DecelerateInterpolator()).start()
                    }
                    // The close button uses HomeDismissHandler index 0 and the container uses
                    // index 1, so the two areas dismiss through different paths.
                    installSafeClick(HomeDismissHandler(owner, 0), binding.flowUnpaid.closeButton)
                    setSafeClick(HomeDismissHandler(owner, 1), binding.flowUnpaid.container)
                }
            }
            6 -> {
                value as String?
                owner.run {
                    binding.refreshLayout.autoRefresh()
                }
            }
            7 -> {
                value as ImageView
                owner.run {
                    EventTracker.trackHomeLoginEvent(5, null)
                    binding.ctBottomLogin.visibility = View.GONE
                    // Stores bottomLoginClosed as true so the bottom login bar stays closed beyond
                    // this view.
                    AppHelper.putObjectValue(
                        ConfigKeys.prefs,
                        ConfigKeys.bottomLoginClosed,
                        true
                    )
                }
            }
            8 -> {
                val it = value as AddLibraryBean?
                owner.run {
                    // Only the entry whose redirectId equals the bean's id takes its addLibrary
                    // value; a null bean skips the loop.
                    viewModel.getHomeContents().forEach(action = { entry ->
                        if (it != null && entry.redirectId == it.id) entry.isAddLibrary = it.addLibrary
                    })
                    viewModel.contentListLiveData.postValue(viewModel.getHomeContents())
                    // The non-null assertion runs after the list has been reposted, so a null bean
                    // still posts the list before this line throws.
                    viewModel.updateSelectedBanner(it!!)
                }
            }
            9 -> {
                val it = value as AddLibraryBean?
                owner.run {
                    // Batch form: every entry whose redirectId appears in ids gets addLibrary, for
                    // example ids 5 and 9 update the entries with redirectId 5 or 9; null ids
                    // change nothing.
                    viewModel.getHomeContents().forEach(action = { entry ->
                        if (it != null) {
                            val ids = it.ids
                            if (ids != null) {
                                for (id in ids) {
                                    if (entry.redirectId == id) entry.isAddLibrary = it.addLibrary
                                }
                            }
                        }
                    })
                    viewModel.contentListLiveData.postValue(viewModel.getHomeContents())
                    viewModel.updateSelectedBanner(it!!)
                }
            }
            10 -> {
                val it = value as Boolean
                owner.run {
                    // true means loading: with content already shown, only the loading view is
                    // hidden; otherwise the skeleton is shown on top and made non-clickable and
                    // non-focusable so touches do not reach it.
                    if (it) {
                        if (hasContent()) {
                            hideLoadingDialog()
                        } else {
                            binding.skeletonContainer.visibility = View.VISIBLE
                            binding.skeletonContainer.isClickable = false
                            binding.skeletonContainer.isFocusable = false
                            binding.skeletonContainer.bringToFront()
                            val current = loadingDialog
                            // A skeleton built on an earlier call is shown again instead of being
                            // rebuilt.
                            if (current != null) {
                                current.show()
                            } else {
                                // Build the skeleton placeholder once and keep it for later reuse.
                                val builder = Skeleton.bind(binding.skeletonContainer)
                                // The placeholder shimmers over a 2000 ms cycle at a 30 degree
                                // angle.
                                builder.load(R.layout.skeleton_home_layout)
                                builder.duration(2000)
                                builder.shimmer(true)
                                builder.angle(30)
                                val created = builder.show()
                                created.show()
                                loadingDialog = created
                            }
                        }
                    } else {
                        // Neither launch waits; hideLoadingDialog and the later calls run without
                        // waiting for these coroutines to finish.
                        lifecycleScope.launch {
                            delayedVipFlagSetter()
                        }
                        lifecycleScope.launch {
                            delayedFocusContinuation()
                        }
                        hideLoadingDialog()
                        updateBannerView()
                        scheduleDrawEvent()
                    }
                }
            }
            11 -> {
                val it = value as Boolean
                owner.run {
                    // true jumps through the view model to the home banner; false opens a share
                    // sheet for it instead.
                    if (it) {
                        viewModel.jumpBanner(
                            owner,
                            false,
                            true,
                            viewModel.homeBanner
                        )
                    } else {
                        // The share sheet opens only when the banner has a redirectId; a missing
                        // image URL or title is passed as an empty string.
                        if ((viewModel.homeBanner?.redirectId != null)) {
                            NavHelper.newShareFragment(
                                videoId = viewModel.homeBanner?.redirectId!!,
                                tag = viewModel.homeBanner?.imageUrl ?: "",
                                title = viewModel.homeBanner?.title ?: ""
                            ).show(childFragmentManager, "shareUnlockFragment")
                        }
                    }
                }
            }
            12 -> {
                val it = value as BannerBean
                owner.run {
                    // Shows the go-now bar with the banner title, marks data as loading and posts
                    // HomePageRunnable 0 to run after the title view lays out.
                    EventTracker.trackHomeLoginEvent(0, it.title)
                    headerBinding.ctGoNow.visibility = View.VISIBLE
                    headerBinding.tvGoNow.text = it.title
                    isDataLoading = true
                    headerBinding.tvGoNow.post(HomePageRunnable(owner, 0))
                    // redirectType 0 hides the image and stretches the bar to full width through
                    // the layout-change hook with VipPayChannelCallback index 1; other types keep
                    // the image visible.
                    if ((it.redirectType == 0)) {
                        headerBinding.root.findViewById<View>(R.id.img).visibility = View.GONE
                        applyFullScreenWidthKeepHeight(
                            headerBinding.ctGoNow,
                            emptyList(),
                            true,
                            VipPayChannelCallback(owner, it, 1)
                        )
                    } else {
                        headerBinding.root.findViewById<View>(R.id.img).visibility = View.VISIBLE
                    }
                    lifecycleScope.launch {
                        focusDelay()
                    }
                    // One second later TaskRunnable index 0 runs with this banner.
                    headerBinding.ctGoNow.postDelayed(TaskRunnable(it, owner, 0), 1000)
                }
            }
            13 -> {
                value as Boolean?
                owner.run {
                    // Hides the go-now bar; the argument is only cast, not used.
                    headerBinding.ctGoNow.visibility = View.GONE
                }
            }
            14 -> {
                val it = value as PlayerHistoryEntity
                owner.run {
                    EventTracker.trackHomeFeaturedAction(1)
                    binding.ctHistory.visibility = View.VISIBLE
                    binding.tvMovieName.text = it.movieName
                    // With historyAutoHide true, HomePageRunnable 2 runs after 7 seconds; false
                    // leaves the history bar shown.
                    if (viewModel.historyAutoHide.value == true) {
                        binding.ctHistory.postDelayed(
                            HomePageRunnable(owner, 2),
                            7 * 1000L
                        )
                    }
                }
            }
            15 -> {
                val it = value as Triple<Long, Int, Boolean?>
                owner.run {
                    // The Triple is reordered: its Int goes first and its Long second, and a null
                    // third value counts as false.
                    showCategoryOption(
                        it.second,
                        it.first,
                        it.third == true
                    )
                }
            }
            16 -> {
                value as Boolean?
                owner.run {
                    // Only a history bar that is still visible schedules HomePageRunnable 1 after
                    // 7 seconds; this uses a different runnable index than branch 14.
                    if (binding.ctHistory.visibility == View.VISIBLE) {
                        binding.ctHistory.postDelayed(
                            HomePageRunnable(owner, 1),
                            7 * 1000L
                        )
                    }
                }
            }
            17 -> {
                value as Boolean?
                owner.run {
                    if (isPageResumed) {
                        // launchWhenResumed still holds the dialog until the lifecycle is resumed,
                        // even after the isPageResumed check passed.
                        lifecycleScope.launchWhenResumed { showBannerDialog() }
                    }
                }
            }
            18 -> {
                val it = value as Collection<*>?
                owner.run {
                    // A null or empty cricket list removes every row of item type 102; otherwise
                    // the list goes to cricketAdapter if one exists.
                    if (it.isNullOrEmpty()) {
                        // filter builds a separate list first, so rows are removed from the
                        // adapter without altering the list being iterated.
                        homeAdapter.data.filter({ entry -> entry.itemType == 102 })
                            .forEach(action = { item -> homeAdapter.remove(item) })
                    } else {
                        val adapter = homeAdapter
                        if (it.isNotEmpty()) {
                            logDebug("updateCricket===333")
                            adapter.cricketAdapter?.setList(it as Collection<CricketHotMatchBean>)
                        }
                    }
                }
            }
            19 -> {
                val it = (value as CategoryBean?)!!
                owner.run {
                    // Rows of the category's own type are removed and the rebuilt rows inserted at
                    // position 0; a null type does nothing, a null bean throws.
                    it.type?.let { item ->
                        homeAdapter.data.filter({ entry -> entry.itemType == item })
                            .forEach(action = { item2 -> homeAdapter.remove(item2) })
                        val adapter = homeAdapter
                        val items = buildHomeItems(listOf(it))
                        adapter.addData(0, items)
                    }
                }
            }
            20 -> {
                val it = value as Collection<*>?
                owner.run {
                    // Soccer form of branch 18: null or empty removes rows of item type 101,
                    // otherwise soccerAdapter gets the schedule list.
                    if (it.isNullOrEmpty()) {
                        homeAdapter.data.filter({ entry -> entry.itemType == 101 })
                            .forEach(action = { item -> homeAdapter.remove(item) })
                    } else {
                        val adapter = homeAdapter
                        if (it.isNotEmpty()) {
                            logDebug("updateCricket===333")
                            adapter.soccerAdapter?.setList(it as Collection<ScheduleBean>)
                        }
                    }
                }
            }
            21 -> {
                val it = value as String?
                owner.run {
                    // The tip text is stored before updateLoginGuide runs so the guide can use it.
                    pendingTipText = it
                    updateLoginGuide()
                }
            }
            22 -> {
                val it = value as PageBean<CategoryBean>?
                owner.run {
                    // First-page delivery: non-empty rows hide the loading view and schedule the
                    // draw event, and the hidden and restore flags are reset for the new list.
                    if (!it?.rows.isNullOrEmpty()) {
                        hideLoadingDialog()
                        scheduleDrawEvent()
                    }
                    hasHiddenCollections = false
                    hasPendingRestore = false
                    // pendingLoad is read before it is cleared below, so load-more is not
                    // re-enabled on the pass that has a pending load.
                    if (!pendingLoad) {
                        binding.refreshLayout.setEnableLoadMore(true)
                        binding.refreshLayout.setNoMoreData(false)
                    }
                    // On the selected banner tab the rows are submitted through LoadRowsAction
                    // index 0 inside the timed home_adapter_submit span; other tabs replace the
                    // list directly.
                    if (bannerId == BannerId.SELETED.value) {
                        StartupTracker.recordSpan(
                            "home_adapter_submit",
                            { LoadRowsAction(owner, it, 0).invoke() }
                        )
                    } else {
                        homeAdapter.setList(buildHomeItems(it?.rows))
                    }
                    if (pendingLoad) {
                        // The flag is cleared before HomePageRunnable 3 is posted, so it runs once
                        // after the list has been laid out.
                        pendingLoad = false
                        binding.rvCategoryContents.post(HomePageRunnable(owner, 3))
                    }
                    updateHiddenFooter()
                    updateBannerView()
                    // The global layout listener is added only when FastClickUtil does not report
                    // a fast click, so bursts of deliveries add fewer listeners.
                    if (!FastClickUtil.isFastClick()) {
                        binding.rvCategoryContents.viewTreeObserver
                            .addOnGlobalLayoutListener(HomeLayoutListener(owner, 0))
                    }
                }
            }
            23 -> {
                val it = value as PageBean<CategoryBean>?
                owner.run {
                    // Same flow as branch 22 but submits through LoadRowsAction index 1 and ends
                    // by launching the delayed ads refresh.
                    if (!it?.rows.isNullOrEmpty()) {
                        hideLoadingDialog()
                        scheduleDrawEvent()
                    }
                    hasHiddenCollections = false
                    hasPendingRestore = false
                    if (!pendingLoad) {
                        binding.refreshLayout.setEnableLoadMore(true)
                        binding.refreshLayout.setNoMoreData(false)
                    }
                    if (bannerId == BannerId.SELETED.value) {
                        StartupTracker.recordSpan(
                            "home_adapter_submit",
                            { LoadRowsAction(owner, it, 1).invoke() }
                        )
                    } else {
                        homeAdapter.setList(buildHomeItems(it?.rows))
                    }
                    if (pendingLoad) {
                        pendingLoad = false
                        binding.rvCategoryContents.post(HomePageRunnable(owner, 3))
                    }
                    updateHiddenFooter()
                    updateBannerView()
                    if (!FastClickUtil.isFastClick()) {
                        binding.rvCategoryContents.viewTreeObserver
                            .addOnGlobalLayoutListener(HomeLayoutListener(owner, 0))
                    }
                    lifecycleScope.launch {
                        delayedAdsRefresh()
                    }
                }
            }
            24 -> {
                val it = value as PageBean<CategoryBean>?
                owner.run {
                    // Load-more page: built rows are appended at the end, then the hidden footer
                    // is updated.
                    homeAdapter.addData(buildHomeItems(it?.rows))
                    updateHiddenFooter()
                }
            }
            25 -> {
                val it = value as PageBean<CategoryBean>?
                owner.run {
                    // Built rows are inserted at the top instead of appended.
                    val adapter = homeAdapter
                    val items = buildHomeItems(it?.rows)
                    adapter.addData(0, items)
                    updateHiddenFooter()
                }
            }
            26 -> {
                // One success flag ends both the refresh and load-more states; null throws.
                val it = (value as Boolean?)!!
                owner.run {
                    binding.refreshLayout.finishRefresh(it)
                    binding.refreshLayout.finishLoadMore(it)
                }
            }
            27 -> {
                value as RelativeLayout
                // Closing the history bar only logs and hides it; no delayed hide is cancelled
                // here.
                owner.run {
                    EventTracker.trackHomeFeaturedAction(3)
                    binding.ctHistory.visibility = View.GONE
                }
            }
            28 -> {
                val it = value as Boolean
                owner.run {
                    // true means nothing is hidden, so hasHiddenCollections is cleared and
                    // load-more is reset; false sets it.
                    hasHiddenCollections = !it
                    if (it) {
                        hasPendingRestore = false
                        binding.refreshLayout.setEnableLoadMore(true)
                        binding.refreshLayout.setNoMoreData(false)
                        updateHiddenFooter()
                    } else {
                        // With no disliked ids the page marks a pending restore and finishes
                        // load-more successfully, for example false with an empty set gives both
                        // flags true; otherwise the restore flag is cleared. updateHiddenFooter
                        // runs before hasPendingRestore changes, so it sees the previous value.
                        val noHidden: Boolean = getDislikedIds().isEmpty()
                        updateHiddenFooter()
                        if (noHidden) {
                            hasPendingRestore = true
                            binding.refreshLayout.setEnableLoadMore(true)
                            binding.refreshLayout.finishLoadMore(true)
                        } else {
                            hasPendingRestore = false
                        }
                    }
                }
            }
            else -> {
                // Fallback for other indexes: a banner, possibly null, is bound after the loading
                // view is hidden, and the draw event is scheduled only for a non-null banner.
                val it = value as BannerBean?
                owner.run {
                    hideLoadingDialog()
                    bindBanner(it)
                    if (it != null) scheduleDrawEvent()
                }
            }
        }
    }
}
