/*
 * Screen for one live match that shows it in one of three modes: the video player, a web
 * animation, or a score panel. initData copies the match id and type from the intent into the view
 * model, sets up two horizontal channel lists, and starts the schedule, live-sport and IM loads.
 * It then routes every click and LiveData result to a SportLiveActionHandler built with a numeric
 * action code. Playback goes through checkAndPlay, which either asks the view model for a fresh
 * event link or plays the current links at once. The animation WebView is shared through
 * WebViewHolder, and orientation changes upload watch-time segments while isTrackingEnabled is
 * true.
 */
package com.nornelix.daqiandy.ui.sportlive

import android.content.res.Configuration
import android.view.View
import android.view.ViewGroup
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.FrameLayout
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.MultiItemAdapter
import tracking.AnalyticsProvider
import app.binding.SportLiveActivityBinding
import app.common.CoreUtils
import app.dispatch.AppHelpers
import androidx.constraintlayout.widget.ConstraintSet
import android.os.Bundle
import app.mqtt.MqttManager
import app.store.HttpPrefs
import app.util3.AppHelper
import app.view.hooks.installSafeClick
import cn.jzvd.JZDataSource
import cn.jzvd.Jzvd
import com.nornelix.daqiandy.bean.ScheduleBean
import com.nornelix.daqiandy.dataplatform.DataPlatformManager
import com.nornelix.daqiandy.log.LogEventManager
import com.nornelix.daqiandy.ui.filmdetail.comment.CommentTouchListener
import com.nornelix.daqiandy.ui.filmdetail.helper.BasePlayerMvvmActivity
import com.nornelix.daqiandy.ui.game.MultiWebViewClient
import com.nornelix.daqiandy.ui.game.SwitchedWebChromeClient
import com.nornelix.daqiandy.utils.SpacingItemDecoration
import com.nornelix.daqiandy.widgets.player.JZMediaExo
import com.hugewaves.vidiwave.R
import webview.WebViewHolder

class SportLiveTVActivity : BasePlayerMvvmActivity<SportLiveActivityBinding, SportLiveViewModel>() {

    /**
     * Assigned in initData; reading either adapter earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var newsAdapter: MultiItemAdapter
    lateinit var popularAdapter: MultiItemAdapter
    /**
     * Index into the resolution-to-URL map built in playVideo, which resets it to 0 when it falls
     * outside that map.
     */
    var currentUrlIndex = 0
    var currentSchedule: ScheduleBean? = null


    override val viewModel: SportLiveViewModel by viewModels()

    /**
     * Created when the activity object is constructed, so it holds this activity from the start.
     */
    val playerListener = PlayerEventListener(this)

    var errorCount = 0
    /**
     * This screen's reference to the WebView held by WebViewHolder; onDestroy compares it by
     * identity to decide whether to destroy the view.
     */
    var webView: WebView? = null

