/*
 * Runs the personal "mine" screen. initData sets up the section lists and click handlers, then
 * subscribes to MineViewModel LiveData and to event-bus keys, so each emission updates a view, an
 * adapter or a queue. refreshViewModelData is the central reload. It runs on every resume, after
 * login, logout, safe-mode and parental-control events, and after a successful login or scan
 * result. Popups arrive as two lists that are copied into queues and shown one dialog at a time. A
 * payment order id from the view model is kept in pendingFilmId until a later resume shows a wait
 * dialog and starts polling.
 */
package com.nornelix.daqiandy.ui.mine

import app.adapter.ClassificationAdapter3
import app.adapter.FilmListAdapter2
import app.adapter.HomeMultiAdapter
import app.adapter.MultiItemAdapter
import app.analytics.EventTracker
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityOptionsCompat
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import com.nornelix.base.base.BaseMvvmFragment
import com.nornelix.daqiandy.activities.CommonPopupManager
import com.nornelix.daqiandy.bean.ActivitiesBean
import com.nornelix.daqiandy.bean.CommonPopupDialogBean
import com.nornelix.daqiandy.bean.ThematicCollectionBean
import com.nornelix.daqiandy.bean.WatchListBean
import com.nornelix.daqiandy.log.LogEventManager
import com.nornelix.daqiandy.member.VipFilmHelper
import com.nornelix.daqiandy.member.VipManager
import com.nornelix.daqiandy.ui.download.DownloadTabFragment
import com.nornelix.daqiandy.ui.filmdetail.fragment.CommonPopupDialog
import com.nornelix.daqiandy.ui.filmdetail.fragment.CommonPopupDialogFragment
import com.nornelix.daqiandy.ui.filmdetail.fragment.DialogUtils
import com.nornelix.daqiandy.ui.qrcode.QRCodeScanActivity
import com.nornelix.daqiandy.ui.vip.LoadingDialogFragment
import com.nornelix.daqiandy.ui.vip.PayWaitDialogFragment
import com.nornelix.daqiandy.ui.vip.VipHost
import com.nornelix.daqiandy.ui.vip.VipOptionalMarker
import com.nornelix.daqiandy.utils.SpacingItemDecoration
import com.nornelix.daqiandy.widgets.ConfirmDialogFragment
import com.hugewaves.vidiwave.R
import com.jeremyliao.liveeventbus.LiveEventBus
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import com.yalantis.ucrop.util.DensityUtil
import app.binding.FragmentMineBinding
import app.decoration.ColorDividerDecoration
import dialog.showSafely as showAllowingStateLoss
import dialog.showSafely
import app.support2.LiveEventBus2 as AppEventBus
import app.util3.dp2px as dip2px
import app.util3.AppHelper.dpToPx
import app.util3.setItemDecoration
import toast.showToast
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import logging.logDebug as logD
import app.login.LoginViewModel
import app.dispatch.AppHelpers
import statusbar.updateStatusBar
import tracking.AnalyticsProvider
import app.view.hooks.safeClick as setRootSingleClick
import app.view.hooks.safeClick as setSingleClick
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Besides the base fragment, it implements VipHost and VipOptionalMarker. The binding property is
 * not declared here and is used as a FragmentMineBinding throughout.
 */
class MineFragment : BaseMvvmFragment<FragmentMineBinding, MineViewModel>(), VipHost, VipOptionalMarker {

    /**
     * These lateinit adapters are assigned near the end of initData, after the observers that call
     * setList on them have been registered.
     */
    lateinit var mineHistoryAdapter: MultiItemAdapter
    lateinit var watchListAdapter: FilmListAdapter2
    lateinit var likeListAdapter: FilmListAdapter2
    lateinit var thematicCollectionAdapter: HomeMultiAdapter
    lateinit var gamesAdapter: MultiItemAdapter
    /**
     * Holds the loading dialog while payLoading is true. It is nulled after dismissal, so the next
     * true value creates and shows a fresh dialog.
     */
    var vipCallback: LoadingDialogFragment? = null

