/*
 * Builds the cricket page: a video list whose header holds two switchable sections (hot matches
 * and standings), plus ad, schedule and match-selection controls. initData creates the video
 * adapter first, because addHeaderView attaches the header to it. It then routes view-model
 * LiveData and header clicks to numbered CricketUiUpdater branches, sets up both header lists with
 * fixed-height empty views, builds the tab navigator, and only then calls refreshAll. showTab
 * switches the visible section and, on the standings tab, may start a banner load through
 * LoadBannerAdCoroutine. onResume starts a repeating timer task stored on the view model, and
 * onPause cancels it, so the task runs only between those two calls.
 */
package com.nornelix.daqiandy.ui.sportcircket

import ads.display.SportCricketCardList
import app.util.AppUtils
import app.media2.CallbackDelegate
import app.media2.ActionRouter
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.MultiItemAdapter
import app.adapter.MultiItemAdapter2
import app.adapter.VideoMultiAdapter
import app.adapter.diff.MultiTypeDiffCallback
import app.analytics.EventTracker
import app.adapter.BannerAdapter
import app.binding.SportCricketBinding
import app.binding.SportCricketHeadBinding
import app.dispatch.AppHelpers
import logging.logInfoTagged
import app.support2.LiveEventBus2
import app.view.hooks.installSafeClick
import com.nornelix.base.base.BaseMvvmFragment
import com.nornelix.daqiandy.config.AdsConfig
import com.nornelix.daqiandy.ui.download.TabIndicatorAdapter
import com.nornelix.daqiandy.ui.login.fragment.email.TaskDispatcher
import com.nornelix.daqiandy.widgets.MyLinePagerIndicator
import com.hugewaves.vidiwave.R
import com.jeremyliao.liveeventbus.LiveEventBus
import java.util.Timer
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator

/**
 * 板球主页面（Hot Match / Standing）
 */
class CricketFragment : BaseMvvmFragment<SportCricketBinding, CricketCircleViewModel>() {

    /**
     * Scoped to this fragment by viewModels(); it also holds the Timer and TimerTask that onResume
     * creates and onPause clears.
     */
    override val viewModel: CricketCircleViewModel by viewModels()

    /** 列表头部 binding */
    var layoutBinding: SportCricketHeadBinding? = null

    /** 板球视频多类型适配器 */
    lateinit var sportsAdapter: VideoMultiAdapter

    /** Hot Match 列表适配器 */
    var hotMatchAdapter: MultiItemAdapter? = null

    /** Standing 列表适配器 */
    var standingAdapter: MultiItemAdapter2? = null

    /** 待上报的广告卡片 */
    var pendingAdapter: SportCricketCardList? = null

    /** Banner 适配器 */
    var emptyAdapter: BannerAdapter? = null

    /** 广告是否已加载 */
    var adLoaded: Boolean = false

    /**
     * Index of the shown section: 0 is Hot Match and 1 is Standing; initData and switchTab set it
     * before calling showTab.
     */
    var selectedTab: Int = 0
    var indicator: MyLinePagerIndicator? = null
    /**
     * Guards the one-time navigator setup, so a repeated initData neither rebuilds the tabs nor
     * resets selectedTab to 0.
     */
    private var tabsInitialized: Boolean = false

    /**
     * Inflates the header once and adds it to sportsAdapter; the null check turns later calls into
     * no-ops. sportsAdapter must be assigned first, or reading the lateinit property throws.
     */
    fun addHeaderView() {
        if (layoutBinding == null) {
            layoutBinding = SportCricketHeadBinding.inflate(
                LayoutInflater.from(context), null, false
            )
            sportsAdapter.addHeaderView(layoutBinding!!.root)
        }
    }

