/*
 * Runs a home-screen list: a pull-to-refresh RecyclerView with a banner header, a login bar and
 * popup dialogs, all wired up in initData. The view model and the event buses push data into many
 * small handler objects, each built with this fragment and a numeric code. Category beans become
 * adapter items in buildHomeItems. That method filters them by a per-device category list and by
 * disliked ids, and moves consumed films to the end. bindBanner and updateBannerView then choose
 * between header, list and empty view. The two popup queues show one dialog at a time, and
 * commonDialog and topDialog mark the dialog that is on screen.
 */
package com.nornelix.daqiandy.ui.homepage

import app.store.UserSession
import app.adapter.ClassificationAdapter2
import app.adapter.CategoryItem as HomeCategoryItem
import ads.NativeAdsUtils
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.OneShotPreDrawListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.support2.LiveEventBus2 as LiveDataBus
import app.adapter.IndexCallback
import app.view.hooks.observeScrolling
import app.view.hooks.setSafeClick as click
import com.aliyun.svideo.common.utils.FastClickUtil
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.nornelix.base.base.BaseMvvmFragment
import com.nornelix.base.bean.User
import com.nornelix.daqiandy.activities.CommonPopupManager
import com.nornelix.daqiandy.app.DqApplication
import com.nornelix.daqiandy.bean.BannerBean
import com.nornelix.daqiandy.bean.BannerId
import com.nornelix.daqiandy.bean.CategoryBean
import com.nornelix.daqiandy.bean.CategoryHomeContent
import com.nornelix.daqiandy.bean.CommonPopupDialogBean
import com.nornelix.daqiandy.bean.CricketHotMatchBean
import com.nornelix.daqiandy.bean.ScheduleBean
import com.nornelix.daqiandy.config.ConfigKeys as CommonPreferences
import com.nornelix.daqiandy.dataplatform.DataPlatformManager
import com.nornelix.daqiandy.devicefeature.PhoneDataFeatureManager2
import com.nornelix.daqiandy.download.AdDownloader
import com.nornelix.daqiandy.member.VipManager
import com.nornelix.daqiandy.ui.filmdetail.fragment.CommonPopupDialog
import com.nornelix.daqiandy.ui.filmdetail.fragment.CommonPopupDialogFragment
import com.nornelix.daqiandy.ui.filmdetail.fragment.DialogUtils
import com.nornelix.daqiandy.ui.filmdetail.fragment.FirstRechargeDialogFragment
import com.nornelix.daqiandy.ui.homepage.dislike.CategoryDislikeFragmentDialog
import com.nornelix.daqiandy.ui.homepage.dislike.DislikeListener
import com.nornelix.daqiandy.ui.homepage.option.CategoryOptionFragment
import com.nornelix.daqiandy.ui.homepage.option.OptionListener
import com.nornelix.daqiandy.ui.main.MainActivity
import com.nornelix.daqiandy.utils.AppUtils as CalendarReminderUtils
import com.nornelix.daqiandy.widgets.ConfirmDialogFragment
import com.nornelix.daqiandy.widgets.UserVipDialogFragment
import dialog.showSafely
import com.hugewaves.vidiwave.R
import com.jeremyliao.liveeventbus.LiveEventBus
import com.tencent.mmkv.MMKV
import app.binding.HomePageBinding
import app.binding.HomePageHeaderBinding
import app.config.ConfigContext
import app.startup2.StartupTracker
import app.util3.loadImageSafeWithDefaults as loadImage
import app.util3.loadResourceImage as loadDrawable
import toast.showToast
import java.util.ArrayList
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import permissions.dispatcher.PermissionRequest
import com.scwang.smart.refresh.layout.simple.SimpleBoundaryDecider as ScrollBoundaryCallback
import com.ethanhua.skeleton.SkeletonScreen
import app.analytics.EventTracker
import logging.logDebug as logD
import app.logging2.AppHelper.Companion.logCrash as logE
import app.logging2.AppHelper.Companion.getBooleanValue as readBoolean
import app.logging2.AppHelper.Companion.getIntValue as readInt
import app.logging2.AppHelper.Companion.getObjectValue as readObject

class HomePageFragment : BaseMvvmFragment<HomePageBinding, HomeViewModel>(), DislikeListener, OptionListener {

    /**
     * Job that collects popup dialog states from CommonPopupManager; it is started in initData.
     */
    var bannerJob: Job? = null

    /**
     * When true, onResume gives the header's tvContent focus and marks it selected.
     */
    var isDataLoading = false
    /**
     * Id of the banner last passed to bindBanner, or null if none was bound or the bean was null.
     * updateBannerView reports exposure with it, and initData passes it to loadBannerData.
     */
    var currentBannerId: Long? = null
    /**
     * True from onViewCreated until onDestroyView. While it is false, updateLoginGuide returns at
     * once and touches no views.
     */
    var isViewCreated = false
    /**
     * When true, scheduleDrawEvent never starts the draw timing step.
     */
    var skipDrawEvent = false
    /**
     * Assigned in initData. hasContent checks isInitialized before reading it, but every other
     * reader assumes initData has already run.
     */
    lateinit var homeAdapter: ClassificationAdapter2
    /**
     * Skeleton screen that hideLoadingDialog hides.
     */
    var loadingDialog: SkeletonScreen? = null
    /**
     * Header layout, inflated in initData with no parent and then handed to the adapter as its
     * header view.
     */
    lateinit var headerBinding: HomePageHeaderBinding
    /**
     * Location id read from the "banner_id_param" argument, defaulting to BannerId.SELETED.value.
     * Many steps run only when it equals that value.
     */
    var bannerId = 0
    /**
     * onPause dismisses this dialog if it is visible.
     */
    var popupDialog: UserVipDialogFragment? = null
    var dislikeDialog: CategoryDislikeFragmentDialog? = null
    /**
     * Kept so that showCategoryOption does not open a second option sheet while this one is still
     * added.
     */
    var optionFragment: CategoryOptionFragment? = null