    /**
     * Epoch milliseconds at which the current watch segment began; onConfigurationChanged measures
     * from it and then moves it forward.
     */
    var lookStartTime = 0L
    override fun initData() {
        super.initData()
        // Only present when the screen was opened from a notification; the same bundle is sent to
        // both analytics channels under one event name.
        intent.getStringExtra("notification_id")?.let { notifyId ->
            val data = Bundle().apply { putString("notification_id", notifyId) }
            AnalyticsProvider.getInstance().logEvent("notification_bar_click", data)
            AppHelpers.logEvent(data, LogEventManager.instance, "notification_bar_click")
        }

        // Both values default to 0 when the extras are absent.
        val matchId = intent.getLongExtra("matchId", 0)
        val matchType = intent.getIntExtra("matchType", 0)
        viewModel.selectedCategoryId = matchId
        viewModel.selectedPosition = matchType


        newsAdapter = MultiItemAdapter(
            R.layout.rlv_live_tv_item_item,
            mutableListOf(),
            14
        )
        binding.newsList.apply {
            adapter = newsAdapter
            layoutManager = LinearLayoutManager(
                this@SportLiveTVActivity,
                LinearLayoutManager.HORIZONTAL,
                false
            )
            // Gaps are converted from dp to pixels and truncated, so a density of 2.75 gives 38 px
            // (14 dp) and 22 px (8 dp).
            addItemDecoration(
                SpacingItemDecoration(
                    (this@SportLiveTVActivity.resources.displayMetrics.density * 14).toInt(),
                    (this@SportLiveTVActivity.resources.displayMetrics.density * 8).toInt()
                )
            )
        }

        // 初始化热门节目适配器
        popularAdapter = MultiItemAdapter(
            R.layout.rlv_live_tv_item_item,
            mutableListOf(),
            14
        )

        binding.popularList.apply {
            adapter = popularAdapter
            layoutManager = LinearLayoutManager(
                this@SportLiveTVActivity,
                LinearLayoutManager.HORIZONTAL,
                false
            )
            addItemDecoration(
                SpacingItemDecoration(
                    (this@SportLiveTVActivity.resources.displayMetrics.density * 14).toInt(),
                    (this@SportLiveTVActivity.resources.displayMetrics.density * 8).toInt()
                )
            )
        }


        // The loads start before the observers below are attached; LiveData hands each observer
        // its latest value once the activity is started, so an early result still arrives.
        viewModel.getScheduleDetail()
        viewModel.getLiveSport()
        viewModel.initImInfo(this)

        // Each handler is built fresh per event, and the second argument selects the action; codes
        // 0 to 8 are used across the clicks and observers here.
        installSafeClick({ SportLiveActionHandler(this, 0)(it) }, binding.llBack)
        // Both open the live channel list.
        installSafeClick({ SportLiveActionHandler(this, 2)(it) }, binding.newsMoreImage)
        installSafeClick({ SportLiveActionHandler(this, 3)(it) }, binding.moreText)
        viewModel.resultLiveData.observe(this) { SportLiveActionHandler(this, 4)(it) }
        viewModel.sportLiveTvData.observe(this) { SportLiveActionHandler(this, 5)(it) }
        viewModel.scheduleLiveData.observe(this) { SportLiveActionHandler(this, 6)(it) }
        // Long clicks on channel items are throttled; index 0 marks the news list and 1 the
        // popular list.
        CoreUtils.setThrottledLongClick(newsAdapter, ChannelClickListener(this@SportLiveTVActivity, 0))
        CoreUtils.setThrottledLongClick(popularAdapter, ChannelClickListener(this@SportLiveTVActivity, 1))
        installSafeClick({ SportLiveActionHandler(this, 7)(it) }, binding.shareImage)
        viewModel.sportEventSource.observe(this) { SportLiveActionHandler(this, 8)(it) }

        viewModel.categoryLiveData.observe(this) { SportLiveActionHandler(this, 1)(it) }
    }


    /**
     * Does nothing when there are no play infos, and only the first play info's expiry is checked.
     */
    fun checkAndPlay(bean: ScheduleBean) {
        if (bean.playInfos.isNullOrEmpty()) {
            return
        }
        val playInfo = bean.playInfos!![0]
        // When this check passes and both match id and type are set, a new link is requested
        // instead of playing; otherwise the existing URLs are played directly.
        if (HttpPrefs.isServerTimeValid(playInfo.expireTime) && bean.matchId != null && bean.matchType != null) {
            viewModel.getSportEventLink(bean.matchId!!, bean.matchType!!)
            return
        }
        playVideo(bean)
    }


    /**
     * Starts false; while it stays false, orientation changes upload nothing and lookStartTime is
     * left unchanged.
     */
    var isTrackingEnabled = false


    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        if (!isTrackingEnabled) return

        // 判断横竖屏状态
        val isLandscape = resources?.configuration?.orientation == Configuration.ORIENTATION_LANDSCAPE

        // 计算观看时长
        val lookTime = (System.currentTimeMillis() - lookStartTime) / 1000
        // Set in initData from the "matchId" extra.
        val matchId = viewModel.selectedCategoryId

        // 1 表示竖屏，2 表示横屏
        val screenTypeValue = if (!isLandscape) 1 else 2

        // After logging, the segment is uploaded with the measured seconds and the screen type,
        // and lookStartTime is reset to now so the next segment starts where this one ended.
        com.bytedance.sdk.openadsdk.core.SharedHelpers.log(
            StringBuilder("lookTime===sport==onConfigurationChanged===lookTime==").append(lookTime).append("==epId==").append(matchId).append("===isLand==").append(isLandscape).append("==st==")
                .append(screenTypeValue).append("====startTime=="),
            lookStartTime
        )

