package com.nornelix.daqiandy.ui.sportcircket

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
import ads.display.SportCricketCardList
import app.adapter.VideoMultiAdapter
import app.adapter.diff.MultiTypeDiffCallback
import app.analytics.EventTracker
import app.adapter.BannerAdapter
import app.binding.SportCricketBinding
import app.binding.SportCricketHeadBinding
import app.click.setThrottledLongClickListener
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
import kotlinx.coroutines.launch
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator

/**
 * 板球主页面（Hot Match / Standing）
 */
class CricketFragment : BaseMvvmFragment<SportCricketBinding, CricketCircleViewModel>() {

    override val viewModel: CricketCircleViewModel by viewModels()

    /** 列表头部 binding */
    private var layoutBinding: SportCricketHeadBinding? = null

    /** 板球视频多类型适配器 */
    private lateinit var sportsAdapter: VideoMultiAdapter

    /** Hot Match 列表适配器 */
    private var hotMatchAdapter: MultiItemAdapter? = null

    /** Standing 列表适配器 */
    private var standingAdapter: MultiItemAdapter2? = null

    /** 待上报的广告卡片 */
    private var pendingAdapter: SportCricketCardList? = null

    /** Banner 适配器 */
    private var emptyAdapter: BannerAdapter? = null

    /** 广告是否已加载 */
    private var adLoaded: Boolean = false

    var selectedTab: Int = 0
    var indicator: MyLinePagerIndicator? = null
    private var tabsInitialized: Boolean = false

    /**
     * Inflates the header only while layoutBinding is null, so repeated calls, including the
     * second one in initData, inflate it just once. sportsAdapter must already be assigned.
     */
    fun addHeaderView() {
        if (layoutBinding == null) {
            layoutBinding = SportCricketHeadBinding.inflate(
                LayoutInflater.from(context), null, false
            )
            sportsAdapter.g(-1, layoutBinding!!.root)
        }
    }

