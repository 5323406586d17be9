package com.nornelix.daqiandy.ui.sportlive

import android.content.res.Configuration
import android.os.Handler
import android.view.View
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.core.widget.NestedScrollView
import app.adapter.PlayLineAdapter
import app.analytics.EventTracker
import app.binding.ActivitySportLiveTvNewBinding
import app.mqtt.MqttManager
import app.store.HttpPrefs
import app.view.hooks.installSafeClick
import cn.jzvd.JZDataSource
import cn.jzvd.Jzvd
import com.google.android.material.appbar.AppBarLayout
import com.nornelix.base.ErrorResult
import com.nornelix.base.Success
import com.nornelix.daqiandy.bean.PlayInfo
import com.nornelix.daqiandy.dataplatform.DataPlatformManager
import com.nornelix.daqiandy.requestBody.ImInfoBody
import logging.LogUtil as LogUtils
import com.nornelix.daqiandy.ui.filmdetail.helper.BasePlayerMvvmActivity
import com.nornelix.daqiandy.ui.share.ShareUtils
import com.nornelix.daqiandy.widgets.MyLinePagerIndicator
import com.nornelix.daqiandy.widgets.player.JZMediaExo
import java.util.Timer
import java.util.TimerTask

class SportLiveTVNewActivity : BasePlayerMvvmActivity<ActivitySportLiveTvNewBinding, SportLiveTVViewModel>() {
	var currentTab = 0

	// 为 true 时横竖屏切换会上报观看时长
	var isLookTimeTracking = false

	private var playLineAdapter: PlayLineAdapter? = null

	private var lastPosition: Int = 0

	private var prevPosition = 0

	private var lineCount = 0

	var indicator: MyLinePagerIndicator? = null

	var showChatView: Boolean = false

	var handler: Handler? = null

	override val viewModel: SportLiveTVViewModel by viewModels()

	val matchList = ArrayList<Any>()

	val lineList = ArrayList<Any>()

	var firstLoad: Boolean = true

	private val listener = SportLiveListener(this)