    /**
     * The order matters: sportsAdapter exists before addHeaderView needs it, and the adapters,
     * observers and click handlers are all in place before refreshAll asks for data.
     */
    override fun initData() {
        sportsAdapter = VideoMultiAdapter(ArrayList())
        sportsAdapter.listCallback = CallbackDelegate(this, 0)
        sportsAdapter.indexCallback = ActionRouter(this)
        binding.sportList.adapter = sportsAdapter
        binding.sportList.layoutManager = LinearLayoutManager(requireContext())

        // Pull-to-refresh reloads every section; load-more asks for the next page of video
        // groups.
        binding.refreshLayout.setOnRefreshListener(CricketListListener(this))
        binding.refreshLayout.setOnLoadMoreListener(CricketListListener(this))
        binding.refreshLayout.setEnableLoadMore(true)

        // Each result goes to the CricketUiUpdater branch that shows it.
        viewModel.errorLiveData.observe(this) { CricketUiUpdater(this, 14)(it) }
        viewModel.emptyLiveData.observe(this) { CricketUiUpdater(this, 1)(it) }
        viewModel.toastLiveData.observe(this) { CricketUiUpdater(this, 2)(it) }
        viewModel.scoreLiveData.observe(this) { CricketUiUpdater(this, 3)(it) }
        viewModel.videoLiveData.observe(this) { CricketUiUpdater(this, 4)(it) }
        viewModel.refreshLiveData.observe(this) { CricketUiUpdater(this, 5)(it) }
        viewModel.loadStateLiveData.observe(this) { CricketUiUpdater(this, 9)(it) }
        viewModel.adsLiveData.observe(this) { CricketUiUpdater(this, 11)(it) }
        viewModel.tournamentLiveData.observe(this) { CricketUiUpdater(this, 12)(it) }
        viewModel.standGroupsLiveData.observe(this) { CricketUiUpdater(this, 13)(it) }

        // Runs in the fragment's lifecycle scope, so the collection ends if the fragment is
        // destroyed first.
        lifecycleScope.launch {
            CollectHotMatchesCoroutine(this@CricketFragment)()
        }

        // Observed with the fragment as lifecycle owner; each event payload is handed to
        // CricketUiUpdater branch 10.
        LiveEventBus2.on<Any?>("login_success").observe(this) { success ->
            logInfoTagged(msg = "LOGIN_SUCCESS_EVENT00==============")
            CricketUiUpdater(this, 10)(success)
        }

        // Creates the header here so layoutBinding is non-null for the setup below; without it
        // every layoutBinding?. call that follows would silently do nothing.
        addHeaderView()

        // Hot Match 列表
        hotMatchAdapter = MultiItemAdapter(R.layout.rlv_cricket_hot_item, arrayListOf<Any>(), 9)
        layoutBinding?.rlvHot?.layoutManager = LinearLayoutManager(activity)
        layoutBinding?.rlvHot?.adapter = hotMatchAdapter
        hotMatchAdapter?.setDiffCallback(MultiTypeDiffCallback(2))
        val hotEmptyView = LayoutInflater.from(context).inflate(R.layout.layout_empty, null, false)
        val hotMessageText: TextView = hotEmptyView.findViewById(R.id.tv_content)
        // The empty view is 300 dp tall in pixels: on a screen with density 3.0, 3.0 * 300 = 900
        // px, truncated by toInt().
        val itemHeight = requireActivity().resources.displayMetrics.density * 300
        hotEmptyView.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            itemHeight.toInt()
        )
        hotMessageText.text = context?.getString(R.string.rlv_empty_data)
        hotMatchAdapter?.setEmptyView(hotEmptyView)
        // A click opens the match's detail page.
        hotMatchAdapter?.setOnItemClickListener(CricketListListener(this))