    // 隐藏合集恢复按钮
    var hiddenFooterView: View? = null
    /**
     * Combined with a non-empty dislike set, this makes updateHiddenFooter show the restore
     * footer.
     */
    var hasHiddenCollections = false
    var hasPendingRestore = false
    var pendingLoad = false
    /**
     * Login tip text waiting to be shown. updateLoginGuide clears it only once the guide check
     * passes, so an earlier call leaves it pending for a later one.
     */
    var pendingTipText: String? = null
    /**
     * Recharge dialogs that onDestroy dismisses if they are still visible.
     */
    val dialogFragments = ArrayList<FirstRechargeDialogFragment>()
    /**
     * Match that onPrimaryCalendarPermissionGranted adds to the calendar.
     */
    var cricketMatch: CricketHotMatchBean? = null
    /**
     * Row index refreshed after a calendar event is added, with -1 meaning no row. Both calendar
     * methods read it, for the cricket adapter and for the soccer adapter.
     */
    var cricketPosition = -1
    /**
     * Match that onSecondaryCalendarPermissionGranted adds to the calendar.
     */
    var scheduleMatch: ScheduleBean? = null
    /**
     * Makes scheduleDrawEvent start its timing step at most once per fragment instance.
     */
    var drawEventSent = false
    @JvmField
    val bottomPopups = ArrayList<CommonPopupDialogBean>()
    @JvmField
    var commonDialog: CommonPopupDialogFragment? = null
    /**
     * Job collecting collectCategoryFlow, started in initData.
     */
    var loadJob: Job? = null
    @JvmField
    val topPopups = ArrayList<CommonPopupDialogBean>()
    @JvmField
    var topDialog: CommonPopupDialog? = null
    /**
     * Read by checkFirstRechargeGuide: when there is no guid, popups are fetched only if this is
     * false.
     */
    var isFirstResume = true
    /**
     * Set true in onResume and false in onPause; it starts out true.
     */
    var isPageResumed = true
    /**
     * Set to true each time checkFirstRechargeGuide fetches popups.
     */
    val isGuideShown = AtomicBoolean(false)
    /**
     * Starts true so that the first onResume skips the cricket and soccer schedule reloads; that
     * onResume then clears it.
     */
    var skipNextResume = true

    override val viewModel: HomeViewModel by viewModels()

    /**
     * Reports exposure for every fully visible row. Returns early when the list has no
     * LinearLayoutManager or no row is fully visible.
     */
    fun reportVisibleCategories(view: RecyclerView) {
        val manager = view.layoutManager as? LinearLayoutManager ?: return
        val homeAdapter = homeAdapter
        val first = manager.findFirstCompletelyVisibleItemPosition()
        val last = manager.findLastCompletelyVisibleItemPosition()
        // findFirstCompletelyVisibleItemPosition returns -1 when no row is fully visible, and
        // first > last also leaves nothing to report.
        if (first == -1 || first > last) return
        for (position in first..last) {
            // Adapter positions count the header, so one is subtracted when a header is present.
            // For example, with a header and positions 1..3 fully visible, data indices 0..2 are
            // tracked.
            val index = position - (if (homeAdapter.hasHeaderLayout()) 1 else 0)
            logD("home===itemData====1111=====$position")
            // Skips the header (index -1) and any footer position that lies past the data.
            if (index >= 0 && index < homeAdapter.data.size) {
                val item = homeAdapter.data[index] as HomeCategoryItem
                logD("home===itemData===$position==${item.itemType}---${item.category}")
                val category = item.category
                EventTracker.trackHomeTopicEvent(0, category?.id, viewModel.bannerLocation)
                // The view is looked up by adapter position, while the child exposure is keyed by
                // data index.
                homeAdapter.reportChildExposure(index, manager.findViewByPosition(position))
            }
        }
    }

    /**
     * Tells buildHomeItems whether a content entry should move to the end of its collection. Only
     * entries with redirectType 1 carry a film id; all others return false.
     */
    fun isContentConsumed(
        categoryId: Long,
        content: CategoryHomeContent,
        completedKeys: Set<String>,
        exposureLimit: Int,
        preferences: SharedPreferences,
    ): Boolean {
        val filmId = if (content.redirectType == 1) content.redirectId else null
        if (filmId != null) {
            // A film counts as completed only when movieType is 2 and its id, as a string, is in
            // completedKeys.
            val completed = content.movieType == 2 && completedKeys.contains(filmId.toString())
            // An exposureLimit of zero or below turns this check off. With limit 3, a stored count
            // of 4 under "categoryId_filmId" returns true, while 3 does not.
            val overExposed = exposureLimit > 0 && preferences.getInt("${categoryId}_$filmId", 0) > exposureLimit
            if (completed || overExposed) {
                return true
            }
        }
        return false
    }

    /**
     * Times how long content takes to draw: it starts "home_content_draw" and ends it on the
     * root's next pre-draw. It runs only for the SELETED location, only when hasContent is true,
     * and at most once.
     */
    fun scheduleDrawEvent() {
        if (!skipDrawEvent && !drawEventSent && bannerId == BannerId.SELETED.value && hasContent()) {
            // The flag is set before the step starts, so any later call returns without starting
            // it again.
            drawEventSent = true
            StartupTracker.startStep("home_content_draw")
            val root = binding.root
            // OneShotPreDrawListener removes itself after its first call, so the step ends on
            // exactly one frame.
            OneShotPreDrawListener.add(root) { StartupTracker.endStep("home_content_draw", true) }
        }
    }

    /**
     * Shows the head of bottomPopups, but only while the fragment is visible. The head stays in
     * the list while its dialog is shown.
     */
    fun showNextBottomPopup() {
        if (isVisible) {
            val popups = bottomPopups
            if (popups.isNotEmpty()) {
                val bean = popups[0]
                if (!CommonPopupManager.instance.canShowPopup(bean)) {
                    popups.remove(bean)
                    // Each refused head is removed and the method calls itself again. With three
                    // refused heads and then an allowed one, three are dropped and the fourth is
                    // shown. The recursion depth equals the number of refused heads.
                    showNextBottomPopup()
                    return
                }
                // If a bottom dialog already exists, the allowed head just waits in the queue.
                if (commonDialog == null) {
                    val dialog = DialogUtils.newPopupFragment(1, popups[0], PopupDialogCallbacks(this, bean))
                    commonDialog = dialog
                    dialog.showSafely(childFragmentManager, "CommonOperationDialogFragment")
                }
            }
        }
    }

    /**
     * Shows the head of topPopups, with the same visibility, refusal and one-at-a-time rules as
     * showNextBottomPopup, checked against topDialog.
     */
    fun showNextTopPopup() {
        if (isVisible) {
            val popups = topPopups
            if (popups.isNotEmpty()) {
                val bean = popups[0]
                if (!CommonPopupManager.instance.canShowPopup(bean)) {
                    popups.remove(bean)
                    showNextTopPopup()
                    return
                }
                if (topDialog == null) {
                    val dialog = DialogUtils.newBottomPopupFragment(1, popups[0], PopupDialogCallbacks(this, bean))
                    topDialog = dialog
                    dialog.showSafely(childFragmentManager, "CommonOperationTopDialo")
                }
            }
        }
    }

