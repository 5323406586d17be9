/*
 * Runs the page for one sports match: it reads the match from the launching intent, loads its
 * schedule through the view model, and shows one of four panel groups (play, upcoming, finished,
 * live). Schedule and line results come back as LiveData and are passed to SportLiveDispatcher.
 * Reloads are triggered by any MQTT message on the match topic and, while the detail is a live
 * URL, by a 10-second timer started in onResume. Watch time is reported on each orientation change
 * while tracking is on, and again in onDestroy, where the MQTT connection is closed.
 */
package com.nornelix.daqiandy.ui.sportlive

import android.content.Context
import android.content.Intent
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
import app.mqtt.MqttMessageListener
import androidx.fragment.app.Fragment
import com.nornelix.daqiandy.bean.ImMessageBean
import com.nornelix.daqiandy.ui.filmdetail.AppBarOffsetListener
import kotlin.jvm.internal.Ref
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
import androidx.room.DispatchTask
import com.nornelix.daqiandy.ui.charactertopic.IndexedCallbackLambda
import java.util.TimerTask

class SportLiveTVNewActivity : BasePlayerMvvmActivity<ActivitySportLiveTvNewBinding, SportLiveTVViewModel>() {
	var currentTab = 0

	// 为 true 时横竖屏切换会上报观看时长
	var isLookTimeTracking = false

	var lineAdapter: PlayLineAdapter? = null

	private var lastPosition: Int = 0

	var selectedPosition = 0

	var errorCount = 0

	@JvmField
	var appBarLayoutHeight = 0

	var indicator: MyLinePagerIndicator? = null

	var showChatView: Boolean = false

	var handler: Handler? = null

	override val viewModel: SportLiveTVViewModel by viewModels()

	val matchList = ArrayList<String>()

	val lineList = ArrayList<Fragment>()

	var firstLoad: Boolean = true

	val playerListener = SportLivePlayerListener(this)

