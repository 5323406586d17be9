/*
 * Holds the state of the cricket live screen and runs its network work through the base class's
 * launch. The flags that mark work in flight are cleared in the third block passed to launch.
 * loadHotMatch and requestLive each use an AtomicBoolean to block overlapping calls, so a call
 * made while one is running is dropped rather than queued. Ad settings come from AdsConfig and are
 * either handed to a callback or stored in maxAdsState. Polling uses a java.util.Timer that fires
 * a TickTask every second while isLive is set.
 */
package com.nornelix.daqiandy.ui.sportcircketdetail

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.bytedance.sdk.openadsdk.core.SharedHelpers
import com.nornelix.base.ErrorResult
import com.nornelix.base.Success
import com.nornelix.base.base.BaseViewModel
import com.nornelix.daqiandy.bean.AdsMaxStateBean
import com.nornelix.daqiandy.bean.CricketHotMatchBean
import com.nornelix.daqiandy.bean.CricketLiveBean
import com.nornelix.daqiandy.config.AdsConfig
import com.nornelix.daqiandy.dataplatform.DataPlatformManager
import com.nornelix.daqiandy.ui.sportcircket.SportCircleRepository
import com.nornelix.daqiandy.ui.sportlive.SportLiveRepository
import app.logging2.AppHelper
import app.analytics.EventTracker
import java.util.ArrayList
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.atomic.AtomicBoolean

class CricketViewModel : BaseViewModel() {
    /**
     * The repository is created on the first read of value.
     */
    val repository = lazy { SportCircleRepository() }

    /** Asks the server for the live-score push (MQTT) login. */
    val adsHelper = lazy { SportLiveRepository() }

    // 当前赛事
    var hotMatch: CricketHotMatchBean? = null

    // 当前选中的赛事ID
    var episodeId: Long = 0

    val matchLiveData = MutableLiveData<List<CricketLiveBean>?>()

    /**
     * 缓存的直播列表
     */
    var cachedList: MutableList<CricketLiveBean>? = null


    val hotMatchLiveData = MutableLiveData<CricketHotMatchBean?>()
    val isHotMatchLoading = AtomicBoolean(false)

    //广告显示
    var maxAdsState:AdsMaxStateBean?=null


    //直播请求
    val loadingState = MutableLiveData<CricketLiveBean>()
    // 请求状态标记
    val isRequestingLive = AtomicBoolean(false)


    // 由 stopPolling 取消的定时器
    var timer: Timer? = null
    var timerTask: TickTask? = null

    // 轮询使用的定时器
    var liveTimer: Timer? = null
    var liveTask: TickTask? = null

    /**
     * startPolling does nothing unless this is true.
     */
    var isLive = false // 是否启用直播，即轮询

    /** Seconds of live play counted by the polling timer. */
    @JvmField
    var lastPollTime = 0L

    /** The error code, stream url and device model of the last reported play error. */
    var sessionTag = ""
    var adTag = ""
    var sourceTag = ""
    private var nextLiveScrollTime: Long = 0

    val isAdsLoading = AtomicBoolean(false)

    fun loadHotMatch() {
        // Only one detail load runs at a time. The flag is cleared in the third launch block after
        // both success and failure.
        if (!isHotMatchLoading.compareAndSet(false, true)) return
        launch({
            // Uses episodeId as set before the call. hotMatch is left unchanged when the data is
            // null or the load fails.
            when (val result = repository.value.loadMatchDetail(episodeId)) {
                is Success -> result.data?.let {
                    hotMatch = it
                    hotMatchLiveData.postValue(it)
                }
                is ErrorResult -> {
                    toastStr.postValue(result.exception.msg)
                }
                else -> {}
            }
        }, {
            toastStr.postValue(it.msg)
        }, {
            isHotMatchLoading.set(false)
        }, false)
    }

    /**
     * 请求广告开关状态，结束后回调结果
     */
    fun getAdsState(callBack: (Boolean) -> Unit) {
        // Starts as false, so if the config lookup throws, the callback still runs, with false.
        var adsState = false
        launch({
            val adsBean = AdsConfig.getAdsBeanDefault(1052)
            // 如果广告配置为null,则广告关闭
            // 如果广告配置不为null,且noAdType为1,则广告关闭
            // 如果广告配置不为null,且noAdType不为1,则以enable为准
            adsState = if (adsBean == null) {
                false
            } else {
                if (adsBean.noAdType == 1) {
                    false
                } else {
                    adsBean.enable
                }
            }
        }, {
            SharedHelpers.logApiError(it)
        }, {
            // Invoked from the third block, so the caller gets an answer on both success and
            // failure.
            callBack.invoke(adsState)
        })
    }

    /**
     * 获取广告配置
     */
    fun getMaxAdsState() {
        launch({
            // A null lookup keeps the previous maxAdsState.
            AdsConfig.getAdsMaxStateById(1057)?.let {
                maxAdsState = it
            }
        }, {

        }, {

        })
    }

    // 启动轮询
    fun startPolling() {
        if (isLive) {
            // Any earlier timer is cancelled first, so two polling timers never run together.
            liveTimer?.cancel()
            liveTimer = Timer()
            val task = TickTask(this, 0)
            liveTask = task
            // The first tick fires at once, then one every 1000 ms.
            liveTimer?.schedule(task, 0, 1000)
        }
    }

    fun refreshLiveStream() {
        launch({
            LoadListJob(this)()
        }, {
            toastStr.postValue(it.msg)
        }, {

        })
    }

    fun requestLive(cricketLiveBean: CricketLiveBean){
        AppHelper.logInfoTagged("requestLiveLive====${isRequestingLive.get()}")
        // 检查并设置请求状态
        if (!isRequestingLive.compareAndSet(false, true)) {
            return
        }

        launch({
            FetchCricketDetailJob(cricketLiveBean, this)()
        }, {
            toastStr.postValue(it.msg)
        }, {
            // 重置请求状态标记
            ClearRefreshFlagAction(this)()
        }, false)
    }

    fun reportClick(type: Int, context: Context) {
        // Type 1 logs cricket event 6, type 2 logs event 5, and any other type logs nothing.
        when (type) {
            1 -> EventTracker.logCricketEvent(6)
            2 -> EventTracker.logCricketEvent(5)
        }
        DataPlatformManager.getInstance()
    }

    /**
     * 停止轮询操作
     * 该方法用于安全地停止并清理定时器和定时任务
     * 包括取消定时器、清理定时任务引用等操作
     */
    fun stopPolling() {
        AppHelper.logInfoTagged("stopTimer===")
        // 取消定时器并清理引用
        timer?.let {
            it.cancel()
            timer = null
        }
        // 取消定时任务并清理引用
        timerTask?.let {
            it.cancel()
            timerTask = null
        }
    }
}