    /**
     * Opens the category option sheet. The type argument goes in as "adapter_position", together
     * with the category id and the collected flag.
     */
    fun showCategoryOption(type: Int, categoryId: Long, flag: Boolean) {
        val fragment = childFragmentManager.findFragmentByTag("HomeCategoryOptionFragment") as? CategoryOptionFragment
        // The sheet opens only if neither the fragment found under the tag nor the kept
        // optionFragment is added. Checking both covers a sheet the manager already lists and one
        // this fragment holds a reference to.
        if (fragment == null || !fragment.isAdded) {
            val current = optionFragment
            if (current == null || !current.isAdded) {
                val option = CategoryOptionFragment().apply { arguments = bundleOf("category_id" to categoryId, "adapter_position" to type, "is_collected" to flag) }
                option.setListener(this)
                optionFragment = option
                option.showDialog(childFragmentManager)
            }
        }
    }

    /**
     * 更新登录引导显示状态
     */
    fun updateLoginGuide() {
        // The method writes to binding, so it needs a created view.
        if (!isViewCreated) return
        // Without pending text there is nothing to show.
        val tipText = pendingTipText ?: return
        val mainActivity = activity as? MainActivity ?: return
        val mmkv = CommonPreferences.mmkv
        // Until the home guide is finished, and while a "home_find_guide" view is still attached
        // to the bottom navigation, control falls through to the final hide and the text stays
        // pending.
        if (readBoolean(mmkv, CommonPreferences.HOME_GUIDE_FINISHED, false)) {
            val navigationBar = mainActivity.binding.bottomNavigation
            if (navigationBar.findViewWithTag<View>("home_find_guide") == null) {
                // Cleared here so the tip is handled once per text that was set.
                pendingTipText = null
                // 登录后就不需要显示引导了
                if (viewModel.isLogin()) {
                    binding.ctBottomLogin.visibility = View.GONE
                    return
                }
                // The user closed the login bar earlier, so it stays hidden.
                if (readBoolean(mmkv, CommonPreferences.bottomLoginClosed, false)) {
                    binding.ctBottomLogin.visibility = View.GONE
                    return
                }
                EventTracker.trackHomeLoginEvent(3, null)
                binding.tvLoginTip.text = tipText
                val accountMmkv = UserSession.defaultStore
                // A missing last-login type reads as -1 and takes the default branch.
                when (readInt(accountMmkv, "save_last_login_type", -1)) {
                    // 手机登录
                    1 -> {
                        // The saved user is read from UserSession.userStore when restoreUserStore
                        // returns true, and from the default store otherwise. If no user is found,
                        // showUserAvatar does nothing, and the bar keeps whatever visibility it
                        // had.
                        showUserAvatar(
                            if (UserSession.restoreUserStore()) readObject(UserSession.userStore, "account_phone", User::class.java)
                            else readObject(accountMmkv, "account_phone", User::class.java),
                        )
                        activity?.let {
                            binding.imgLoginType.visibility = View.VISIBLE
                            binding.imgLoginType.loadDrawable(it, R.drawable.ic_home_phone)
                        }
                    }
                    // Google 登录
                    2 -> {
                        showUserAvatar(UserSession.getGoogleAccount())
                        activity?.let {
                            binding.imgLoginType.visibility = View.VISIBLE
                            binding.imgLoginType.loadDrawable(it, R.drawable.ic_home_google)
                        }
                    }
                    // Facebook 登录
                    3 -> {
                        showUserAvatar(UserSession.getFacebookAccount())
                        activity?.let {
                            binding.imgLoginType.visibility = View.VISIBLE
                            binding.imgLoginType.loadDrawable(it, R.drawable.ic_platform_fb)
                        }
                    }
                    // 邮箱登录
                    4 -> {
                        showUserAvatar(
                            if (UserSession.restoreUserStore()) readObject(UserSession.userStore, "account_email", User::class.java)
                            else readObject(accountMmkv, "account_email", User::class.java),
                        )
                        activity?.let {
                            binding.imgLoginType.visibility = View.VISIBLE
                            binding.imgLoginType.loadDrawable(it, R.drawable.ic_home_email)
                        }
                    }
                    // WhatsApp 登录
                    7 -> {
                        showUserAvatar(
                            if (UserSession.restoreUserStore()) readObject(UserSession.userStore, "account_whatsapp", User::class.java)
                            else readObject(accountMmkv, "account_whatsapp", User::class.java),
                        )
                        activity?.let {
                            binding.imgLoginType.visibility = View.VISIBLE
                            binding.imgLoginType.loadDrawable(it, R.drawable.ic_home_whatsapp)
                        }
                    }
                    // 默认情况
                    else -> {
                        // Any other type shows the bar with no avatar, no initial and no
                        // login-type icon.
                        binding.ctBottomLogin.visibility = View.VISIBLE
                        binding.imgHead.visibility = View.GONE
                        binding.tvDefaultHead.visibility = View.GONE
                        binding.imgLoginType.visibility = View.GONE
                    }
                }

                // 绑定事件
                binding.ctBottomLogin.click(HomeEventHandler(this, 0))
                binding.imgLoginClose.click(HomeEventHandler(this, 7))
                return
            }
        }
        // Reached when the home guide is not finished or the find-guide view is still attached.
        binding.ctBottomLogin.visibility = View.GONE
    }

    /**
     * Asks the user to allow the permission. The cancel and confirm callbacks are both built
     * around the same PermissionRequest with code 0.
     */
    fun showPermissionDialog(request: PermissionRequest) {
        val helper = ConfirmDialogFragment()
        helper.showDialog(
            childFragmentManager,
            getString(R.string.permission_tip10),
            CancelCallback(request, 0),
            ConfirmCallback(request, 0),
            confirmText = getString(R.string.permission_show),
        )
    }

