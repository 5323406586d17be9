/*
 * Holds the sport live TV screen's state: match identifiers, the loaded schedule, timers, text
 * fields and loading flags. Repositories are built lazily through ScorecardFactory and cast to
 * their types. loadSchedule uses isLoading to drop calls while a load is in flight, then hands
 * work, error and final steps to launch. startRefreshTimer runs a SportLiveTimerTask each second
 * only when isTimerEnabled is set, and stopTimer cancels the refresh timer and task.
 */
package com.nornelix.daqiandy.ui.sportlive

import android.content.Context
import androidx.lifecycle.MutableLiveData
import app.analytics.EventTracker
import app.support2.EventSource
import com.nornelix.base.base.BaseViewModel
import com.nornelix.daqiandy.bean.ScheduleBean
import com.nornelix.daqiandy.dataplatform.DataPlatformManager
import com.nornelix.daqiandy.ui.sportcircketdetail.scorecard.ScorecardFactory
import logging.logInfoTagged
import java.util.Timer
import java.util.TimerTask
import com.nornelix.daqiandy.bean.PlayInfo
import com.nornelix.daqiandy.ui.sportcircket.SportCircleRepository
import java.util.concurrent.atomic.AtomicBoolean

class SportLiveTVViewModel : BaseViewModel() {

    val scheduleLiveData = MutableLiveData<ScheduleBean>()
    val loadingRepo = EventSource<Boolean>()
    var matchId: Long = 0L
    var matchType: Int = 0
    var currentSchedule: Int = 0
    var scheduleDetail: ScheduleBean? = null

    var refreshTimer: Timer? = null
    var refreshTask: TimerTask? = null
    var errorTimer: Timer? = null
    var errorTask: SportLiveTimerTask? = null

    /**
     * Each repository is built on first access by ScorecardFactory with code 5 or 6. The cast
     * throws ClassCastException if the factory returns another type.
     */
    val repositoryLazy = lazy { ScorecardFactory(5).invoke() as SportCircleRepository }
    val trackerLazy = lazy { ScorecardFactory(6).invoke() as SportLiveRepository }
    val repository get() = trackerLazy.value
    val sportCircleRepository get() = repositoryLazy.value

    /** The refreshed play addresses of the current match. */
    val playInfosLiveData = MutableLiveData<List<PlayInfo>>()

    val isLoading = AtomicBoolean(false)
    val isRequesting = AtomicBoolean(false)

    var isTimerEnabled = false
    @JvmField
    var lastPlayTime: Long = 0L

    var titleText: String = ""
    var descText: String = ""
    var extraText: String = ""

    val toastLiveData = MutableLiveData<String>()

    /**
     * 开始刷新定时器
     */
    fun startRefreshTimer() {
        // Does nothing unless isTimerEnabled is set. Otherwise it cancels any earlier errorTimer
        // so only one runs, then fires a new SportLiveTimerTask at once and every 1000 ms after.
        if (isTimerEnabled) {
            errorTimer?.cancel()
            errorTimer = Timer()
            val task = SportLiveTimerTask(this, 0)
            errorTask = task
            errorTimer?.schedule(task, 0L, 1000L)
        }
    }

    /**
     * 加载赛程数据（带防抖）
     */
    fun loadSchedule() {
        // Drops the call while isLoading is still true from an earlier load.
        if (isLoading.get()) {
            return
        }
        isLoading.set(true)

        // isLoading is not cleared in this method. Failures go to ScheduleToastErrorNotifier, and
        // ResetLoadingFlag is passed as the final step.
        launch({ ScheduleDetailLoader(this, null) }, { ScheduleToastErrorNotifier(this, it) }, { ResetLoadingFlag(this) }, false)
    }

    /**
     * 停止定时器
     */
    fun stopTimer() {

        logInfoTagged("stopTimer===")
        // 先取消定时器，防止新的任务继续添加
        refreshTimer?.cancel()
        refreshTimer = null

        // Both references are nulled because a cancelled java.util.Timer cannot schedule again, so
        // a later start must create fresh ones.
        refreshTask?.cancel()
        refreshTask = null

    }

    /**
     * 处理点击事件上报
     * @param type 点击类型
     * @param context 上下文
     */
    fun trackPlayClick(type: Int, context: Context) {
        // Type 1 logs detail event 6, type 2 logs event 5, and any other type logs nothing.
        when (type) {
            1 -> {
                EventTracker.trackLiveDetailEvent(6)
            }

            2 -> {
                EventTracker.trackLiveDetailEvent(5)
            }
        }


        DataPlatformManager.getInstance()

    }


    companion object {
        const val DEFAULT_CODE = 0
    }


}