    /**
     * Lets onResume show the pay-wait dialog and start polling only once per order. Each
     * payOrderId emission resets it to false.
     */
    var isVipTipShow = false
    @JvmField
    val commonPopupQueue = arrayListOf<CommonPopupDialogBean>()
    @JvmField
    val commonTopPopupQueue = arrayListOf<CommonPopupDialogBean>()
    @JvmField
    var commonOperationDialog: CommonPopupDialogFragment? = null
    @JvmField
    var newInitDataJob: Job? = null
    @JvmField
    var commonOperationTopDialog: CommonPopupDialog? = null
    @JvmField
    var viewModelJob: Job? = null
    /**
     * Timer that hides the earn-money header after activeTime. It is cancelled and replaced on
     * each show, and cancelled in onDestroy.
     */
    private var delayedJob: Job? = null

    var isPopupPending = false

    lateinit var loopAnimator: ValueAnimator

    var animatorSet: AnimatorSet? = null

    val visibleRect = Rect()

    /**
     * Returns true only when the fragment is attached and has a view, its child FragmentManager
     * has neither saved state nor been destroyed, and its lifecycle is at least STARTED. onResume
     * checks this before committing the pay-wait dialog to childFragmentManager.
     */
    fun isFragmentReady(): Boolean {
        return isAdded &&
                view != null &&
                !childFragmentManager.isStateSaved &&
                !childFragmentManager.isDestroyed &&
                lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)
    }

    override fun initData() {
        binding.itemHistoryTitle.tvLabelTitle.text = getString(R.string.mine_history)
        binding.itemWatchTitle.labelTitle.text = getString(R.string.mine_lib)
        binding.itemMyVideoLikeList.labelTitle.text = getString(R.string.my_video_like_list)
        binding.itemCollectionTitle.labelTitleText.text = getString(R.string.mine_collection)
        binding.itemGameTitle.tvLabelTitle.text = getString(R.string.mine_game)

        binding.itemVipPremium.tvLabelTitle.text = getString(R.string.home_premium_title)
        // The premium row's data is requested before its list and adapter are set up. The results
        // reach the row through historyLiveData below.
        viewModel.initPremiumData()
        val rvSub = binding.itemVipPremium.rvClassification
        rvSub.layoutManager = LinearLayoutManager(rvSub.context, LinearLayoutManager.HORIZONTAL, false)
        rvSub.setItemDecoration(SpacingItemDecoration(dpToPx(12F).toInt(), dpToPx(3F).toInt()))
        // activitiesAdapter is created when the field is declared, so unlike the lateinit adapters
        // it already exists here.
        rvSub.adapter = activitiesAdapter
        activitiesAdapter.setOnItemClickListener(MineItemClickListener(this, 1))
        // historyLiveData feeds the premium row's activitiesAdapter. The history row's
        // mineHistoryAdapter is fed by historyListLiveData instead.
        viewModel.historyLiveData.observe(this) { activitiesAdapter.setList(it) }
        // Both flow collectors run in the fragment's lifecycleScope, not the view's, and their
        // Jobs are kept in fields.
        newInitDataJob = lifecycleScope.launch {
            observeBannerFlowLambda(this@MineFragment)
        }

        viewModelJob = lifecycleScope.launch {
            observeTopBannerFlowLambda(this@MineFragment)
        }

        // This observer uses viewLifecycleOwner, while most others here use the fragment itself.
        // It therefore stops when the view is destroyed rather than when the fragment is.
        viewModel.watchListLiveData.observe(viewLifecycleOwner) {
            watchListAdapter.setList(it)
        }

        // Registers this fragment's lifecycle with VipFilmHelper, using the class's simple name as
        // the key.
        VipFilmHelper.instance.addObserverLife(this, MineFragment::class.java.simpleName)
        viewModel.historyListLiveData.observe(this) { list ->
            mineHistoryAdapter.setList(list)
        }
        viewModel.historyVisibleLiveData.observe(this) {
            binding.rlvHistory.isVisible = it
        }
        viewModel.likeListLiveData.observe(this) { list ->
            likeListAdapter.setList(list)
        }
        viewModel.hasThematicCollection.observe(this) {
            binding.rlvCollection.isVisible = it
        }
        viewModel.gameListLiveData.observe(this) {
            gamesAdapter.setList(it)
            setGamesVisible(it.isNotEmpty())
        }
        // Both login_success and exit_safe_mode trigger a full reload of every section.
        AppEventBus.with("login_success").observe(this) {
            refreshViewModelData()
        }
        AppEventBus.with("exit_safe_mode").observe(this) {
            refreshViewModelData()
        }
        // The first parental_controls emission this observer receives is ignored, and only later
        // ones reload. The flag is captured by the lambda, so each initData call starts with it
        // set to true.
        var isFirstParentalEvent = true
        LiveEventBus.get<Any>("parental_controls").observe(this) {
            if (isFirstParentalEvent) {
                isFirstParentalEvent = false
                return@observe
            }
            refreshViewModelData()
        }
        AppEventBus.with("update_user_msg").observe(this) {
            viewModel.loadUserInfo()
        }
        // Switches to the logged-out layout at once and then reloads, so the screen does not wait
        // for loginState.
        AppEventBus.with("logout").observe(this) {
            updateMemberLoginState(false)
            refreshViewModelData()
        }
        viewModel.thematicCollectionLiveData.observe(this) { list ->
            thematicCollectionAdapter.setList(list)
        }
        // Replaces the whole queue and tries to show its head. If a popup dialog is already open,
        // the new head waits until that dialog is cleared.
        viewModel.popupList.observe(this) { list ->
            commonPopupQueue.clear()
            commonPopupQueue.addAll(list)
            showNextCommonPopup()
        }
        viewModel.loginState.observe(this) {
            updateMemberLoginState(it)
        }
        // Same replacement rule for the top-popup queue and its dialog.
        viewModel.topPopupList.observe(this) { list ->
            commonTopPopupQueue.clear()
            commonTopPopupQueue.addAll(list)
            showNextTopPopup()
        }
        viewModel.userName.observe(this) {
            binding.tvName.text = it
        }
        LoginViewModel.instance.loginLiveData.observe(this) {
            refreshViewModelData()
        }
        AppEventBus.with("update_push_message").observe(this) {
            viewModel.loadPopups()
        }
        viewModel.isPremiumPlan.observe(this) { isPremiumPlan ->
            binding.premiumPlanUpgrade.isVisible = isPremiumPlan
        }
        viewModel.showEarnMoney.observe(this) {
            binding.layoutLeanMoney.isVisible = it
        }
        viewModel.leanLeftTime.observe(this) {
            binding.tvLeanLeftTime.text = it
        }
        viewModel.onlineCount.observe(this) {
            binding.tvOnlineCount.text = it
        }
        // Only the value 1 plays the +1 animation; any other value is ignored.
        viewModel.addOneState.observe(this) {
            if (it == 1) playAddOneAnimation()
        }
        // A positive activeTime shows the header and schedules its hiding after that many
        // milliseconds. Zero or negative values leave the header unchanged.
        viewModel.activeTime.observe(this) {
            if (it > 0) setHeaderVisible(true, it)
        }
        viewModel.centerAmount.observe(this) {
            binding.tvCenterAmount.text = it
        }
        viewModel.centerNotice.observe(this) {
            binding.tvCenterNotice.text = it
        }
        viewModel.showActivityCard.observe(this) {
            toggleActivityCard(it)
        }
        // The ad row shows while the mine tab's ad slot is enabled.
        viewModel.showAds.observe(this) { binding.adsView.isVisible = it == true }
        viewModel.region.observe(this) {
            binding.tvRegion.text = it
        }
        viewModel.ipAddress.observe(this) {
            binding.tvIp.text = it
        }
        viewModel.gameEmpty.observe(this) {
            binding.tvGameEmpty.isVisible = it
        }
        viewModel.showEarnMoneySvga.observe(this) {
            binding.earnMoneySvga.isVisible = it
        }
        // The order id is stored for the next onResume, which shows the wait dialog and polls with
        // it. isVipTipShow is cleared so that a new order gets its own tip.
        viewModel.payOrderId.observe(viewLifecycleOwner) {
            pendingFilmId = it
            isVipTipShow = false
        }
        // true shows the loading dialog and false dismisses it. Both use state-loss-tolerant
        // calls, so an emission after state save does not throw.
        viewModel.payLoading.observe(viewLifecycleOwner) {
            if (it) {
                vipCallback = LoadingDialogFragment().also { dialog ->
                    dialog.showAllowingStateLoss(childFragmentManager, "LoadingDialogFragment")
                }
            } else {
                vipCallback?.dismissAllowingStateLoss()
                vipCallback = null
            }
        }
        // Clearing pendingFilmId to -1 stops later resumes from polling again, and the reload
        // shows the new membership state.
        viewModel.paySuccess.observe(viewLifecycleOwner) {
            pendingFilmId = -1
            refreshViewModelData()
        }
        viewModel.payFailed.observe(viewLifecycleOwner) {
            pendingFilmId = -1
        }
        viewModel.payMessage.observe(viewLifecycleOwner) {
            showToast(it)
        }
        binding.layoutLeanMoney.setOnClickListener(MineClickListener(this, 0))
        // Click and observer handlers are built from this fragment plus an integer code passed to
        // MineClickHandler or MineClickListener.
        viewModel.inviteConfigLiveData.observe(this, MineClickHandler(this, 15)::invoke)
        binding.layoutUserInfo.setOnClickListener {
            activity?.let { viewModel.toUserMessage(it) }
        }
        setSingleClick({ MineClickHandler(this, 9)(null) }, binding.llFeedback)
        binding.ivScan.setOnClickListener(MineClickListener(this, 2))
        // The download icon opens the downloads page (downloads and Wi-Fi Direct free share) over the main screen.
        setSingleClick({ activity?.supportFragmentManager?.beginTransaction()?.add(android.R.id.content, DownloadTabFragment(), "DownloadTabFragment")?.addToBackStack(null)?.commit() }, binding.ctDownload)
        setSingleClick({ MineClickHandler(this, 8)(null) }, binding.ivSetting)
        setSingleClick({ activity?.let { viewModel.goLogin(it) } }, binding.tvLogin)
        setSingleClick({ activity?.let { viewModel.toUserMessage(it) } }, binding.tvName)
        setSingleClick({ viewModel.openVip(activity) }, binding.clVip)
        setSingleClick({ MineClickHandler(this, 3)(null) }, binding.clInvite)
        setRootSingleClick({ MineClickHandler(this, 14)(null) }, binding.itemHistoryTitle.root)
        setRootSingleClick({ MineClickHandler(this, 1)(null) }, binding.itemCollectionTitle.root)
        setRootSingleClick({ MineClickHandler(this, 2)(null) }, binding.itemWatchTitle.root)
        setSingleClick({ MineClickHandler(this, 10)(null) }, binding.llHelp)
        setSingleClick({ MineClickHandler(this, 11)(null) }, binding.llShare)
        binding.itemVipPremium.llClassificationMore.setOnClickListener(MineClickListener(this, 1))
        setSingleClick({ MineClickHandler(this, 12)(null) }, binding.imgMineMessage)

        // The history row uses a horizontal list whose items are separated by a transparent 10dp
        // divider.
        mineHistoryAdapter = MultiItemAdapter(15, ArrayList())
        binding.rlvHistory.adapter = mineHistoryAdapter
        val manager = LinearLayoutManager(context)
        manager.orientation = LinearLayoutManager.HORIZONTAL
        binding.rlvHistory.layoutManager = manager
        binding.rlvHistory.addItemDecoration(
            ColorDividerDecoration(android.R.color.transparent, dip2px(context, 10F), 0)
        )
        mineHistoryAdapter.setOnItemClickListener(MineItemClickListener(this, 4))

        val watchList = ArrayList<WatchListBean>()
        // The watch row is seeded with one WatchListBean(0, null) item, so it has content before
        // watchListLiveData first replaces the list through setList.
        watchList.add(WatchListBean(0, null))
        watchListAdapter = FilmListAdapter2(1, watchList)
        binding.rlvWatch.adapter = watchListAdapter
        val mLinearLayoutManager = object : LinearLayoutManager(context, HORIZONTAL, false) {
            override fun supportsPredictiveItemAnimations(): Boolean = false
        }
        binding.rlvWatch.layoutManager = mLinearLayoutManager
        binding.rlvWatch.setItemDecoration(SpacingItemDecoration(dpToPx(12F).toInt(), dpToPx(3F).toInt()))
        watchListAdapter.setOnItemClickListener(MineItemClickListener(this, 3))

        val collectionList = ArrayList<Any>()
        // The collection row is seeded the same way with one ThematicCollectionBean(0, null) item.
        collectionList.add(ThematicCollectionBean(0, null))
        thematicCollectionAdapter = HomeMultiAdapter(collectionList)
        binding.rlvCollection.adapter = thematicCollectionAdapter
        val collectionLayoutManager = object : LinearLayoutManager(context, HORIZONTAL, false) {
            override fun supportsPredictiveItemAnimations(): Boolean = false
        }
        binding.rlvCollection.layoutManager = collectionLayoutManager
        binding.rlvCollection.setItemDecoration(SpacingItemDecoration(dpToPx(10F).toInt(), dpToPx(1F).toInt()))
        thematicCollectionAdapter.setOnItemClickListener(MineItemClickListener(this, 0))

        gamesAdapter = MultiItemAdapter(12, ArrayList())
        binding.rlvGames.adapter = gamesAdapter
        val gameLayoutManager = object : LinearLayoutManager(context, HORIZONTAL, false) {
            override fun supportsPredictiveItemAnimations(): Boolean = false
        }
        binding.rlvGames.layoutManager = gameLayoutManager
        binding.rlvGames.setItemDecoration(SpacingItemDecoration(dpToPx(12F).toInt(), dpToPx(3F).toInt()))
        gamesAdapter.setOnItemClickListener(MineItemClickListener(this, 5))
        // The game row's "more" link is always hidden. The row itself stays hidden until
        // gameListLiveData emits a non-empty list.
        binding.itemGameTitle.llClassificationMore.visibility = View.GONE
        setGamesVisible(false)
        setRootSingleClick({ MineClickHandler(this, 5)(null) }, binding.itemMyVideoLikeList.root)

        likeListAdapter = FilmListAdapter2(0, ArrayList())
        binding.rlvLike.adapter = likeListAdapter
        binding.rlvLike.layoutManager = object : LinearLayoutManager(context, HORIZONTAL, false) {
            override fun supportsPredictiveItemAnimations(): Boolean = false
        }
        binding.rlvLike.setItemDecoration(SpacingItemDecoration(dpToPx(12F).toInt(), dpToPx(3F).toInt()))
        likeListAdapter.setOnItemClickListener(MineItemClickListener(this, 2))

        // Payment setup needs an activity and is skipped when the fragment is detached.
        activity?.let {
            viewModel.initPayment(it)
        }
        viewModel.loadConfig()
        binding.mineVipLayout.mMineVipLayoutLister = this
        // The popup request is made only if the user is logged in when initData runs. Logging in
        // later does not make this block request it.
        if (viewModel.isLogin()) {
            // The popup config is requested only once per fragment instance
            if (!isUserInfoRequested.get()) {
                isUserInfoRequested.set(true)
                CommonPopupManager.instance.requestPopup(true)
            }
        }
        binding.premiumPlanUpgrade.setOnUpgradeClickListener {
            viewModel.openVip(activity)
        }
    }

    /**
     * Reloads every section through the view model and then the popups. The popup results come
     * back through popupList and topPopupList and refill the queues.
     */
    fun refreshViewModelData() {
        viewModel.loadUserInfo()
        viewModel.loadHistory(activity)
        viewModel.loadWatchList()
        viewModel.loadLikeList()
        viewModel.loadThematicCollection()
        viewModel.loadGames()
        viewModel.loadActivities()
        viewModel.loadEarnMoney()
        viewModel.loadMemberState()

        // When logged out, the upgrade view is hidden directly. When logged in, checkPremiumPlan
        // runs in lifecycleScope and its result reaches the view through isPremiumPlan.
        if (!viewModel.isLogin()) {
            binding.premiumPlanUpgrade.isVisible = false
        } else {
            lifecycleScope.launch {
                viewModel.checkPremiumPlan()
            }
        }
        // When the activity card is showing, its cached bean is cleared before getDataFormService
        // is called, so the card reloads its data from the service.
        if (viewModel.showActivityCard.value == true) {
            binding.specialPriceMineLayout.mActivitiesBean = null
            binding.specialPriceMineLayout.getDataFormService()
        }
        viewModel.loadPopups()
        viewModel.loadTopPopups()
    }

    /**
     * The view model is scoped to this fragment through the viewModels() delegate.
     */
    override val viewModel: MineViewModel by viewModels()

    /**
     * Keeps exactly one of the logged-in and logged-out header layouts visible.
     */
    fun updateMemberLoginState(isLogin: Boolean) {
        logD("memberLogin===$isLogin")
        if (isLogin) {
            binding.llLoginView.isVisible = true
            binding.llUnLoginView.isVisible = false
        } else {
            binding.llLoginView.isVisible = false
            binding.llUnLoginView.isVisible = true
        }
    }

    /**
     * When logged in, this only shows the permission_denied toast. When logged out, it opens
     * login, provided an activity is attached.
     */
    fun handleVipClick() {
        if (viewModel.isLogin()) {
            showToast(getString(R.string.permission_denied))
            return
        }
        activity?.let {
            viewModel.goLogin(it)
        }
    }

    /**
     * delayedJob is cancelled after super.onDestroy. That job was launched in the view's
     * lifecycleScope, so it is normally already stopped by this point.
     */
    override fun onDestroy() {
        binding.adsView
        super.onDestroy()
        delayedJob?.cancel()
        delayedJob = null
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<out String>, grantResults: IntArray
    ) {
        // super runs first, then the result goes to PermissionRequestHelper with this fragment and
        // the request code.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Forward to the generated permission dispatcher
        PermissionRequestHelper.onRequestPermissionsResult(this, requestCode, grantResults)
    }

    /**
     * The steps run in order. A pending payment comes first, then the full reload, the logged-out
     * state, the status bar, the VIP card refresh, hiding ads for a valid VIP, the earn-money
     * animation, and finally fetching user info when logged in.
     */
    override fun onResume() {
        super.onResume()
        logD("onResume")
        // Example: after payOrderId emits 123, the first ready resume sets isVipTipShow and starts
        // polling 123. Later resumes skip this block until payOrderId emits again or success or
        // failure resets the id to -1.
        if (pendingFilmId > -1 && !isVipTipShow && isFragmentReady()) {
            isVipTipShow = true
            // Checking the tag stops a second pay-wait dialog from being added under the same tag.
            // Polling still starts even if one is already present.
            if (childFragmentManager.findFragmentByTag("VipPurchaseTipDialogFra") == null) {
                PayWaitDialogFragment().apply {
                    arguments = Bundle().apply {
                        putBoolean("isFinishActivity", false)
                    }
                }.showAllowingStateLoss(
                    childFragmentManager, "VipPurchaseTipDialogFra"
                )
            }
            viewModel.startPolling(pendingFilmId)
        }

        refreshViewModelData()

        if (!viewModel.isLogin()) {
            updateMemberLoginState(false)
            EventTracker.logNotLoginEvent(0)
        }
        activity?.let {
            updateStatusBar(it)
        }
        if (binding.mineVipLayout.visibility == View.VISIBLE) {
            binding.mineVipLayout.refreshVipView()
        }
        if (VipManager.lazyHolder.value.isVipValid()) {
            binding.adsView.visibility = View.GONE
        }
        // The coin animation is decoded and started only when both the earn-money block and its
        // SVGA view are visible. A decode error is ignored and leaves the view unstarted.
        if ((binding.layoutLeanMoney.visibility == View.VISIBLE) && (binding.earnMoneySvga.visibility == View.VISIBLE)) {
            SVGAParser.shareParser().decodeFromAssets("svga/money-me.svga", object : SVGAParser.ParseCompletion {
                override fun onComplete(videoItem: SVGAVideoEntity) {
                    binding.earnMoneySvga.setVideoItem(videoItem)
                    binding.earnMoneySvga.startAnimation()
                }

                override fun onError() {}
            })
        }
        // User info is fetched only when logged in and an activity is attached when the coroutine
        // runs.
        if (viewModel.isLogin())
            lifecycleScope.launch {
                activity?.let { viewModel.fetchUserInfo(it) }
            }
    }

    /**
     * Uses the same branching as handleVipClick: logged-in users get the permission_denied toast,
     * logged-out users are sent to login.
     */
    fun onScanPermissionDenied() {
        if (viewModel.isLogin()) {
            showToast(getString(R.string.permission_denied))
            return
        }
        activity?.let {
            viewModel.goLogin(it)
        }
    }

    /**
     * Cancelling only shows the permission_denied toast. Confirming opens the system app-details
     * settings for this package.
     */
    fun showPermissionDialog() {
        ConfirmDialogFragment.newInstance().showDialog(
            childFragmentManager,
            getString(R.string.permission_tip1),
            {
                showToast(getString(R.string.permission_denied))
            },
            {
                context?.startActivity(
                    Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                        data = Uri.fromParts("package", context?.packageName, null)
                    }
                )
            },
            confirmText = getString(R.string.permission_setting)
        )
    }

    /**
     * The scan event is reported first. The scanner then opens with a scene transition, and
     * nothing opens if the fragment has no activity.
     */
    fun openQRCodeScan() {
        EventTracker.reportAccountScan(0)
        activity?.let { act ->
            val options = ActivityOptionsCompat.makeSceneTransitionAnimation(act)
            val targetIntent = Intent(act, QRCodeScanActivity::class.java)

            qrCodeScanLauncher.launch(targetIntent, options)
        }
    }

    /**
     * Shows or hides the game list and its title together, so the title never appears without the
     * list.
     */
    fun setGamesVisible(isShow: Boolean) {
        if (isShow) {
            binding.rlvGames.visibility = View.VISIBLE
            binding.itemGameTitle.root.isVisible = true
        } else {
            binding.rlvGames.visibility = View.GONE
            binding.itemGameTitle.root.isVisible = false
        }
    }

    /**
     * -1 means no payment is pending. Any value above -1 makes onResume show the wait dialog and
     * poll. The value comes from payOrderId.
     */
    var pendingFilmId: Long = -1

    var isInitialized = true
    var isReady = true

    /**
     * Showing reveals the top-time bar, gives the center block an 8dp top margin and sets the
     * bar's minimum height to 56dp. Hiding removes the bar, sets the margin to 0 and the minimum
     * height to 46dp. A null activeTime counts as 0.
     */
    fun setHeaderVisible(isShow: Boolean, activeTime: Int?) {
        if (isShow) {
            binding.ctEarnMoneyTopTime.isVisible = true
            val params =
                binding.ctEarnMoneyCenter.layoutParams as ViewGroup.MarginLayoutParams
            params.topMargin = DensityUtil.dip2px(activity, 8f)
            binding.ctEarnMoneyCenter.layoutParams = params
            binding.ctEarnMoneyTopTime.minimumHeight = DensityUtil.dip2px(activity, 56f)
            binding.ctEarnMoneyCenter.requestLayout()
            val newTime = activeTime ?: 0
            // Only one hide timer exists at a time: any earlier timer is cancelled before the new
            // one starts.
            delayedJob?.cancel()
            delayedJob = null
            delayedJob =
                viewLifecycleOwner.lifecycleScope.launch {
                    // repeatOnLifecycle cancels the block on pause and restarts it on resume, so
                    // the full delay starts over. Example: with activeTime 3000, pausing at 2 s
                    // and resuming waits another 3 s before hiding.
                    viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                        delay(newTime.toLong())
                        // The header is hidden only if the SVGA view is not animating at that
                        // moment. Otherwise the header stays visible until the block runs again on
                        // a later resume.
                        if (!binding.earnMoneySvga.isAnimating) {
                            setHeaderVisible(false, null)
                        }
                    }
                }
        } else {
            binding.ctEarnMoneyTopTime.isVisible = false
            val params =
                binding.ctEarnMoneyCenter.layoutParams as ViewGroup.MarginLayoutParams
            params.topMargin = 0
            binding.ctEarnMoneyCenter.layoutParams = params
            binding.ctEarnMoneyTopTime.minimumHeight = DensityUtil.dip2px(activity, 46f)

            binding.ctEarnMoneyCenter.requestLayout()
        }
    }

    /**
     * Returns when the fragment is not visible or the queue is empty. Otherwise it drops rejected
     * heads recursively. Example: for [A rejected, B allowed], A is removed and B is shown, and B
     * stays in the queue as its head.
     */
    fun showNextCommonPopup() {
        if (!isVisible || commonPopupQueue.isEmpty()) {
            return
        }
        val bean = commonPopupQueue[0]
        if (!CommonPopupManager.instance.canShowPopup(bean)) {
            commonPopupQueue.remove(bean)
            showNextCommonPopup()
            return
        }
        if (commonOperationDialog == null) {
            // The PopupDismissListener receives this fragment and the bean being shown. No dialog
            // is created while commonOperationDialog is non-null.
            commonOperationDialog = DialogUtils.newPopupFragment(3, commonPopupQueue[0], PopupDismissListener(this, bean))
            commonOperationDialog?.showSafely(
                childFragmentManager, "CommonOperationDialogFr"
            )
        }
    }

    /**
     * Same flow as showNextCommonPopup, but for commonTopPopupQueue and commonOperationTopDialog.
     * The dialog is built with newBottomPopupFragment and shown under its own tag.
     */
    fun showNextTopPopup() {
        if (!isVisible || commonTopPopupQueue.isEmpty()) {
            return
        }
        val bean = commonTopPopupQueue[0]
        if (!CommonPopupManager.instance.canShowPopup(bean)) {
            commonTopPopupQueue.remove(bean)
            showNextTopPopup()
            return
        }
        if (commonOperationTopDialog == null) {
            commonOperationTopDialog = DialogUtils.newBottomPopupFragment(3, commonTopPopupQueue[0], PopupDismissListener(this, bean))
            commonOperationTopDialog?.showSafely(
                childFragmentManager, "CommonOperationTopDialo"
            )
        }
    }

    /**
     * Registered as a property initializer, so registration happens while the fragment is
     * constructed, as the Activity Result API requires. Only RESULT_OK triggers a reload.
     */
    @JvmField
    val loginResultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == Activity.RESULT_OK) {
                refreshViewModelData()
            }
        }

    /**
     * Same rule as loginResultLauncher. Only a successful scan reloads the screen data, and its
     * code goes on to ActivityResultHandler (a TV's login code opens the QR login screen).
     */
    private val qrCodeScanLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == Activity.RESULT_OK) {
                refreshViewModelData()
            }
            // ActivityResultHandler gets every scan result, including non-OK ones, after the
            // optional reload.
            ActivityResultHandler(this, 1).onActivityResult(it)
        }

    /**
     * Decodes the asset again on every call, then plays it once in giftAdd1. A decode error is
     * ignored silently.
     */
    fun playAddOneAnimation() {
        val svgaPath = "svga/ic_add_one.svga"
        SVGAParser.shareParser().decodeFromAssets(svgaPath, object : SVGAParser.ParseCompletion {
            override fun onComplete(videoItem: SVGAVideoEntity) {
                binding.giftAdd1.setVideoItem(videoItem)
                binding.giftAdd1.startAnimation()
            }

            override fun onError() {}
        })
    }

    /**
     * Per-instance flag set in initData, so the popup request runs once for each fragment
     * instance.
     */
    val isUserInfoRequested = AtomicBoolean(false)

    val activitiesAdapter = ClassificationAdapter3(ArrayList())

    /**
     * Showing makes the VIP layout visible and refreshes it. Hiding first logs
     * Top_activitycard_view to both analytics sinks, using the current bean's type; for example, a
     * bean with type 30 logs activity_type "1". Only then is the layout hidden.
     */
    fun toggleActivityCard(show: Boolean) {
        if (show) {
            if (binding.mineVipLayout.visibility != View.VISIBLE) {
                binding.mineVipLayout.visibility = View.VISIBLE
            }
            binding.mineVipLayout.refreshVipView()
        } else {
            val type = getActivityType(binding.specialPriceMineLayout.mActivitiesBean)
            val bundle = Bundle().apply {
                putString("activity_type", type.toString())
            }
            AnalyticsProvider.getInstance().logEvent("Top_activitycard_view", bundle)
            AppHelpers.logEvent(bundle, LogEventManager.instance, "Top_activitycard_view")
            if (binding.mineVipLayout.visibility == View.VISIBLE) {
                binding.mineVipLayout.visibility = View.GONE
            }
        }
    }

    companion object {
        @JvmStatic
        fun getActivityType(activitiesBean: ActivitiesBean?): Int {
            return when (activitiesBean?.type) {
                30 -> 1
                10 -> 2
                20 -> 3
                else -> 4
            }
        }
    }

}