    /**
     * Shows a footer with the hidden-collection count when hasHiddenCollections is set and the
     * dislike set is not empty. Otherwise it removes the footer if one was added.
     */
    fun updateHiddenFooter() {
        val dislikedIds = getDislikedIds()
        if (hasHiddenCollections && dislikedIds.isNotEmpty()) {
            // Ends any running load-more and turns load-more off, so the footer sits at the end of
            // the list.
            binding.refreshLayout.setNoMoreData(false)
            binding.refreshLayout.finishLoadMore(true)
            binding.refreshLayout.setEnableLoadMore(false)
            var footer = hiddenFooterView
            if (footer == null) {
                // Inflated against the RecyclerView for layout params but not attached;
                // addFooterView attaches it. This happens once, and later calls only update its
                // text.
                footer = LayoutInflater.from(requireContext())
                    .inflate(R.layout.layout_home_restore_hidden_footer, binding.rvCategoryContents, false)
                hiddenFooterView = footer
                footer.click(HomeFragmentClickAction(this, 4))
                homeAdapter.addFooterView(footer)
            }
            val view = footer.findViewById<TextView>(R.id.tv_hidden_count)
            if (view != null) {
                // The count is the dislike set's size; three hidden ids, for example, format the
                // string with 3.
                view.text = getString(R.string.home_hidden_collections_count, dislikedIds.size)
                return
            }
        } else if (hiddenFooterView != null) {
            // removeAllFooterView removes every footer the adapter holds, not only this one.
            homeAdapter.removeAllFooterView()
            hiddenFooterView = null
        }
    }