    /**
     * The adapter is created first because addHeaderView and every callback below read the
     * lateinit sportsAdapter.
     */
    override fun initData() {
        sportsAdapter = VideoMultiAdapter(ArrayList())
        binding.sportList.adapter = sportsAdapter
        binding.sportList.layoutManager = LinearLayoutManager(requireContext())

        // Called for each ad row. An ad is handled once, tracked in the map held by
        // reportAdsShowLiveData and keyed by the banner DTO.
        sportsAdapter.adsViews = object : Function3<CricketDetailBannerListDTO, View?, CardItem?, Unit> {
            override fun invoke(
                bannerDto: CricketDetailBannerListDTO,
                view: View?,
                itemData: CardItem?
            ) {
                // If the map is null the check passes but nothing is recorded, so the ad is
                // handled again on every call.
                val reportMap = viewModel.reportAdsShowLiveData.value
                if (reportMap?.get(bannerDto) != true) {
                    // For isnative 1, the given view is used when present; with no view, the
                    // item's binder is kept in pendingAdapter first. For 2, getBannerViews is
                    // used. Any other value loads without a view.
                    when (bannerDto.isnative) {
                        1 -> {
                            if (view == null) {
                                val binder = itemData?.binder
                                if (binder != null) {
                                    // This cast throws if the binder is of another type.
                                    pendingAdapter = binder as SportCricketCardList
                                }
                                bannerDto.adsViews(viewModel)
                            } else {
                                bannerDto.adsViews(viewModel, view)
                            }
                        }

                        2 -> {
                            bannerDto.getBannerViews()
                        }

                        else -> {
                            bannerDto.adsViews(viewModel)
                        }
                    }
                    reportMap?.put(bannerDto, true)
                    // Marks are written into the map in place. Observers are notified only once
                    // some entry with isnative 0 has been marked.
                    val firstAdHas = reportMap?.any { it.key.isnative == 0 && it.value } ?: false
                    if (firstAdHas) {
                        viewModel.reportAdsShowLiveData.postValue(reportMap)
                    }
                }
            }
        }
        sportsAdapter.onItemClick = { item ->
            if (item is CricketBean) {
                PageNavigator.cricketDetail(requireActivity(), item.matchId, item.ciId)
            }
        }

        viewModel.loadingLiveData.observe(this) { showLoading ->
            if (showLoading) showLoadingDialog() else hideLoadingDialog()
        }
        // Pull-to-refresh reloads every section.
        binding.refreshLayout.b0 =
            com.scwang.smart.refresh.layout.listener.OnRefreshListener {
                viewModel.refreshAll()
            }
        // Load-more refreshes only the video list. Matches, ads, hot matches, standings and
        // tournaments are left as they are.
        binding.refreshLayout.B(
            com.scwang.smart.refresh.layout.listener.OnLoadMoreListener {
                viewModel.refreshAll(
                    refreshMatch = false,
                    refreshAd = false,
                    refreshSport = true,
                    refreshHotMatches = false,
                    refreshStand = false,
                    refreshTournament = false
                )
            }
        )
        binding.refreshLayout.H = true

        viewModel.standGroupsLiveData.observe(this) { groups ->
            standingAdapter?.submitList(groups)
        }
        viewModel.errorLiveData.observe(this) { msg ->
            if (msg.isNullOrEmpty()) {
                ToastUtils.showDebug(msg)
            }
        }
        // Any emission switches the adapter to its empty state, and nothing here switches it back.
        viewModel.emptyLiveData.observe(this) {
            sportsAdapter.isVideoEmptyState = true
        }
        viewModel.toastLiveData.observe(this) { msg ->
            if (!msg.isNullOrEmpty()) {
                ToastUtils.showDebug(msg)
            }
        }

        // Runs in the fragment's lifecycle scope, so the load is cancelled if the fragment is
        // destroyed first.
        lifecycleScope.launch {
            viewModel.loadTournaments()
        }

        // This is the class's simple name, "CricketFragment".
        val receiver = CricketFragment::class.java.simpleName

        // A score is applied only to rows whose matchId equals the pushed one. The pushed id must
        // also equal receiver, and comp2Scores[0] must hold at least one score.
        viewModel.scoreLiveData.observe(this) { scoreBean ->
            for ((index, item) in sportsAdapter.data.withIndex()) {
                if (item is CricketBean) {
                    if (scoreBean.matchId != null &&
                        item.matchId == scoreBean.matchId &&
                        scoreBean.comp2Scores.isNotEmpty() &&
                        scoreBean.comp2Scores[0].scores.isNotEmpty() &&
                        scoreBean.matchId == receiver
                    ) {
                        logInfoTagged("viewModel.scoreLiveData====matchId===$receiver")
                        updateCricketScore(scoreBean, index, item)
                    }
                }
            }
        }

        // The payload is positional. [0] is a list of Ints: its first value is pagePath and their
        // sum is the scroll offset. [1] and [2] are the first and last index, inclusive. Other
        // types there throw ClassCastException.
        viewModel.videoLiveData.observe(this) { map ->
            val pos = map[0] as MutableList<Int>
            val pagePath = pos[0]
            val startIdx = map[1] as Int
            val endIdx = map[2] as Int
            val releaseIds = ArrayList<String>()

            var targetId = ""
            var visibleIndex = 0

            // Each null row raises visibleIndex, so adapterIndex for later rows shifts down by the
            // number of null rows seen so far.
            for (i in startIdx..endIdx) {
                val adapterIndex = i - visibleIndex
                val rowItem = sportsAdapter.getItemOrNull(i)
                if (rowItem == null) {
                    visibleIndex += 1
                    // targetId takes the text form of releaseIds, e.g. "[a, b]" or "[]". Both are
                    // non-empty, so any null row makes targetId non-empty.
                    targetId = releaseIds.toString()
                    continue
                }
                if (rowItem is CricketBean) {
                    val matchId = rowItem.matchId
                    // Rows with length up to 900, a match id, a releaseId and allowReleaseListener
                    // 1 are collected. Setting the flag to -1 keeps them from being collected
                    // again.
                    if (
                        rowItem.length <= 900 &&
                        !TextUtils.isEmpty(matchId) &&
                        rowItem.allowReleaseListener == 1 &&
                        !rowItem.releaseId.isNullOrEmpty() &&
                        !rowItem.matchId.isNullOrEmpty()
                    ) {
                        releaseIds.add(rowItem.releaseId)
                        rowItem.allowReleaseListener = -1
                    }
                    var currentScroll = 0
                    for (k in pos.indices) {
                        currentScroll += pos[k]
                    }
                    // Example: visibleIndex 1 and length 100 give 1*2*100-80 = 120, so the row
                    // gets pagePath once the summed scroll exceeds 120 and pagePath is not
                    // negative. Otherwise playUri is -1.
                    if ((visibleIndex * 2 * rowItem.length - 80) < currentScroll &&
                        pagePath >= 0 && adapterIndex < sportsAdapter.itemCount
                    ) {
                        rowItem.playUri = pagePath
                    } else {
                        rowItem.playUri = -1
                    }
                }
            }

            // Ids go out in one call per emission, and only when at least one was collected.
            if (releaseIds.isNotEmpty()) {
                viewModel.releaseRecommend(releaseIds)
            }

            // data[0] throws if the list is empty.
            if (targetId.isNotEmpty() && (sportsAdapter.data[0] != null || sportsAdapter.data.size > 1)) {
                binding.playersView.setUpList(mapOf(targetId to "shuimian"))
                binding.playersView.setPlayPositionListener {
                    binding.playersView.prepareNextPlay(binding.playersView)
                }
            }
        }

        viewModel.refreshLiveData.observe(this) { result ->
            for (item in result) {
                val idx = result.indexOf(item)
                updateCricketScore(item, idx, item)
            }
            sportsAdapter.notifyItemRangeChanged(0, sportsAdapter.itemCount - 1)
        }

        // After login, hideAdViews hides the ad views if the account is now an active member.
        LiveEventBus2.on<Boolean>("login_success").observe(this) { success ->
            logInfoTagged(msg = "LOGIN_SUCCESS_EVENT00==============")
            hideAdViews()
        }

        LiveEventBus.get("vip_pay_success_info").observe(this) { payType ->
            PageNavigator.dispatchVipPaymentSuccess(requireContext())
        }

        // The ad is bound only when listAds has entries and there are no banner DTOs. Otherwise
        // the player's top container is hidden.
        viewModel.adsLiveData.observe(this) { result ->
            if (result?.listAds != null && result.listAds!!.isNotEmpty() &&
                result.cricketDetailBannerListDTOS.isNullOrEmpty()
            ) {
                BindingOptionsAdapter.binAdAd(binding.flContainer, 720, result)
                // adLoaded stops showTab(1) from requesting the banner ad again.
                adLoaded = true
                hideAdViews()
            } else {
                binding.playersView.topContainer.setVisibility(View.GONE)
            }
        }

        // The header shows the first tournament's name. currentCiId takes the first ciId whose
        // text form is not empty.
        viewModel.tournamentLiveData.observe(this) { items ->
            if (items.isNotEmpty()) {
                layoutBinding?.tvMatched?.setText(items[0].ciName)
                for (s in items) {
                    if (s.ciId.toString() != "") {
                        viewModel.currentCiId = s.ciId
                        break
                    }
                }
            }
            // Standings reload only while the view model is in refresh mode.
            if (viewModel.isRefresh) {
                viewModel.refreshStand()
            }
        }

        addHeaderView()

        // Hot Match 列表
        hotMatchAdapter = MultiItemAdapter(R.layout.rlv_cricket_hot_item, arrayListOf<Any?>(), 9)
        layoutBinding?.rlvHot?.layoutManager = LinearLayoutManager(activity)
        layoutBinding?.rlvHot?.adapter = hotMatchAdapter
        hotMatchAdapter?.C(MultiTypeDiffCallback(2))
        // The empty view is inflated without a parent, so its size is set by hand: 300dp, e.g. 900
        // px at density 3.0.
        val hotEmptyView = LayoutInflater.from(context).inflate(R.layout.layout_empty, null, false)
        val hotMessageText: TextView = hotEmptyView.findViewById(R.id.tv_content)
        val itemHeight = requireActivity().resources.displayMetrics.density * 300
        hotEmptyView.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            itemHeight.toInt()
        )
        hotMessageText.text = context?.getString(R.string.rlv_empty_data)
        hotMatchAdapter?.E(hotEmptyView)
        // Position 0 must hold a MatchBean and the others a CricketListBean, or the cast throws.
        // The player is released before the detail page opens.
        hotMatchAdapter?.setThrottledLongClickListener { view, item, index ->
            val cricketBean: CricketBean? = if (index == 0) {
                (item as MatchBean).info
            } else {
                (item as CricketListBean).info
            }
            binding.playersView?.release()
            PageNavigator.cricketDetail(
                requireActivity(),
                cricketBean?.matchId,
                cricketBean?.ciId
            )
        }

