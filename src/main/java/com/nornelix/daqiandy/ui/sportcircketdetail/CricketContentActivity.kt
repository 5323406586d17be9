/*
 * Runs a cricket match detail screen. initData reads the match id and flags from the intent and
 * stores the id in the view model before building the four tab fragments that read it. It then
 * ties a ViewPager2 to a MagicIndicator, wires the back, share and play clicks, and fades the
 * toolbar in when the app bar collapses. It also observes the view model's LiveData and starts the
 * match and stream loads. playLiveStream reuses or re-creates the player's source. The lifecycle
 * methods stop and restart polling timers, report orientation viewing spans through startTime, and
 * on destroy report play time and disconnect MQTT.
 */
package com.nornelix.daqiandy.ui.sportcircketdetail

import android.content.Context
import android.content.Intent
import tracking.AnalyticsProvider
import android.content.res.Configuration
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.adapter.SelectableListAdapter
import app.analytics.EventTracker
import app.binding.CricketDetailBinding
import app.dispatch.AppHelpers
import app.mqtt.MqttManager
import app.pager.FragmentListAdapter
import app.view.hooks.installSafeClick
import cn.jzvd.JZDataSource
import cn.jzvd.Jzvd
import com.google.android.material.appbar.AppBarLayout
import com.nornelix.daqiandy.bean.CricketLiveBean
import com.nornelix.daqiandy.dataplatform.DataPlatformManager
import com.nornelix.daqiandy.log.LogEventManager
import com.nornelix.daqiandy.ui.charactertopic.StringUtil
import com.nornelix.daqiandy.ui.download.TabIndicatorAdapter
import com.nornelix.daqiandy.ui.filter.FilterActionLambda
import com.nornelix.daqiandy.ui.filmdetail.helper.BasePlayerMvvmActivity
import com.nornelix.daqiandy.ui.share.ShareUtils
import com.nornelix.daqiandy.ui.sportcircketdetail.frg.CricketDetailFragment
import com.nornelix.daqiandy.ui.sportcircketdetail.frg.SportCricketCommentFragment
import com.nornelix.daqiandy.ui.sportcircketdetail.scorecard.CricketScoreCardFragment
import com.nornelix.daqiandy.ui.sportcircketdetail.squads.CricketSquadsFragment
import com.nornelix.daqiandy.widgets.MyLinePagerIndicator
import com.nornelix.daqiandy.widgets.player.JZMediaExo
import com.hugewaves.vidiwave.R
import androidx.room.DispatchTask
import com.nornelix.daqiandy.ui.charactertopic.IndexedCallbackLambda
import java.util.Timer
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator

/**
 * 板球详情页面
 */
class CricketContentActivity : BasePlayerMvvmActivity<CricketDetailBinding, CricketViewModel>() {

    var pagerIndicator: MyLinePagerIndicator? = null
    var currentTab = 0
    var liveBean: CricketLiveBean? = null
    var playerHelper: SelectableListAdapter? = null
    var pendingTab = 0
    var showChat = false
    private var lastOrientation = 0
    /**
     * Start of the current viewing span in milliseconds; onConfigurationChanged reports the
     * seconds elapsed since it and then restarts it.
     */
    var startTime = 0L
    /**
     * While false, onConfigurationChanged returns right after super, so no viewing span is
     * reported.
     */
    var configChangeEnabled = false
    var errorCount = 0
    var scoreCardFragment: CricketScoreCardFragment? = null
    /**
     * Created in initData; onDestroy clears its queued callbacks so the delayed page reset cannot
     * run after the screen is gone.
     */
    private var mainHandler: Handler? = null

    override val viewModel: CricketViewModel by viewModels()

    private val tabTitles = ArrayList<String>()
    private val fragments = arrayListOf<Fragment>()
    val tabSwitchListener = CricketPlayerListener(this)