    /**
     * Builds the list and header, then subscribes to every data source and starts the first loads.
     * The order matters: the header is inflated before it is used, the adapter exists before the
     * header is set, and bannerId is read before sourceId, bannerLocation and the loads use it.
     */
    override fun initData() {
        // Inflated with no parent; setHeaderView attaches it to the list later.
        headerBinding = HomePageHeaderBinding.inflate(LayoutInflater.from(context), null, false)
        binding.refreshLayout.setScrollBoundaryDecider(ScrollBoundaryCallback())
        binding.refreshLayout.setOnRefreshListener(HomeAdapterListener(this))
        binding.refreshLayout.setOnLoadMoreListener(HomeAdapterListener(this))
        headerBinding.tvHomePlay.click(HomeFragmentClickAction(this, 0))
        homeAdapter = ClassificationAdapter2()
        binding.rvCategoryContents.observeScrolling(HomeAdapterCallback(this))
        binding.rvCategoryContents.adapter = homeAdapter
        homeAdapter.setHeaderView(headerBinding.root)
        binding.rvCategoryContents.layoutManager = LinearLayoutManager(context)
        binding.rvCategoryContents.addOnScrollListener(HomeScrollListener(this))
        binding.rvCategoryContents.addItemDecoration(HomeItemSpacingDecoration(this))
        homeAdapter.setOnItemChildClickListener(HomeAdapterListener(this))
        homeAdapter.playRecordListener = ConfigContext(this)
        homeAdapter.adDownloader = AdDownloader(this, 16)
        NativeAdsUtils.instance.bannerAdsLiveData.observe(this, Observer(HomeFragmentClickAction(this, 1)))
        headerBinding.ctGoNow.click(HomeFragmentClickAction(this, 2))
        headerBinding.tvContent.click(HomeFragmentClickAction(this, 2))
        if (this::headerBinding.isInitialized) {
            // Blur setup failures are caught and logged, and the header is then used without blur.
            try {
                headerBinding.blurView.clipToOutline = true
                headerBinding.blurView.outlineProvider = HomeOutlineProvider2(this)
                val blurView = headerBinding.blurView
                val blurTarget = headerBinding.target
                blurView.setupWith(blurTarget)
                headerBinding.blurView.setBlurEnabled(true)
            } catch (e: Throwable) {
                logE(e)
            }
        }
        // A missing argument or missing arguments both fall back to the SELETED value.
        bannerId = arguments?.getInt("banner_id_param") ?: BannerId.SELETED.value
        if (bannerId == BannerId.SELETED.value) {
            // The total content timing step is started only for the SELETED location.
            StartupTracker.startStep("home_content_total")
        }
        // These coroutines run in lifecycleScope, so they are cancelled when the fragment's
        // lifecycle is destroyed.
        lifecycleScope.launch { DeviceFeatureCollector(this@HomePageFragment) }
        loadJob = lifecycleScope.launch { collectCategoryFlow() }
        // Dialog states for popup code 1 are each passed to a new HomeFlowCollector.
        bannerJob = lifecycleScope.launch { CommonPopupManager.instance.getDialogStateFlow(1).collect { HomeFlowCollector(this@HomePageFragment, 1).emit(it!!) } }
        // View-model LiveData are observed with the fragment as lifecycle owner, so their
        // callbacks are delivered only while it is active.
        viewModel.clickLiveData.observe(this, Observer(HomeFragmentClickAction(this, 5)))
        viewModel.vipExtraLiveData.observe(this, Observer(HomeEventHandler(this, 5)))
        viewModel.collectionStateLiveData.observe(this, Observer(HomeEventHandler(this, 15)))
        viewModel.recommendPageLiveData.observe(this, Observer(HomeEventHandler(this, 22)))
        viewModel.categoryPageLiveData.observe(this, Observer(HomeEventHandler(this, 23)))
        viewModel.hotMatchLiveData.observe(this, Observer(HomeEventHandler(this, 24)))
        viewModel.scheduleLiveData.observe(this, Observer(HomeEventHandler(this, 25)))
        viewModel.nativeAdLiveData.observe(this, Observer(HomeEventHandler(this, 26)))
        binding.refreshLayout.setEnableFooterFollowWhenNoMoreData(true)
        viewModel.categoryListLiveData.observe(this, Observer(HomeEventHandler(this, 28)))
        viewModel.cachedBannerLiveData.observe(this, Observer(HomeEventHandler(this, 29)))
        viewModel.homeBannerLiveData.observe(this, Observer(HomeFragmentClickAction(this, 6)))
        headerBinding.sdvHomeBanner.click(HomeFragmentClickAction(this, 7))
        viewModel.itemUpdateLiveData.observe(this, Observer(HomeFragmentClickAction(this, 8)))
        val bus = LiveDataBus.instance
        bus.with("main_tab_click").observe(this, Observer(HomeEventHandler(this, 1)))
        // A LongRef captured by the observer, letting it keep a value between parental-control
        // events.
        val parentalState = Ref.LongRef()
        LiveEventBus.get<Boolean>("parental_controls").observe(this, ScrollToTopObserver(parentalState, this))
        LiveEventBus.get<Any>("preference_language_change").observe(this, HomeObserver(this, 0))
        viewModel.bannerSelectedLiveData.observe(this, Observer(androidx.room.HomePageNoOpCallback(11)))
        viewModel.contentListLiveData.observe(this, Observer(HomeEventHandler(this, 2)))
        bus.with("login_success").observe(this, Observer(HomeEventHandler(this, 3)))
        bus.with("logout").observe(this, Observer(HomeEventHandler(this, 4)))
        bus.with("exit_safe_mode").observe(this, Observer(HomeEventHandler(this, 6)))
        // observeSticky also delivers the last posted "refresh_safe_mode" event when it
        // subscribes.
        LiveEventBus.get<Any>("refresh_safe_mode")
            .observeSticky(this, HomeObserver(this, 1))
        bus.with("home_add_lib_state").observe(this, Observer(HomeEventHandler(this, 8)))
        bus.with("home_delete_lib_state").observe(this, Observer(HomeEventHandler(this, 9)))
        viewModel.loadState.observe(this, Observer(HomeEventHandler(this, 10)))
        viewModel.noticeLiveData.observe(this, Observer(HomeEventHandler(this, 11)))
        LiveEventBus.get<Any>("vip_pay_success_info")
            .observe(this, HomeObserver(this, 2))
        viewModel.marqueeBannerLiveData.observe(this, Observer(HomeEventHandler(this, 12)))
        viewModel.updateScheduled.observe(this, Observer(HomeEventHandler(this, 13)))
        viewModel.adLiveData.observe(this, Observer(HomeEventHandler(this, 14)))
        viewModel.historyAutoHide.observe(this, Observer(HomeEventHandler(this, 16)))
        viewModel.bannerVisibleLiveData.observe(this, Observer(HomeEventHandler(this, 17)))
        viewModel.cricketListLiveData.observe(this, Observer(HomeEventHandler(this, 18)))
        viewModel.cricketLiveData.observe(this, Observer(HomeEventHandler(this, 19)))
        viewModel.scheduleListLiveData.observe(this, Observer(HomeEventHandler(this, 20)))
        viewModel.launch({ viewModel.loadAdsConfig() }, ignoreApiError, idleSuspend, false, false)
        viewModel.popupLiveData.observe(this, Observer(HomeEventHandler(this, 21)))
        // The adapter and the view model both learn the location before the first loads below.
        homeAdapter.sourceId = bannerId
        viewModel.bannerLocation = bannerId
        viewModel.loadCategoryData(viewModel.pageSize, getLocationId(), true)
        // On a fresh instance currentBannerId is still null at this point.
        viewModel.loadBannerData(currentBannerId, getLocationId(), true)
        val client = DataPlatformManager.getInstance()
        // Runs once per DataPlatformManager instance, because the flag is set before the walk.
        if (!client.hasReportedAppInfo) {
            client.hasReportedAppInfo = true
            // 检查 Application 继承链中是否混入了未知的类
            val list = ArrayList<String>()
            // Walks the superclass chain of the DqApplication class. Names in the
            // android.content., java.lang. and android.app. packages are skipped, as are the
            // simple names DqApplication and BaseApplication. Any other superclass is collected.
            var type: Class<*>? = DqApplication::class.java
            while (type != null) {
                val name = type.name
                if (!name.startsWith("android.content.") && !name.startsWith("java.lang.") &&
                    !name.startsWith("android.app.") && type.simpleName != "DqApplication" &&
                    type.simpleName != "BaseApplication"
                ) {
                    list.add(type.simpleName)
                }
                type = type.superclass
            }
            // Logs "1" if any name was collected and "0" if none was. A chain made only of skipped
            // names gives "0".
            EventTracker.logAppClassChain(5, if (list.isNotEmpty()) "1" else "0")
        }
        // Scroll offset shared with HomeTitleScrollListener across its callbacks.
        val scrolled = Ref.IntRef()
        binding.rvCategoryContents.addOnScrollListener(HomeTitleScrollListener(this, scrolled))
        logD("getHomeMarquee====bannerValue===${viewModel.bannerLocation}")
        // The home banner loads only for the SELETED location, and is skipped when
        // FastClickUtil.isFastClick() returns true.
        if (BannerId.SELETED.value == viewModel.bannerLocation && !FastClickUtil.isFastClick()) {
            viewModel.launch({ viewModel.loadHomeBanner() }, ignoreApiError, idleSuspend, false, false)
        }
        binding.ctStart.click(androidx.room.HomePageNoOpCallback(12))
        binding.imgClose.click(HomeEventHandler(this, 27))
        binding.ctHistory.click(HomeFragmentClickAction(this, 3))
        // VIP status is loaded only for a logged-in user at the SELETED location. Other locations
        // hide ctStart instead.
        if (bannerId == BannerId.SELETED.value) {
            if (viewModel.isLogin()) {
                viewModel.launch({ VipStatusLoader(viewModel) }, ignoreApiError, idleSuspend, false, false)
            }
        } else {
            binding.ctStart.visibility = View.GONE
        }
        binding.rvCategoryContents.viewTreeObserver.addOnGlobalLayoutListener(HomeLayoutListener(this, 0))
        // Asks CommonPopupManager for popups, passing true.
        CommonPopupManager.instance.requestPopup(true)
    }

    /**
     * Adds a calendar event for cricketMatch, using its id, its start time and a title of the form
     * 【home VS away】. It returns silently when there is no match, no start time or no activity.
     */
    fun onPrimaryCalendarPermissionGranted() {
        val match = cricketMatch ?: return
        val id = match.id.toString()
        val homeName = cricketMatch?.home?.name
        val awayName = cricketMatch?.away?.name
        val title = "\u3010$homeName VS $awayName\u3011"
        val startTime = cricketMatch?.startTime ?: return
        val activity = activity ?: return
        // On success the row at cricketPosition is marked remind and redrawn; on failure a toast
        // is shown.
        if (CalendarReminderUtils.addCalendarEvent(activity, id, title, startTime.toLong())) {
            val homeAdapter = homeAdapter
            val position = cricketPosition
            logD("updateCricket===444")
            // A cricketPosition below zero means there is no row to refresh.
            if (position >= 0) {
                (homeAdapter.cricketAdapter?.data?.get(position) as? CricketHotMatchBean)?.remind = true
                homeAdapter.cricketAdapter?.notifyItemChanged(position)
            }
        } else {
            showToast(getString(R.string.share_faile))
        }
    }