        // Standing 列表：0 为标题，1 为分组
        standingAdapter = MultiItemAdapter2(0, arrayListOf<Any?>(), false)
        standingAdapter?.H(0, R.layout.rlv_cricket_stand_title_item)
        standingAdapter?.H(1, R.layout.rlv_cricket_stand_group_item)
        layoutBinding?.rlvStand?.layoutManager = LinearLayoutManager(activity)
        layoutBinding?.rlvStand?.adapter = standingAdapter
        val standEmptyView = LayoutInflater.from(context).inflate(R.layout.layout_empty, null, false)
        val standMessageText: TextView = standEmptyView.findViewById(R.id.tv_content)
        val standItemHeight = requireActivity().resources.displayMetrics.density * 300
        standEmptyView.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            standItemHeight.toInt()
        )
        standMessageText.text = context?.getString(R.string.rlv_empty_data)
        standingAdapter?.E(standEmptyView)

        layoutBinding?.let {
            installSafeClick({ }, it.llSelectYear)
        }

        addHeaderView()

        // Tabs are built once per fragment instance. tabsInitialized is not reset in this class.
        if (!tabsInitialized) {
            tabsInitialized = true
            val tabTitles = arrayOf(
                getString(R.string.cricket_hot_match),
                getString(R.string.cricket_standing)
            ).toList()
            layoutBinding?.magicIndicator?.setBackgroundResource(R.drawable.shape_round_indicator_bg)
            val navigator = CommonNavigator(requireContext()).apply {
                adapter = TabIndicatorAdapter(tabTitles, this@CricketFragment)
            }
            layoutBinding?.magicIndicator?.setNavigator(navigator)
            selectedTab = 0
            layoutBinding?.magicIndicator?.onPageSelected(selectedTab)
            // indicator is a public field. While it is null this animation is skipped.
            indicator?.animateTo(
                selectedTab,
                positionOffset = 0,
                delay = 0L
            )
            showTab(selectedTab)
        }

        layoutBinding?.let {
            installSafeClick({
                // llSchedule always returns to Hot Match.
                selectedTab = 0
                showTab(selectedTab)
            }, it.llSchedule)
        }

        layoutBinding?.let {
            installSafeClick({
                layoutBinding?.flBanner?.setVisibility(View.GONE)
            }, it.imgCloseSelf)
        }

        layoutBinding?.let {
            installSafeClick({
                PageNavigator.cricketSelectTournament(requireActivity(), viewModel.currentCiId)
            }, it.llSelectMatch)
        }

        viewModel.refreshAll()
    }

    /**
     * Ads are hidden only for active members. Nothing here shows them again.
     */
    fun hideAdViews() {
        if (AppHelpers.isMemberActive()) {
            layoutBinding?.flContainer?.setVisibility(View.GONE)
            layoutBinding?.adsLayout?.setVisibility(View.GONE)
        }
    }

    /**
     * 0 shows Hot Match and 1 shows standings. Other values change no visibility. Both tabs hide
     * the banner.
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
                // The banner ad is requested only until one has loaded, and only while the
                // activity is not finishing.
                if (!adLoaded) {
                    activity?.let { a ->
                        val onShowAdResult: (Boolean) -> Unit = { show ->
                            if (show && !a.isFinishing) {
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
                        // Members get false, so no ad loads. For others the enabled flag is read
                        // from the ads config, and the callback runs in launch's third block.
                        if (AppHelpers.isMemberActive()) {
                            onShowAdResult(showAd)
                        } else {
                            viewModel.launch(
                                { showAd = AdsConfig.getAdsStateBean(1028, 14)?.enable == true },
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

    /**
     * Stops polling when the fragment leaves the foreground. Both fields are nulled so onResume
     * starts fresh.
     */
    override fun onPause() {
        super.onPause()
        logInfoTagged("SportCricketFragment==onPause")
        logInfoTagged("stopTimer===")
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
        // Each resume makes a new Timer that runs the task at once and then every 5000 ms. Only
        // onPause cancels it, so two Timers would run if it did not.
        viewModel.timer = Timer()
        val task = TaskDispatcher(viewModel, 7)
        viewModel.timerTask = task
        viewModel.timer?.schedule(task, 0L, 5000L)
        layoutBinding?.llStand?.visibility
        EventTracker.logCricketEvent(1)
    }

}