    override fun initData() {
        super.initData()

        // 处理通知点击埋点
        intent.getStringExtra("notification_id")?.let { notificationId ->
            val bundle = Bundle().apply { putString("notification_id", notificationId) }
            // Runs only when the intent carries notification_id; the same bundle and event name go
            // to both Firebase and LogEventManager.
            AnalyticsProvider.firebase().logEvent("notification_bar_click", bundle)
            AppHelpers.logEvent(bundle, LogEventManager.instance, "notification_bar_click")
        }

        // 获取比赛ID，设置到ViewModel
        val episodeId = intent.getLongExtra("match_id", 0L)
        // This must be set before the fragments below are built, because their arguments read
        // viewModel.episodeId; a missing extra gives 0.
        viewModel.episodeId = episodeId
        // 获取是否显示聊天视图
        showChat = intent.getBooleanExtra("show_chat_view", false)
        // Starts with only the upcoming group visible until later data selects another state.
        showContentForState(1)

        // Clearing both lists keeps tabs from doubling if initData runs again.
        tabTitles.clear()
        fragments.clear()

        // 记分卡, 阵容, 聊天, 直播

        tabTitles.add(getString(R.string.cricket_tab_score_card))
        // Titles must stay in the same order as the fragments list, because onTabSelected treats
        // position 2 as the chat tab.
        tabTitles.add(getString(R.string.cricket_tab_squads))
        tabTitles.add(getString(R.string.cricket_tab_chat))
        tabTitles.add(getString(R.string.cricket_tab_live_tv))

        // 记分卡
        CricketScoreCardFragment().apply {
            arguments = Bundle().apply { putLong("id", this@CricketContentActivity.viewModel.episodeId) }
        }.also {
            scoreCardFragment = it
        }.let {
            fragments.add(it)
        }
        // 阵容
        CricketSquadsFragment().apply {
            arguments = Bundle().apply { putLong("id", this@CricketContentActivity.viewModel.episodeId) }
        }.let {
            fragments.add(it)
        }
        // 聊天
        fragments.add(SportCricketCommentFragment().apply {
            // The chat fragment reads the match id under "param1", while the score card and squads
            // fragments read it under "id".
            arguments = Bundle().apply { putLong("param1", this@CricketContentActivity.viewModel.episodeId) }
        })
        // 直播
        fragments.add(CricketDetailFragment())

        val navigator = CommonNavigator(this)
        navigator.scrollPivotX = 0.65f
        val adapter = TabIndicatorAdapter(this, tabTitles)

        navigator.adapter = adapter
        // In adjust mode, CommonNavigator spreads the tab titles across the full indicator width
        // instead of letting them scroll.
        navigator.isAdjustMode = true
        binding.magicIndicator.navigator = navigator
        // The pager is not bound to the indicator directly, so this callback forwards scroll
        // offsets and selections to it by hand.
        binding.viewPager.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                binding.magicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels)
            }

            override fun onPageSelected(position: Int) {
                binding.magicIndicator.onPageSelected(position)
                super.onPageSelected(position)
                // Runs after the indicator has been updated, so the edit bar and the tab event
                // follow the new position.
                onTabSelected(position)
            }
        })
        binding.viewPager.adapter = FragmentListAdapter(fragments, this)
        (binding.viewPager.getChildAt(0) as RecyclerView).setItemViewCacheSize(4)
        mainHandler = Handler(Looper.getMainLooper())
        // After 200 ms the pager is forced back to the first tab, the score card.
        mainHandler?.postDelayed({
            binding.viewPager.currentItem = 0
        }, 200)
        binding.imgPlay.installSafeClick {
            CricketContentCallback(this, 5)(it)
        }

        // All three back views close the screen, so back works in each header layout.
        binding.llBack.installSafeClick {
            finish()
        }
        binding.backCover.installSafeClick {
            finish()
        }
        binding.backCover1.installSafeClick {
            finish()
        }
        binding.imgShare.installSafeClick {
            shareMatch()
        }
        binding.imgShare1.installSafeClick {
            shareMatch()
        }
        binding.imgShare2.installSafeClick {
            shareMatch()
        }

        // 滚动折叠：透明⇄黑色
        binding.toolbar.alpha = 0f
        binding.toolbar.visibility = View.INVISIBLE
        // Starting at -1, which neither state equals, makes the first offset callback always apply
        // a style.
        var lastFullyVisible = -1
        binding.appBarLayout.addOnOffsetChangedListener(
            AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
                val fullyCollapsed =
                    verticalOffset == -appBarLayout.totalScrollRange  // 判断是否完全滑出
                val state = if (fullyCollapsed) 1 else 0
                // The listener fires on every scrolled pixel, so the toolbar is restyled only when
                // the collapsed state actually flips.
                if (state == lastFullyVisible) {
                    return@OnOffsetChangedListener
                }
                lastFullyVisible = state
                if (fullyCollapsed) {  // 如果是完全滑出，则改变toolbar状态
                    binding.toolbar.elevation = 8f
                    binding.toolbar.setBackgroundColor(
                        ContextCompat.getColor(this, R.color.black)
                    )
                    binding.toolbar.alpha = 1f
                    binding.toolbar.visibility = View.VISIBLE
                } else {    // 否则变为透明
                    binding.toolbar.elevation = 0f
                    binding.toolbar.background = null
                    binding.toolbar.alpha = 0f
                    binding.toolbar.visibility = View.INVISIBLE
                }
            }
        )

        viewModel.hotMatchLiveData.observe(this, Observer {
            CricketContentCallback(this, 2)(it)
        })

        // Live stream lines are handed to CricketContentCallback, each observer using its own
        // selector value.
        viewModel.matchLiveData.observe(this, Observer { lines ->
            // 直播线路
            CricketContentCallback(this, 3)(lines)
        })
        viewModel.loadingState.observe(this, Observer {
            CricketContentCallback(this, 4)(it)
        })

        binding.nsvScrollView.setOnScrollChangeListener(
            NestedScrollView.OnScrollChangeListener { _, _, _, _, _ ->
            }
        )

        binding.llEditBar.installSafeClick {
            FilterActionLambda(5)(it)
        }

        viewModel.loadHotMatch()

        viewModel.refreshLiveStream()

        // Ad state is fetched only for non-members, and any failure is dropped because the other
        // two blocks are empty.
        if (!AppHelpers.isMemberActive()) {
            viewModel.launch(
                {
                    viewModel.getMaxAdsState()
                },
                {
                },
                {
                },
                false,
                false
            )
        }
        // Runs the stream job in the view model's scope with empty error and third blocks, so
        // failures are not shown.
        viewModel.launch(
            {
                PlayCricketStreamJob(this, viewModel)()
            },
            {
            },
            {
            }
        )

        // Logs event 1 for opening the detail, with the match id read from the intent.
        EventTracker.trackCricketDetailEvent(1, matchId = episodeId)
    }

    /**
     * 分享比赛
     */
    fun onTabSelected(position: Int) {
        // Position 2 is the chat tab in the order built in initData, so the edit bar is shown only
        // there.
        val showChat = position == 2
        if (showChat) {
            binding.llEditBar.visibility = View.VISIBLE
        } else {
            binding.llEditBar.visibility = View.GONE
        }
        EventTracker.trackCricketDetailEvent(
            3,
            position + 1  // position从0开始，ActionTab从1开始
        )
    }

    /** A tab title was tapped. */
    fun switchTab(index: Int) {
        // Delegates the tap to IndexedCallbackLambda, passing the tapped index and this activity.
        IndexedCallbackLambda(index, this, 9).invoke(null)
    }

    fun shareMatch() {
        // With no hot match loaded, the series name and id passed to buildShareContent are both
        // null.
        val match = viewModel.hotMatch
        val teams = ShareUtils.loadFailed
        val shareUrl = ShareUtils.buildShareContent(
            match?.seriesName,
            null,
            match?.id,
            13
        )

        // Sharing happens only when buildShareContent returns content, while the share event below
        // is logged either way.
        shareUrl?.let {
            ShareUtils.shareText(this, shareUrl) { DispatchTask(this, 19)() }
        }

        // 分享按钮埋点
        EventTracker.trackCricketDetailEvent(2)
    }

    // ================== 播放器核心 ==================
    /**
     * 播放视频
     * @param forceNew true=强制重新setUp视频源，false=常规播放（复用已有实例）
     */
    fun playLiveStream(liveBean: CricketLiveBean, forceNew: Boolean) {
        // This map feeds JZDataSource's URL list under the key "cricket_live", not its request
        // headers; headerParameters and Referer go into src.headerMap below.
        val headerMap = LinkedHashMap<String, String>()
        headerMap["cricket_live"] = liveBean.url ?: ""
        val src = JZDataSource(headerMap, viewModel.hotMatch?.statusText)
        liveBean.headerParameters?.let { src.headerMap.putAll(it) }
        if (liveBean.referer != null) {
            src.headerMap["Referer"] = liveBean.referer
        }
        // Index 0 selects the single URL placed in the map above.
        src.currentUrlIndex = 0
        // If this player is the active Jzvd and no reset is forced, only the source is swapped,
        // with the seek position 0.
        if (Jzvd.CURRENT_JZVD == player && !forceNew) {
            // 同一实例、无需强制刷新：直接 changeUrl
            player.changeUrl(src, 0)
            return
        } else {
            // The current screen mode is kept; -1 means none has been set yet, so it falls back to
            // 0.
            val screen = if (player.screen != -1) {
                player.screen
            } else {
                0
            }
            player.setUp(src, screen, JZMediaExo::class.java)
            // A resumed value of true or null both start playback; only false leaves the player
            // set up but idle.
            if (resumed != false) {
                // If the Wi-Fi dialog is shown, playback waits for it instead of starting now.
                if (!player.showWifiDialogIfNeeded()) {
                    player.startVideo()
                }
            }
        }
    }

    /**
     * 根据比赛状态显示/隐藏对应内容区域
     */
    fun showContentForState(matchState: Int) {
        // 0 shows the play group, 1 upcoming, 2 finished and 4 live, each hiding the other three.
        // Any other value, such as 3, leaves visibility as it was.
        when (matchState) {
            0 -> {
                binding.groupPlay.visibility = View.VISIBLE
                binding.groupFinish.visibility = View.GONE
                binding.groupUpcomming.visibility = View.GONE
                binding.groupLive.visibility = View.GONE
            }

            1 -> {
                binding.groupPlay.visibility = View.GONE
                binding.groupFinish.visibility = View.GONE
                binding.groupUpcomming.visibility = View.VISIBLE
                binding.groupLive.visibility = View.GONE
            }

            2 -> {
                binding.groupPlay.visibility = View.GONE
                binding.groupFinish.visibility = View.VISIBLE
                binding.groupUpcomming.visibility = View.GONE
                binding.groupLive.visibility = View.GONE
            }

            4 -> {
                binding.groupPlay.visibility = View.GONE
                binding.groupFinish.visibility = View.GONE
                binding.groupUpcomming.visibility = View.GONE
                binding.groupLive.visibility = View.VISIBLE
            }
        }
    }

    override fun onPause() {

        super.onPause()

        // Polling stops only when a hot match is loaded and hasStream is false; a null hot match
        // keeps polling running.
        viewModel.let { vm ->
            if (vm.hotMatch?.hasStream == false) {
                vm.stopPolling()
            }
            // 取消定时器
            vm.liveTimer?.let { timer ->
                timer.cancel()
                // Fields are nulled after cancel, because a cancelled Timer or TimerTask cannot be
                // scheduled again and must be re-created.
                vm.liveTimer = null
            }

            // 取消任务
            vm.liveTask?.let { task ->
                task.cancel()
                vm.liveTask = null
            }
        }
    }

    override fun onResume() {
        super.onResume()
        viewModel.let { vm ->
            if (vm.hotMatch?.hasStream == false) {
                // For a match without a stream, a new Timer runs TickTask immediately and then
                // every 10,000 ms.
                vm.timer = Timer().also { timer ->
                    vm.timerTask = TickTask(vm, 1).also { task ->
                        timer.schedule(task, 0, 10000)
                    }
                }
            }
            // Called on every resume, regardless of hasStream.
            vm.startPolling()
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        if (!configChangeEnabled) {
            return
        }
        val isLandscape = resources?.configuration?.orientation == Configuration.ORIENTATION_LANDSCAPE

        val currentTime = System.currentTimeMillis()
        // Whole seconds elapsed since startTime, for example 95,400 ms giving 95.
        val lookTime = (currentTime - startTime) / 1000
        val elementId = viewModel.episodeId
        // The value describes the new orientation: 2 for landscape, 1 otherwise.
        val stateNew = if(isLandscape == true) {
            2
        } else {
            1
        }
        com.bytedance.sdk.openadsdk.core.SharedHelpers.log(
            StringBuilder("lookTime===tv--detail==onConfigurationChanged===lookTime==").append(lookTime)
                .append("==epId==").append(elementId).append("===isLand==").append(isLandscape)
                .append("==st==").append(stateNew).append("====startTime=="),
            startTime
        )
        DataPlatformManager.getInstance().uploadTimingRecord(startTime, null, elementId, 5, stateNew, lookTime, viewModel.hotMatch?.seriesName)
        // Restarts the span so the next orientation change reports only the time spent in this
        // orientation.
        startTime = System.currentTimeMillis()
    }

    override fun onDestroy() {
        viewModel.apply {
            // Play time is reported only when lastPollTime is positive, before super.onDestroy
            // runs.
            if (this.lastPollTime > 0) {
                val playTime = lastPollTime
                StringUtil.logLong(playTime, "playTime===")
                EventTracker.trackCricketDetailEvent(5, time = this.lastPollTime)
            }
        }
        // 清理 Handler
        mainHandler?.removeCallbacksAndMessages(null)

        super.onDestroy()
        // The MQTT connection is closed after super.onDestroy.
        MqttManager.instance.disconnect()
    }

    companion object {
        /** Opens a cricket match's detail, as the reward center's web page asks for it. */
        fun start(context: Context, matchId: Long) {
            // Only match_id is passed, so show_chat_view defaults to false and no notification
            // click event is logged.
            context.startActivity(Intent(context, CricketContentActivity::class.java).putExtra("match_id", matchId))
        }
    }
}