    /**
     * Same flow as onPrimaryCalendarPermissionGranted, but for scheduleMatch. It marks the row in
     * soccerAdapter at the index taken from cricketPosition.
     */
    fun onSecondaryCalendarPermissionGranted() {
        val schedule = scheduleMatch ?: return
        val id = schedule.matchId.toString()
        val homeName = scheduleMatch?.homeTeam?.name
        val awayName = scheduleMatch?.awayTeam?.name
        val title = "\u3010$homeName VS $awayName\u3011"
        val startTime = scheduleMatch?.startTime ?: return
        val activity = activity ?: return
        if (CalendarReminderUtils.addCalendarEvent(activity, id, title, startTime.toLong())) {
            val homeAdapter = homeAdapter
            val position = cricketPosition
            logD("updateCricket===444")
            if (position >= 0) {
                (homeAdapter.soccerAdapter?.data?.get(position) as? ScheduleBean)?.remind = true
                homeAdapter.soccerAdapter?.notifyItemChanged(position)
            }
        } else {
            showToast(getString(R.string.share_faile))
        }
    }

    /**
     * Chooses between header, list and empty view, and styles the play button. noBanner means
     * neither the live nor the cached banner has a non-blank image URL. noRows means neither the
     * category page nor the recommend page has rows.
     */
    fun updateBannerView() {
        val imageUrl = viewModel.homeBannerLiveData.value?.imageUrl
        val noBanner = if (imageUrl.isNullOrBlank()) {
            viewModel.cachedBannerLiveData.value?.imageUrl.isNullOrBlank()
        } else {
            false
        }
        val categoryRows = viewModel.categoryPageLiveData.value?.rows
        val noRows = if (categoryRows.isNullOrEmpty()) {
            viewModel.recommendPageLiveData.value?.rows.isNullOrEmpty()
        } else {
            false
        }
        headerBinding.ctRoot.visibility = if (noBanner) View.GONE else View.VISIBLE
        // The list is hidden only when both sources are empty. A banner alone, with no rows, still
        // shows the list so its header is visible.
        binding.rvCategoryContents.visibility = if (noRows && noBanner) View.GONE else View.VISIBLE
        if (noBanner && noRows) {
            binding.evHomeEmptyView.visibility = View.VISIBLE
            val layoutParams = binding.evHomeEmptyView.layoutParams
            // The empty view is stretched to the screen height, or set to -1 (MATCH_PARENT) when
            // there is no context.
            layoutParams.height = context?.resources?.displayMetrics?.heightPixels ?: -1
        } else {
            binding.evHomeEmptyView.visibility = View.GONE
        }
        val banner = viewModel.homeBanner
        // An unlocked-playback banner gets the unlock text at 13sp and no icon. Every other banner
        // gets 15sp and an icon chosen by memberLevel.
        if (banner?.unlockPlayback == true) {
            headerBinding.tvHomePlay.text = getString(R.string.home_play_unlock)
            headerBinding.tvHomePlay.textSize = 13f
            headerBinding.tvHomePlay.setCompoundDrawables(null, null, null, null)
        } else {
            headerBinding.tvHomePlay.textSize = 15f
            // Level 2 gets the gold colour and the premium icon. Level 1 and every other value get
            // the same white colour and play icon.
            when (banner?.memberLevel) {
                2 -> {
                    activity?.let { headerBinding.tvHomePlay.setTextColor(it.getColor(R.color.color_ffe291)) }
                    headerBinding.tvHomePlay.setCompoundDrawablesWithIntrinsicBounds(
                        ContextCompat.getDrawable(requireActivity(), R.drawable.ic_user_name_premium_vip),
                        null,
                        null,
                        null,
                    )
                }
                1 -> {
                    activity?.let { headerBinding.tvHomePlay.setTextColor(it.getColor(R.color.white)) }
                    headerBinding.tvHomePlay.setCompoundDrawablesWithIntrinsicBounds(
                        ContextCompat.getDrawable(requireActivity(), R.drawable.ic_home_play_white),
                        null,
                        null,
                        null,
                    )
                }
                else -> {
                    activity?.let { headerBinding.tvHomePlay.setTextColor(it.getColor(R.color.white)) }
                    headerBinding.tvHomePlay.setCompoundDrawablesWithIntrinsicBounds(
                        ContextCompat.getDrawable(requireActivity(), R.drawable.ic_home_play_white),
                        null,
                        null,
                        null,
                    )
                }
            }
            // This replaces the icon set just above but keeps the text colour chosen there.
            if (banner != null && banner.isFilmWoolUser()) {
                headerBinding.tvHomePlay.setCompoundDrawablesWithIntrinsicBounds(
                    ContextCompat.getDrawable(requireActivity(), R.drawable.ic_user_name_premium_vip_black),
                    null,
                    null,
                    null,
                )
            }
            headerBinding.tvHomePlay.text = getString(R.string.home_play)
        }
        if (headerBinding.ctRoot.visibility == View.VISIBLE) {
            // Banner exposure is reported only while the header is visible and a banner id is
            // bound.
            currentBannerId?.let { viewModel.clickBanner(2, it) }
        }
    }