        // Standing 列表：0 为标题，1 为分组
        standingAdapter = MultiItemAdapter2(0, arrayListOf<Any>(), false)
        standingAdapter?.addItemType(0, R.layout.rlv_cricket_stand_title_item)
        standingAdapter?.addItemType(1, R.layout.rlv_cricket_stand_group_item)
        layoutBinding?.rlvStand?.layoutManager = LinearLayoutManager(activity)
        layoutBinding?.rlvStand?.adapter = standingAdapter
        val standEmptyView = LayoutInflater.from(context).inflate(R.layout.layout_empty, null, false)
        val standMessageText: TextView = standEmptyView.findViewById(R.id.tv_content)
        // Uses the same 300 dp height as the hot list's empty view, so switching tabs keeps the
        // header height steady when both lists are empty.
        val standItemHeight = requireActivity().resources.displayMetrics.density * 300
        standEmptyView.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            standItemHeight.toInt()
        )
        standMessageText.text = context?.getString(R.string.rlv_empty_data)
        standingAdapter?.setEmptyView(standEmptyView)

        layoutBinding?.let {
            // A tap on llSelectYear goes to CricketUiUpdater branch 0.
            installSafeClick({ v -> CricketUiUpdater(this, 0)(v) }, it.llSelectYear)
        }

        // layoutBinding is already set by now, so this call adds no second header.
        addHeaderView()

        if (!tabsInitialized) {
            tabsInitialized = true
            // The title order fixes the tab indices: Hot Match is 0 and Standing is 1, matching
            // the branches of showTab.
            val tabTitles = arrayOf(
                getString(R.string.cricket_hot_match),
                getString(R.string.cricket_standing)
            ).toList()
            layoutBinding?.magicIndicator?.setBackgroundResource(R.drawable.shape_round_indicator_bg)
            val navigator = CommonNavigator(requireContext()).apply {
                adapter = TabIndicatorAdapter(Ref.ObjectRef<List<String>>().also { it.element = tabTitles }, this@CricketFragment)
            }
            layoutBinding?.magicIndicator?.setNavigator(navigator)
            selectedTab = 0
            // Marks the first tab on the indicator and then shows it, so the header always opens
            // on Hot Match.
            layoutBinding?.magicIndicator?.onPageSelected(selectedTab)
            indicator?.animateTo(
                selectedTab,
                0,
                0L
            )
            showTab(selectedTab)
        }

        // llSchedule, imgCloseSelf and llSelectMatch each send their tap through installSafeClick
        // to their own CricketUiUpdater branch: 6, 7 and 8.
        layoutBinding?.let {
            installSafeClick({ v ->
                CricketUiUpdater(this, 6)(v)
            }, it.llSchedule)
        }

        layoutBinding?.let {
            installSafeClick({ v ->
                CricketUiUpdater(this, 7)(v)
            }, it.imgCloseSelf)
        }

        layoutBinding?.let {
            installSafeClick({ v ->
                CricketUiUpdater(this, 8)(v)
            }, it.llSelectMatch)
        }

        // Runs last, so that the first results arrive when their observers and target views
        // already exist.
        viewModel.refreshAll()
    }

    /** A standings banner was tapped: the live page of its match opens. */
    fun onStandingItemClick(position: Int) {
        // Returns without doing anything when the position lies outside standingList or when the
        // banner has no matchType or no id.
        val banner = viewModel.standingList.getOrNull(position) ?: return
        AppUtils.startSportLiveActivity(requireContext(), banner.matchType ?: return, banner.id ?: return)
    }

    /**
     * Hides the ad container and the ad layout only for an active member; for anyone else their
     * visibility stays unchanged.
     */
    fun hideAdViews() {
        if (AppHelpers.isMemberActive()) {
            layoutBinding?.flContainer?.setVisibility(View.GONE)
            layoutBinding?.adsLayout?.setVisibility(View.GONE)
        }
    }

    /** A tab title was clicked: the indicator moves there and the tab shows. */
    fun switchTab(index: Int) {
        selectedTab = index
        layoutBinding?.magicIndicator?.onPageSelected(index)
        showTab(index)
    }

    /**
     * Any index other than 0 or 1 leaves the sections unchanged. The banner frame is hidden on
     * both tabs. On tab 1, a banner load starts only if adLoaded is false, the activity is not
     * finishing, the user is not a member, and ad location 1028 is enabled.
     */
    fun showTab(position: Int) {
        when (position) {
            0 -> {
                layoutBinding?.rlvHot?.visibility = View.VISIBLE
                layoutBinding?.llStand?.visibility = View.GONE
                layoutBinding?.flBanner?.visibility = View.GONE
                EventTracker.logCricketEvent(3)
            }
            1 -> {
                layoutBinding?.rlvHot?.visibility = View.GONE
                layoutBinding?.llStand?.visibility = View.VISIBLE
                EventTracker.logCricketEvent(4)

                logInfoTagged("showBannerView=====getBannerState===isShowAdView===false")
                layoutBinding?.flBanner?.visibility = View.GONE
                // While adLoaded stays false, each visit to the standings tab can start another
                // banner request.
                if (!adLoaded) {
                    activity?.let { a ->
                        val onShowAdResult: (Boolean) -> Unit = { show ->
                            if (show && !a.isFinishing) {
                                // LoadBannerAdCoroutine posts to adsLiveData, which initData
                                // routes to branch 11; the error and final blocks are the no-op
                                // EmptySuspendAction and EmptyFlowCollector.
                                viewModel.launch(
                                    { LoadBannerAdCoroutine(viewModel).invoke() },
                                    { EmptySuspendAction().invoke(it) },
                                    { EmptyFlowCollector().invoke() },
                                    false,
                                    false
                                )
                            }
                        }
                        // 会员直接回调，否则先查询广告配置
                        var showAd = false
                        // For members showAd is still false, so onShowAdResult starts no banner
                        // load.
                        if (AppHelpers.isMemberActive()) {
                            onShowAdResult(showAd)
                        } else {
                            // The first block records whether ad location 1028 is enabled, and the
                            // third block hands that flag to onShowAdResult.
                            viewModel.launch(
                                { showAd = AdsConfig.getAdsBean(1028)?.enable == true },
                                { },
                                { onShowAdResult(showAd) },
                                false,
                                false
                            )
                        }
                    }
                }
            }
        }
        if (!AppHelpers.isMemberActive()) {
            layoutBinding?.llStand?.visibility
        }
    }

    override fun onPause() {
        super.onPause()
        logInfoTagged("SportCricketFragment==onPause")
        logInfoTagged("stopTimer===")
        // Cancels and clears both the Timer and its task. A cancelled java.util.Timer cannot
        // schedule again, which is why onResume builds a new one every time.
        val timer = viewModel.timer
        if (timer != null) {
            timer.cancel()
            viewModel.timer = null
        }
        val timerTask = viewModel.timerTask
        if (timerTask != null) {
            timerTask.cancel()
            viewModel.timerTask = null
        }
    }

    override fun onResume() {
        super.onResume()
        logInfoTagged("SportCricketFragment==onResume")
        viewModel.timer = Timer()
        // A fresh TaskDispatcher is needed on each resume, because a TimerTask that has been
        // cancelled cannot be scheduled again.
        val task = TaskDispatcher(viewModel, 7)
        viewModel.timerTask = task
        // Runs the task at once and then every 5000 ms until onPause cancels it.
        viewModel.timer?.schedule(task, 0L, 5000L)
        layoutBinding?.llStand?.visibility
        EventTracker.logCricketEvent(1)
    }

}