	override fun initData() {
		super.initData()
		// Missing extras become 0, which also disables the line refetch in loadPlayOrFetch.
		val matchId = intent.getLongExtra("matchId", 0)
		val matchType = intent.getIntExtra("matchType", 0)
		val currentSchedule = intent.getIntExtra("matchStatus", 0)
		showChatView = intent.getBooleanExtra("show_chat_view", false)
		viewModel.matchId = matchId
		viewModel.matchType = matchType
		viewModel.currentSchedule = currentSchedule
		viewModel.loadSchedule()
		// 获取IM信息并连接
		viewModel.launch({
			val body = ImInfoBody(this@SportLiveTVNewActivity.packageName)
			val result = viewModel.repository.getImInfo(body)
			if (result is Success) {
				val imInfo = result.data
				if (imInfo != null) {
					MqttManager.instance.connect(
						this@SportLiveTVNewActivity,
						imInfo,
						androidx.media3.exoplayer.f_2.b(viewModel.matchId, "live/")
					)
					// Every incoming message triggers a full schedule reload.
					MqttManager.instance.messageListener = { viewModel.loadSchedule() }
				}
			} else if (result is ErrorResult) {
				viewModel.toastStr.postValue(result.exception.msg)
			}
		}, {

		}, {

		})
		EventTracker.trackLiveDetailEvent(0, matchId = matchId)
		switchPanel(1)

		// The line at prevPosition is reselected before it is read. An empty adapter falls back to
		// panel 0.
		installSafeClick({
			playLineAdapter?.setSelectPosition(prevPosition)
			var selectedPosition = prevPosition
			val playInfo = playLineAdapter?.getItem(selectedPosition) as? PlayInfo
			if (playInfo != null) {
				switchPanel(4)
				loadPlayOrFetch(playInfo)
			} else {
				switchPanel(0)
			}
		}, binding.imgPlay)

		installSafeClick({
			onBackPressed()
		}, binding.llBack)

		installSafeClick({
			onBackPressed()
		}, binding.backCover)

		installSafeClick({
			onBackPressed()
		}, binding.backCover1)

		installSafeClick({
			share()
		}, binding.imgShare)
		installSafeClick({
			share()
		}, binding.imgShare1)
		installSafeClick({
			share()
		}, binding.imgShare2)


		binding.toolbar.alpha = 0f
		binding.toolbar.visibility = View.INVISIBLE
		// Starts at -1, which matches no state, so the first offset callback always applies
		// visibility. After that, only a state change does.
		var lastState = -1
		binding.appBarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, offset ->
			val newState = when {
				offset == 0 -> SportLiveTVActivity.State.EXPANDED // 已完全展开
				// The offset is zero or negative, so the absolute value is compared against the
				// full scroll range.
				Math.abs(offset) >= appBarLayout.totalScrollRange -> SportLiveTVActivity.State.COLLAPSED // 已完全收起
				else -> SportLiveTVActivity.State.INTERMEDIATE // 中间状态
			}

			if (lastState != newState) {
				lastState = newState
				when (newState) {
					SportLiveTVActivity.State.EXPANDED -> {
						binding.toolbar.visibility = View.INVISIBLE
						binding.clDetail.visibility = View.VISIBLE
					}

					SportLiveTVActivity.State.COLLAPSED -> {
						binding.toolbar.visibility = View.VISIBLE
						binding.clDetail.visibility = View.INVISIBLE

					}

					// Only clDetail is hidden here. The toolbar keeps whatever visibility the last
					// full expand or collapse gave it.
					SportLiveTVActivity.State.INTERMEDIATE -> {
						binding.clDetail.visibility = View.INVISIBLE
					}
				}
			}
		})

		viewModel.scheduleLiveData.observe(this) { scheduleDetail ->
			binding.tvLiveTitle.text = scheduleDetail?.matchTitle
			binding.tvLiveTitle1.text = scheduleDetail?.matchTitle
			binding.tvTitle.text = scheduleDetail?.matchTitle

			binding.tvHostTeamName.text = scheduleDetail?.homeTeam?.name
			binding.tvGuestTeamName.text = scheduleDetail?.guestTeam?.name

			binding.tvHostTeamScore.text = scheduleDetail?.homeTeamScore?.toString()
			binding.tvGuestTeamScore.text = scheduleDetail?.guestTeamScore?.toString()

			// 获取并更新线路信息
			playLineAdapter?.data?.clear()
			scheduleDetail?.playInfos?.let {
				playLineAdapter?.data?.addAll(it)
				playLineAdapter?.setSelectPosition(0)
			}
			playLineAdapter?.notifyDataSetChanged()
		}


		// Plays the entry at prevPosition only if the list is that long. A shorter list starts
		// nothing.
		viewModel.playInfosLiveData.observe(this) { playInfos ->
			playInfos?.getOrNull(prevPosition)?.let {
				playVideo(it)
			}
		}

		binding.nsvScrollView.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { _, _, _, _, _ ->

		})

		installSafeClick({

		}, binding.llEditBar)


		// This runs on every layout pass, so the overlay height follows whichever video container
		// is active.
		binding.appBarLayout.viewTreeObserver.addOnGlobalLayoutListener {
			if (mFullVideo) {
				binding.vLiveTransparent.layoutParams = binding.vLiveTransparent.layoutParams.apply {
					height = binding.layoutVideo.height
				}
			} else {
				binding.vLiveTransparent.layoutParams = binding.vLiveTransparent.layoutParams.apply {
					height = binding.layoutVideoNew.height
				}
			}
		}
	}


	private fun updateLiveStatusView(liveStatus: Int) {
		// 直播状态
		binding.let {
			if (liveStatus == 1) {
				it.llEditBar.visibility = View.VISIBLE
			} else {
				it.llEditBar.visibility = View.GONE
			}
		}
		// 事件跟踪
		EventTracker.trackLiveDetailEvent(7, type = liveStatus + 1)
	}


	var startTime : Long = 0

	fun share() {
		var logo: String? = null
		viewModel.scheduleDetail?.leagueInfo?.img?.let {
			logo = it
		}

		//构建分享数据
		var league: String? = viewModel.scheduleDetail?.takeIf { it.leagueInfo  != null }?.leagueInfo?.name
		val matchId = viewModel.matchId
		val matchType = viewModel.matchType.toString()
		val json = ShareUtils.buildShareContent(
			shareType = 10,
			dataType = 160,
			id = matchId,
			title = league,
			des = null,
			imgUrl = null,
			bak = matchType,
		)

		json?.let { ShareUtils.shareText(this, it) { } }

		EventTracker.trackLiveDetailEvent(1)
	}


	fun loadPlayOrFetch(playInfo: PlayInfo) {
		// A refetch needs both matchId and matchType to be non-zero, because both go into the
		// request. If either is 0, the given line is played as it is.
		if (HttpPrefs.isServerTimeValid(playInfo.expireTime) && viewModel.matchId != 0L && viewModel.matchType != 0) {
			val matchId = viewModel.matchId
			val matchType = viewModel.matchType
			// 播放地址已过期，重新获取线路
			viewModel.launch({
				val params = HashMap<String, String>()
				params["matchId"] = matchId.toString()
				params["matchType"] = matchType.toString()
				val result = viewModel.repository.getPlayInfos(params)
				if (result is Success) {
					val playInfos = result.data
					if (playInfos != null) {
						viewModel.scheduleDetail?.playInfos = null
						viewModel.scheduleDetail?.playInfos = playInfos
						viewModel.playInfosLiveData.postValue(playInfos)
					}
				} else if (result is ErrorResult) {
					viewModel.toastStr.postValue(result.exception.msg)
				}
			}, {
				viewModel.toastStr.postValue(it.msg)
			}, {

			})
		} else {
			playVideo(playInfo)
		}
	}

	fun playVideo(playInfo: PlayInfo) {
		val sssMap = mutableMapOf<String, String?>()
		sssMap["sport_live"] = playInfo.playUrl ?: ""
		val title = playInfo.playUrl
		val source1 = JZDataSource(title, viewModel.scheduleDetail?.leagueInfo?.name)
		source1.headerMap = playInfo.headerParameters

		// A player that is not the current one is set up fresh, with screen -1 treated as 0. It
		// starts only while resumed is not false and no wifi dialog was shown. The current player
		// just swaps its URL.
		if (!player.equals(Jzvd.CURRENT_JZVD)) {
			player.setUp(source1, if (player.screen == -1) 0 else player.screen, JZMediaExo::class.java)
			if (resumed != false && !player.showWifiDialogIfNeeded()) {
				player.startVideo()
			}
		} else {
			player.changeUrl(source1, 0)
		}
	}


	//参数  0 播放页面 1 上场前页面 2 完场比赛页面 4 直播中页面
	fun switchPanel(position: Int) {
		when (position) {
			0 -> {
				binding.groupPlay.isVisible = true
				binding.groupFinish.isVisible = false
				binding.groupUpcomming.isVisible = false
				binding.groupLive.isVisible = false
			}

			1 -> {
				binding.groupPlay.isVisible = false
				binding.groupFinish.isVisible = false
				binding.groupUpcomming.isVisible = true
				binding.groupLive.isVisible = false

			}

			2 -> {
				binding.groupPlay.isVisible = false
				binding.groupFinish.isVisible = true
				binding.groupUpcomming.isVisible = false
				binding.groupLive.isVisible = false

			}
			4 -> {
				binding.groupPlay.isVisible = false
				binding.groupFinish.isVisible = false
				binding.groupUpcomming.isVisible = false
				binding.groupLive.isVisible = true
			}
		}

	}

	override fun onConfigurationChanged(newConfig: Configuration) {
		super.onConfigurationChanged(newConfig)
		// Nothing is reported unless tracking is on, and startTime is then left untouched.
		if (!isLookTimeTracking) {
			return
		}
		val isLand = resources?.configuration?.orientation == 2
		// Whole seconds, truncated. For example, startTime 10_000 and now 75_500 give 65.
		val onLineTime = (System.currentTimeMillis() - startTime) / 1000
		val matchId = viewModel.matchId
		// 1 means portrait and 2 means landscape, where 2 is Configuration.ORIENTATION_LANDSCAPE.
		val orientation = if (!isLand) 1 else 2
		com.bytedance.sdk.openadsdk.core.a_2.v(
			StringBuilder("lookTime===sport==onConfigurationChanged===lookTime==").append(onLineTime)
				.append("==epId==").append(matchId).append("===isLand==").append(isLand)
				.append("==st==").append(orientation).append("====startTime=="),
			startTime
		)
		DataPlatformManager.getInstance().uploadTimingRecord(
			startTime,
			null,
			matchId,
			5,
			orientation,
			onLineTime,
			viewModel.scheduleDetail?.leagueInfo?.name,
		)
		// Restart the interval so that the next report does not count these seconds again.
		startTime = System.currentTimeMillis()
	}

	override fun onDestroy() {
		// Play time is reported before super.onDestroy(). The MQTT connection is closed after it.
		val time = viewModel.lastPlayTime
		if (time > 0) {
			LogUtils.logLong(time, "playTime===")
			EventTracker.trackLiveDetailEvent(4, time = viewModel.lastPlayTime)
		}
		handler?.removeCallbacksAndMessages(null)
		super.onDestroy()
		MqttManager.instance.disconnect()
	}

	override fun onPause() {
		super.onPause()
		if (viewModel.scheduleDetail?.isLiveUrl == true) {
			viewModel.stopRefreshTimer()
		}
		val playTimer = viewModel.playTimer
		if (playTimer != null) {
			// A cancelled java.util.Timer cannot schedule again. Nulling it makes the next resume
			// build a new one.
			playTimer.cancel()
			viewModel.playTimer = null
		}
		val playTimerTask = viewModel.playTimerTask
		if (playTimerTask != null) {
			playTimerTask.cancel()
			viewModel.playTimerTask = null
		}
	}

	override fun onResume() {
		super.onResume()
		if (viewModel.scheduleDetail?.isLiveUrl == true) {
			// A new Timer on each resume, since onPause may have cancelled the old one.
			viewModel.refreshTimer = Timer()
			val task = object : TimerTask() {
				// Runs on the Timer's background thread, not the main thread.
				override fun run() {
					viewModel.loadSchedule()
				}
			}
			viewModel.refreshTimerTask = task
			// 每 10 秒执行一次
			viewModel.refreshTimer?.schedule(task, 0L, 10000L)
		}
		viewModel.startTimer()
	}

}