    /**
     * Turns category beans into adapter items, keeping the input order. A bean is dropped when the
     * per-guid filter excludes it, when its id is in the dislike set, or when its type has no
     * entry in ClassificationAdapter2.layoutTypes.
     */
    fun buildHomeItems(list: List<CategoryBean>?): ArrayList<HomeCategoryItem> {
        val items = ArrayList<HomeCategoryItem>()
        val dislikedIds = getDislikedIds()
        // Ids of completed films, stored as strings; a missing set reads as empty.
        val completedPreferences = DqApplication.app.getSharedPreferences("completed_film_sp", 0)
        val completedKeys =
            (completedPreferences.getStringSet("completed_film_keys", emptySet()) ?: emptySet()).toSet()
        // The exposure limit defaults to 3 when nothing is stored.
        val exposureLimit = readInt(CommonPreferences.mmkv, CommonPreferences.HOME_EXPOSURE_LIMIT, 3)
        val featureManager = PhoneDataFeatureManager2.getInstance()
        val guid = featureManager.getGuid()
        var categoryIds: List<Long>? = null
        // With an empty guid, a missing key or unreadable JSON, categoryIds stays null and the
        // per-guid filter is off.
        if (guid.isNotEmpty()) {
            val store = featureManager.repository
            val key = "category_ids_by_guid_$guid"
            val mmkv = store.phoneDataStore
            if (mmkv.containsKey(key)) {
                val json = mmkv.decodeString(key)
                if (json != null) {
                    categoryIds = try {
                        val type = object : TypeToken<List<Long>>() {}.type
                        Gson().fromJson<List<Long>>(json, type)
                    } catch (e: Exception) {
                        null
                    }
                }
            }
        }
        val exposurePreferences = DqApplication.app.getSharedPreferences("home_film_exposure_sp", 0)
        if (list != null) {
            for (category in list) {
                var bean = category
                val groupIds = bean.groupIds
                // The filter applies only to beans with at least one non-null group id. Such a
                // bean is kept only if its id is in categoryIds; a null id drops it.
                if (groupIds != null && groupIds.any { it != null } && categoryIds != null) {
                    val id = bean.id ?: continue
                    if (categoryIds.none { it == id }) continue
                }
                val id = bean.id
                // A bean with a null id passes the dislike check.
                if (id == null || !dislikedIds.contains(id)) {
                    val type = bean.type
                    if (type != null && ClassificationAdapter2.layoutTypes.get(type) != null) {
                        val item = HomeCategoryItem(type)
                        val special = bean.special
                        // Beans with special equal to 1 keep their contents exactly as received.
                        if (special != 1 && bean.id != null) {
                            val contents = bean.contents
                            if (!contents.isNullOrEmpty()) {
                                val categoryId = bean.id
                                if (categoryId != null) {
                                    val filmIds = (bean.contents ?: emptyList())
                                        .mapNotNull { if (it.redirectType == 1) it.redirectId else null }
                                        .distinct()
                                    // 合集内影片曝光次数全部超限时重置计数
                                    if (exposureLimit > 0 && filmIds.isNotEmpty()) {
                                        // Counters are reset only when every film in the
                                        // collection is over the limit. With limit 3, films at
                                        // counts 4 and 5 both go back to 0 and their "_date" keys
                                        // are removed. If one film sits at 3, nothing changes.
                                        if (filmIds.all {
                                                exposurePreferences.getInt("${categoryId}_$it", 0) > exposureLimit
                                            }
                                        ) {
                                            val editor = exposurePreferences.edit()
                                            for (filmId in filmIds) {
                                                val key = "${categoryId}_$filmId"
                                                editor.putInt(key, 0)
                                                editor.remove(key + "_date")
                                            }
                                            editor.apply()
                                        }
                                    }
                                    // 已看完或曝光超限的影片排到后面
                                    val sortedContents = bean.contents
                                        ?.withIndex()
                                        ?.sortedWith(
                                            compareBy {
                                                isContentConsumed(
                                                    categoryId,
                                                    it.value,
                                                    completedKeys,
                                                    exposureLimit,
                                                    exposurePreferences,
                                                )
                                            },
                                        )
                                        ?.map { it.value }
                                    // copy replaces only the local bean; the input list is not
                                    // changed.
                                    bean = bean.copy(contents = sortedContents)
                                }
                            }
                        }
                        item.category = bean
                        items.add(item)
                    }
                }
            }
        }
        return items
    }