        // **记录播放进度**
        DataPlatformManager.getInstance().uploadTimingRecord(
            lookStartTime,
            null,
            matchId,
            5,
            screenTypeValue,
            lookTime,
            viewModel.selectedSchedule?.leagueInfo?.name
        )

        // **更新 `lookStartTime`，确保时间连续**
        lookStartTime = System.currentTimeMillis()
    }

    /**
     * The WebView lives in the shared WebViewHolder and is reused by showAnimation. It is blanked
     * here, and released from the holder when it is the one this screen shows.
     */
    override fun onDestroy() {
        // Stops the MQTT session this screen's IM setup relies on once the activity goes away.
        super.onDestroy()
        MqttManager.instance.disconnect()
        // Reading value creates the holder if it does not exist yet; the cast is unchecked, so a
        // lock of another type would fail here.
        @Suppress("UNCHECKED_CAST") val webViewHolder = (WebViewHolder.lock as Lazy<WebViewHolder>).value
        // The holder's WebView is blanked even if this screen never attached it.
        webViewHolder.webView?.run {
            clearHistory()
            webViewHolder.webView?.loadUrl("about:blank")
        }
        // The identity check means only the view this screen attached is detached, destroyed and
        // cleared from the holder; otherwise the holder keeps its view.
        if (webView != null && webViewHolder.webView === webView) {
            (webView?.parent as? ViewGroup)?.removeView(webView)
            webView?.destroy()
            webViewHolder.webView = null
        }
        // The local reference is dropped in every case.
        webView = null
    }


    fun playVideo(bean: ScheduleBean) {
        if (bean.playInfos.isNullOrEmpty()) {
            return
        }
        // The LinkedHashMap keeps play-info order; entries lacking a resolution or URL are
        // skipped, and a repeated resolution overwrites the earlier URL but keeps its first
        // position.
        val linkedHashMap = LinkedHashMap<String, String>()
        for (info in bean.playInfos!!) {
            if (info.resolutionDesc.isNullOrBlank().not()) {
                if (!info.playUrl.isNullOrBlank()) {
                    linkedHashMap[info.resolutionDesc!!] = info.playUrl!!
                }
            }
        }
        // With two usable URLs and an index of 2, the index resets to 0; an empty map also resets
        // it and is still passed on.
        if (linkedHashMap.size <= currentUrlIndex) {
            currentUrlIndex = 0
        }
        // The team-name text shown on screen becomes the player title.
        val jzDataSource = JZDataSource(linkedHashMap, binding.teamName.text.toString())
        jzDataSource.currentUrlIndex = currentUrlIndex
        val myJzvdStd = player
        // A player that is not the current global Jzvd gets a full setUp with the ExoPlayer
        // engine; the active player only switches URL, starting the new one at position 0.
        if (myJzvdStd != Jzvd.CURRENT_JZVD) {
            myJzvdStd.setUp(
                jzDataSource,
                if (myJzvdStd.screen != -1) myJzvdStd.screen else 0,
                JZMediaExo::class.java
            )
            // Playback starts only while the activity is resumed and no Wi-Fi prompt was shown.
            if (isResumed != false && !myJzvdStd.showWifiDialogIfNeeded()) myJzvdStd.startVideo()
        } else {
            myJzvdStd.changeUrl(jzDataSource, 0L)
        }
    }

    /**
     * Switches the screen to web mode by hiding the player and score panels.
     */
    fun showAnimation(bean: ScheduleBean?) {
        binding.playerLayout.visibility = View.GONE
        binding.showScoreLayout.visibility = View.GONE
        binding.webLayout.visibility = View.VISIBLE
        @Suppress("UNCHECKED_CAST") val webViewHolder = (WebViewHolder.lock as Lazy<WebViewHolder>).value

        // An existing holder WebView is blanked and reused; otherwise a new one is created with
        // this activity as its context and stored in the holder for later screens.
        if (webViewHolder.webView != null) {
            webView = webViewHolder.webView
            webView?.loadUrl("about:blank")
            webView = webViewHolder.webView
        } else {
            webViewHolder.webView = WebView(this)
            webView = webViewHolder.webView
            webView?.setBackground(getResources().getDrawable(R.drawable.ic_web_bg))
        }
        // A view can have only one parent, so the WebView is detached from its previous container
        // before it is added here.
        if (webView?.parent != null) {
            (webView?.parent as ViewGroup).removeView(webView)
        }
        binding.webContainer.removeAllViews()

        binding.webContainer.addView(
            webView, FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        )

        webView?.setOnTouchListener(CommentTouchListener(1))
        // 支持javascript
        val settings: WebSettings? = webView?.settings
        if (settings != null) {
            settings.javaScriptEnabled = true
            settings.javaScriptCanOpenWindowsAutomatically = true
            settings.pluginState = WebSettings.PluginState.ON
            settings.allowFileAccess = true

            settings.setLoadWithOverviewMode(true)
            settings.setUseWideViewPort(true)
            // Only the last cache-mode call takes effect, so the mode ends as LOAD_DEFAULT.
            settings.setCacheMode(WebSettings.LOAD_NO_CACHE)
            settings.setCacheMode(WebSettings.LOAD_DEFAULT)

            settings.setUseWideViewPort(true)
            settings.setLoadWithOverviewMode(true)
            settings.domStorageEnabled = true
            settings.blockNetworkImage = false // 是否禁止加载网络图片

            val webViewClient = MultiWebViewClient(this, 1)
            webView?.webChromeClient = SwitchedWebChromeClient(this, 4)
            webView?.webViewClient = webViewClient
            // Compatibility mode lets a secure page load some insecure content.
            settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        }
        // Colour 0 is fully transparent, so the layout behind the page shows through.
        webView?.setBackgroundColor(0)
        webView?.background?.setAlpha(0)
        webView?.setLayerType(View.LAYER_TYPE_HARDWARE, null)
        val animationWidth: String? = bean?.animationWidth
        // The ratio is applied only when both strings are non-empty; width "16" and height "9" set
        // webFl to "16:9", and otherwise the layout's existing ratio stays.
        if (bean?.animationWidth != null && animationWidth!!.isNotEmpty()) {
            val animationHeight: String? = bean?.animationHeight
            if (bean?.animationHeight != null && animationHeight!!.isNotEmpty()) {
                val set = ConstraintSet()
                set.clone(binding.webLayout)
                set.setDimensionRatio(R.id.webFl, "${bean?.animationWidth}:${bean?.animationHeight}")
                set.applyTo(binding.webLayout)
            }
        }
        // A missing animation URL loads an empty string.
        webView?.loadUrl(bean?.animationUrl ?: "")
    }

    /**
     * Switches to score mode; a null bean leaves empty team names and lets the image helper handle
     * null URLs.
     */
    fun bindMatchInfo(bean: ScheduleBean?) {
        binding.playerLayout.visibility = View.GONE
        binding.webLayout.visibility = View.GONE
        binding.showScoreLayout.visibility = View.VISIBLE
        AppHelper.loadImageSafeWithDefaults(binding.homeImage, this, bean?.homeTeam?.img)
        binding.homeName.text = bean?.homeTeam?.name.orEmpty()
        AppHelper.loadImageSafeWithDefaults(binding.awayImage, this, bean?.awayTeam?.img)
        binding.awayName.text = bean?.awayTeam?.name.orEmpty()
        // For type 1, a home score "152", outs 4 and bout number 18 show "152/4" and "(18 OV)";
        // missing outs give "152/" and a missing bout number gives "(0 OV)".
        if (bean?.matchType == 1) {
            binding.homeScore.text =
                bean?.homeScore.orEmpty() + "/" + (bean?.homeOutNumber ?: "")
            binding.homeScore1.text = "(" + (bean?.homeBoutNumber ?: "0") + " OV" + ")"
            binding.awayScore.text =
                bean?.awayScore.orEmpty() + "/" + (bean?.awayOutNumber ?: "")
            binding.awayScore1.text = "(" + (bean?.awayBoutNumber ?: "0") + " OV" + ")"
            binding.homeScore1.visibility = View.VISIBLE
            binding.awayScore1.visibility = View.VISIBLE
        } else if (bean?.matchType == 2 || bean?.matchType == 3) {
            binding.homeScore.text = bean?.homeScore.orEmpty()
            binding.awayScore.text = bean?.awayScore.orEmpty()
            binding.homeScore1.visibility = View.GONE
            binding.awayScore1.visibility = View.GONE
        }
    }


}