	override fun initData() {
		super.initData()
		// Missing extras fall back to 0 and false. The ids are stored on the view model before
		// loadSchedule is called so that they are in place when it runs.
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
			val result = viewModel.repository.sendImInfo(body)
			// Only a Success with non-null data opens the MQTT connection. An ErrorResult just
			// shows its message, and any other result does nothing.
			if (result is Success) {
				val imInfo = result.data
				if (imInfo != null) {
					MqttManager.instance.connect(
						this@SportLiveTVNewActivity,
						imInfo,
						androidx.media3.exoplayer.f_2.b(viewModel.matchId, "live/")
					)
					MqttManager.instance.listener = object : MqttMessageListener {
						override fun onError2(message: String) {}
						// Every message received, whatever its topic or content, triggers a full
						// schedule reload.
						override fun onMessageReceived(topic: String, data: ImMessageBean) = viewModel.loadSchedule()
					}
				}
			} else if (result is ErrorResult) {
				viewModel.toastStr.postValue(result.exception.msg)
			}
		}, {

		}, {

		})
		EventTracker.trackLiveDetailEvent(0, matchId = matchId)
		// The page opens on the upcoming panel (1) until schedule data chooses another one.
		switchPanel(1)

		// VIP users play at once; others may see a reward ad first (SportLiveDispatcher case 2).
		installSafeClick({ SportLiveDispatcher(this, 2)(it) }, binding.imgPlay)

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


		// The toolbar starts fully transparent and invisible, and is shown again only through the
		// app bar offset listener.
		binding.toolbar.alpha = 0f
		binding.toolbar.visibility = View.INVISIBLE
		binding.appBarLayout.addOnOffsetChangedListener(AppBarOffsetListener(Ref.IntRef().apply { element = -1 }, this, 3))

		viewModel.scheduleLiveData.observe(this) { SportLiveDispatcher(this, 0)(it) }
		viewModel.playInfosLiveData.observe(this) { SportLiveDispatcher(this, 1)(it) }

		binding.nsvScrollView.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { _, _, _, _, _ ->

		})

		installSafeClick({

		}, binding.llEditBar)


		binding.appBarLayout.viewTreeObserver.addOnGlobalLayoutListener(SportLiveLayoutListener(this, 0))
	}


	fun updateLiveStatusView(liveStatus: Int) {
		// 直播状态
		binding.let {
			// Only status 1 shows the edit bar; every other value hides it. The tracked type is
			// shifted by one, so status 1 is sent as type 2.
			if (liveStatus == 1) {
				it.llEditBar.visibility = View.VISIBLE
			} else {
				it.llEditBar.visibility = View.GONE
			}
		}
		// 事件跟踪
		EventTracker.trackLiveDetailEvent(7, type = liveStatus + 1)
	}


	/**
	 * Start in milliseconds of the watch interval being measured; onConfigurationChanged reports
	 * the time since it and then resets it to now.
	 */
	var startTime : Long = 0

	/** A tab title was tapped. */
	fun switchTab(index: Int) {
		IndexedCallbackLambda(index, this, 11).invoke(null)
	}

	fun share() {
		var logo: String? = null
		viewModel.scheduleDetail?.leagueInfo?.img?.let {
			logo = it
		}

		//构建分享数据
		var league: String? = viewModel.scheduleDetail?.takeIf { it.leagueInfo  != null }?.leagueInfo?.name
		val matchId = viewModel.matchId
		val matchType = viewModel.matchType.toString()
		val json = ShareUtils.buildShareContent(league, null, matchId, 10, "", matchType)

		// When buildShareContent returns null nothing is shared, but the share event below is
		// still tracked.
		json?.let { ShareUtils.shareText(this, it) { DispatchTask(this, 21)() } }

		EventTracker.trackLiveDetailEvent(1)
	}


	fun loadPlayOrFetch(playInfo: PlayInfo) {
		// The channel list is fetched again only when isServerTimeValid accepts the line's
		// expireTime and both matchId and matchType are non-zero; otherwise the given line is
		// played directly. New lines replace playInfos on the detail and are re-posted to
		// playInfosLiveData, which hands them back to the observer set up in initData.
		if (HttpPrefs.isServerTimeValid(playInfo.expireTime) && viewModel.matchId != 0L && viewModel.matchType != 0) {
			val matchId = viewModel.matchId
			val matchType = viewModel.matchType
			// 播放地址已过期，重新获取线路
			viewModel.launch({
				val params = HashMap<String, String>()
				params["matchId"] = matchId.toString()
				params["matchType"] = matchType.toString()
				val result = viewModel.repository.fetchChannelData(params)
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

		// A player that is not the current Jzvd is set up from scratch, with a screen of -1 mapped
		// to 0. It starts only if resumed is not false and no Wi-Fi dialog was shown. The current
		// player just swaps the URL at index 0, so playback continues in the same view.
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
		// Each case makes exactly one group visible. Codes other than 0, 1, 2 and 4 (for example
		// 3) leave every group as it is.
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
		if (!isLookTimeTracking) {
			return
		}
		// Orientation value 2 is Configuration.ORIENTATION_LANDSCAPE, read from the new
		// configuration. The interval is reported as 1 for portrait and 2 for landscape.
		val isLand = resources?.configuration?.orientation == 2
		// Whole seconds are used and the remainder is dropped: startTime 10,000 with now 70,500
		// gives 60.
		val onLineTime = (System.currentTimeMillis() - startTime) / 1000
		val matchId = viewModel.matchId
		val orientation = if (!isLand) 1 else 2
		com.bytedance.sdk.openadsdk.core.SharedHelpers.log(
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
		// The timer is restarted so that the next report covers only the time since this
		// orientation change.
		startTime = System.currentTimeMillis()
	}

	override fun onDestroy() {
		// Play time is tracked only when it is positive.
		val time = viewModel.lastPlayTime
		if (time > 0) {
			LogUtils.logLong(time, "playTime===")
			EventTracker.trackLiveDetailEvent(4, time = viewModel.lastPlayTime)
		}
		// Pending handler work is removed before super.onDestroy, so queued callbacks cannot reach
		// the page as it is torn down.
		handler?.removeCallbacksAndMessages(null)
		super.onDestroy()
		MqttManager.instance.disconnect()
	}

	override fun onPause() {
		super.onPause()
		// The error timer and its task are cancelled and set to null, so onResume starts from a
		// clean state.
		if (viewModel.scheduleDetail?.isLiveUrl == true) {
			viewModel.stopTimer()
		}
		val playTimer = viewModel.errorTimer
		if (playTimer != null) {
			playTimer.cancel()
			viewModel.errorTimer = null
		}
		val playTimerTask = viewModel.errorTask
		if (playTimerTask != null) {
			playTimerTask.cancel()
			viewModel.errorTask = null
		}
	}

	override fun onResume() {
		super.onResume()
		if (viewModel.scheduleDetail?.isLiveUrl == true) {
			// A new Timer is created on each resume. Its first reload runs at once (delay 0) and
			// then repeats every 10,000 ms, on the timer's own thread.
			viewModel.refreshTimer = Timer()
			val task = object : TimerTask() {
				override fun run() {
					viewModel.loadSchedule()
				}
			}
			viewModel.refreshTask = task
			// 每 10 秒执行一次
			viewModel.refreshTimer?.schedule(task, 0L, 10000L)
		}
		viewModel.startRefreshTimer()
	}

    companion object {
        /** Opens a match's live page, as the reward center's web page asks for it. */
        fun navigate(context: Context, matchId: Long, matchType: Int, matchStatus: Int) {
            // No "show_chat_view" extra is added, so a page opened this way reads showChatView as
            // false.
            context.startActivity(
                Intent(context, SportLiveTVNewActivity::class.java)
                    .putExtra("matchType", matchType).putExtra("matchId", matchId).putExtra("matchStatus", matchStatus)
            )
        }
    }
}