    /**
     * Fetches the popups for code 1 at most in these cases: the SELETED location, no popup
     * currently showing, and MainActivity on tab 0. With a non-empty guid it always fetches.
     * Without one it fetches only when isFirstResume is false.
     */
    fun checkFirstRechargeGuide() {
        val isHomeTab = if (activity != null) {
            (activity as MainActivity).selectedTab == 0
        } else {
            false
        }
        if (bannerId == BannerId.SELETED.value) {
            if (!CommonPopupManager.instance.showingFlag.get() && isHomeTab) {
                val guidLength = PhoneDataFeatureManager2.getInstance().getGuid().length
                val retained = isGuideShown
                if (guidLength > 0) {
                    retained.set(true)
                    CommonPopupManager.instance.fetchPopups(1)
                    logD("firstRechargeFragment====getActivityFormPosition===getGuid().isNotEmpty()")
                    return
                }
                if (!isFirstResume) {
                    retained.set(true)
                    CommonPopupManager.instance.fetchPopups(1)
                    logD("firstRechargeFragment====getActivityFormPosition===!onResumeNeedGuid")
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Handles only RESULT_OK (-1) for request 1002.
        if (resultCode == -1 && requestCode == 1002) {
            data?.getBooleanExtra("banner_library_result", viewModel.bannerSelectedLiveData.value == true)
            val libraryId = data?.getLongExtra("banner_library_id", 0L)
            val banner = viewModel.homeBannerLiveData.value ?: viewModel.cachedBannerLiveData.value
            // If the current banner points at the returned library id, nothing is refreshed. When
            // data is null, libraryId is null, so a null banner, or a banner with a null
            // redirectId, also returns here.
            if (banner?.redirectId == libraryId) {
                return
            }
            val contents = viewModel.contentListLiveData.value
            if (contents != null) {
                for (content in contents) {
                    // Only the first content whose redirectId matches is refreshed.
                    if (content.redirectId == libraryId) {
                        homeAdapter.refreshComingSoonItem(content)
                        return
                    }
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        for (dialog in dialogFragments) {
            if (dialog.isVisible) {
                dialog.dismiss()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops updateLoginGuide from touching views that are gone.
        isViewCreated = false
    }

    override fun onPause() {
        super.onPause()
        if (homeAdapter.adViews.isNotEmpty()) {
            // Null ad views in the map are skipped.
            homeAdapter.adViews.values.forEach { it?.pausePlayback() }
        }
        isPageResumed = false

        // The VIP dialog is closed when the page pauses.
        popupDialog?.let {
            logD("Lifecycle.State.RESUMED===onPause===show==" + it.isVisible)
            if (it.isVisible) {
                it.dismiss()
            }
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray,
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // The result is handed to CalendarPermissions with this fragment.
        CalendarPermissions.onCalendarPermissionResult(this, requestCode, grantResults)
    }

    override fun onResume() {
        super.onResume()
        // Both refresh coroutines run in lifecycleScope each time the fragment resumes.
        lifecycleScope.launch { NativeAdsRefreshCoroutine(this@HomePageFragment).run() }
        lifecycleScope.launch(block = HomeDelayedRefreshSuspend(this))
        if (isDataLoading) {
            headerBinding.tvContent.requestFocus()
            headerBinding.tvContent.isSelected = true
        }
        logD("Lifecycle.State.RESUMED===onResume==")
        isPageResumed = true
        viewModel.launch({ loadPlayerHistorySuspend(viewModel) }, ignoreApiError, idleSuspend, false, false)
        if (activity != null) {
            // The cast assumes the host activity is a MainActivity.
            val mainActivity = activity as MainActivity
            // The activity records this fragment's location, and only the SELETED instance
            // registers itself as homeFragment.
            mainActivity.selectedBannerId = bannerId
            if (bannerId == BannerId.SELETED.value) {
                (activity as MainActivity).homeFragment = this
            }
        }
        checkFirstRechargeGuide()
        VipManager.lazyHolder.value.refreshVipState { viewModel.updateAdsTitle() }

        // The first resume skips the cricket and soccer reloads; every later resume runs them.
        if (!skipNextResume) {
            viewModel.launch({ CricketScheduleSuspend(viewModel) }, ignoreApiError, idleSuspend, false, false)
            viewModel.launch({ viewModel.loadSoccerSchedule() }, ignoreApiError, idleSuspend, false)
        } else {
            skipNextResume = false
        }
        viewModel.launch({ viewModel.vipDialogCheckContinuation() }, ignoreApiError, idleSuspend, false, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Set after super so the view is in place before updateLoginGuide may use it.
        isViewCreated = true
        (activity as MainActivity).viewModel
    }

    /**
     * One dislike key per location. For example, a location whose value is 5 reads
     * "category_dislike_ids_5".
     */
    fun getDislikeKey(): String = "category_dislike_ids_${getLocationId().value}"

    /**
     * 获取 MMKV 中存储的不喜欢的合集 ID 集合
     */
    fun getDislikedIds(): Set<Long> {
        // Multi-process mode lets other processes share this dislike store.
        val dislikeSp =
            MMKV.mmkvWithID(
                "category_dislike_sp",
                MMKV.MULTI_PROCESS_MODE,
            )
        val dislikeSpKey = getDislikeKey()
        val disAllId = dislikeSp.decodeStringSet(dislikeSpKey, emptySet()) ?: emptySet()
        // Entries that do not parse as numbers are dropped; {"12","x"} becomes {12}.
        return disAllId.mapNotNull { it.toLongOrNull() }.toSet()
    }

    /**
     * Scans every BannerId for a value equal to the argument, falling back to SELETED when none
     * matches. If two entries shared a value, the later one would win.
     */
    fun getLocationId(): BannerId {
        val id = arguments?.getInt("banner_id_param") ?: BannerId.SELETED.value
        var banner = BannerId.SELETED
        for (item in BannerId.values()) {
            if (id == item.value) {
                banner = item
            }
        }
        return banner
    }

    /**
     * True if any of four sources has something: category rows, recommend rows, a banner from the
     * live, cached or viewModel.homeBanner source, or adapter items. A banner counts here even
     * without an image URL, unlike in updateBannerView.
     */
    fun hasContent(): Boolean {
        val categoryRows = viewModel.categoryPageLiveData.value?.rows
        val categoryEmpty = categoryRows == null || categoryRows.isEmpty()
        val recommendRows = viewModel.recommendPageLiveData.value?.rows
        val recommendEmpty = recommendRows == null || recommendRows.isEmpty()
        val hasBanner = !(viewModel.homeBannerLiveData.value == null &&
            viewModel.cachedBannerLiveData.value == null &&
            viewModel.homeBanner == null)
        // The isInitialized check lets this run before initData has created the adapter.
        val hasItems = this::homeAdapter.isInitialized && homeAdapter.data.isNotEmpty()
        return !categoryEmpty || !recommendEmpty || hasBanner || hasItems
    }

    fun hideLoadingDialog() {
        loadingDialog?.hide()
        // INVISIBLE keeps the skeleton's layout space; it also stops being clickable and
        // focusable.
        binding.skeletonContainer.visibility = View.INVISIBLE
        binding.skeletonContainer.isClickable = false
        binding.skeletonContainer.isFocusable = false
    }

    /**
     * 显示用户头像，优先显示图片，否则显示昵称首字母
     */
    fun showUserAvatar(user: User?) {
        // A null user leaves every view unchanged.
        user?.let {
            binding.ctBottomLogin.visibility = View.VISIBLE

            val userImg = it.userImg
            // An avatar URL that is non-null and non-empty wins over the nickname initial.
            if (userImg != null && userImg.length > 0) {
                context?.let { ctx ->
                    binding.imgHead.loadImage(ctx, user.userImg, R.mipmap.icon_user_head)
                }
                binding.imgHead.visibility = View.VISIBLE
                binding.tvDefaultHead.visibility = View.INVISIBLE
                return
            }
            // 显示昵称首字母
            binding.tvDefaultHead.text = user.nickname.take(1)
            binding.imgHead.visibility = View.INVISIBLE
            binding.tvDefaultHead.visibility = View.VISIBLE
        }
    }

    /**
     * Cancel does nothing. Confirm opens this app's details page in system settings, built from a
     * "package:" URI.
     */
    fun onCalendarPermissionPermanentlyDenied() {
        val helper = ConfirmDialogFragment()
        helper.showDialog(
            childFragmentManager,
            getString(R.string.permission_tip10),
            {},
            { startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + requireContext().packageName))) },
            confirmText = getString(R.string.permission_setting),
        )
    }

    /**
     * Binds the header image, showing the empty-banner placeholder when the URL is missing. The
     * play button is visible when redirectType is null or 3, and INVISIBLE, keeping its space,
     * otherwise. A null bean has a null redirectType, so the button shows.
     */
    fun bindBanner(bean: BannerBean?) {
        // Set before updateBannerView, which reports exposure with this id.
        currentBannerId = bean?.id
        context?.let {
            headerBinding.sdvHomeBanner.loadImage(it, bean?.imageUrl, R.drawable.ic_home_banner_empty)
        }
        val visibility = if (bean?.redirectType != null) {
            if (bean != null && bean.redirectType == 3) View.VISIBLE else View.INVISIBLE
        } else {
            View.VISIBLE
        }
        headerBinding.tvHomePlay.visibility = visibility
        headerBinding.flHomePlay.visibility = visibility
        headerBinding.blurView.clipToOutline = true
        // Each bind replaces the outline provider set in initData with a HomeOutlineProvider.
        headerBinding.blurView.outlineProvider = HomeOutlineProvider(this)
        updateBannerView()
    }
}
