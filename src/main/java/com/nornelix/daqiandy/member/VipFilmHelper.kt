/*
 * Keeps one CountDownTimer per film or episode in timerMap, under the key "vip_<mid>_<eid or
 * mid>", and passes each tick on to callbacks grouped by page. isFilmExpired and getEpisodeTime
 * apply the free-play episode rule and read the lock row from the database, then call startTimer
 * when an episode may still play. startTimer computes the remaining time on the IO dispatcher,
 * then on the main thread creates or replaces the timer and registers the listener. Each tick
 * reaches only the newest callback of the timer's own page, and only while addObserverLife has
 * that page marked foreground. removeListener drops callbacks while the removing flag makes ticks
 * return early, and onFinish deletes the entry and sends onFlag(false) to every callback.
 */
package com.nornelix.daqiandy.member

import android.os.CountDownTimer
import androidx.collection.ArrayMap
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.nornelix.daqiandy.app.AppContextHelper
import com.nornelix.daqiandy.room.AppDatabase
import com.nornelix.daqiandy.ui.filmdetail.fragment.FilmDetailFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.logging2.AppHelper
import apierror.ApiException
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.math.abs

class VipFilmHelper {
    /**
     * Set for the whole of removeListener; onTick returns early while it is true, so ticks are
     * skipped rather than sent while listener lists change.
     */
    val removing = AtomicBoolean(false)
    /**
     * Timer entries by key; a timer whose entry is gone cancels itself on its next tick.
     */
    val timerMap = ArrayMap<String, VipFilmTimerBean>()

    companion object {
        // Single shared helper, built on first use under a lock.
        val instance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { VipFilmHelper() }

        // Returns 0 for a null expireTime; if expireTime is within an hour of the device clock it
        // returns serverTime minus now, otherwise the gap between expireTime and serverTime, e.g.
        // expireTime 5,000,000 ms past serverTime gives 5,000,000.
        fun getExpireTime(expireTime: Long?, serverTime: Long): Long {
            if (expireTime == null) return 0
            val timeExp = abs(expireTime - System.currentTimeMillis()) < (1000 * 60 * 60)
            val t = if (timeExp) {
                serverTime - System.currentTimeMillis()
            } else {
                val timeText = abs(expireTime - serverTime)
                timeText
            }
            AppHelper.logInfoTagged("getExpireTime===timeExp==${timeExp}  t===${t}")
            return t
        }

        // True when the value is less than 3,600,000 ms away from the device clock, before or
        // after it.
        fun isCountDownTime(time: Long): Boolean {
            return abs(time - System.currentTimeMillis()) < (1000 * 60 * 60)
        }

        // Remaining ms: expireTime minus the device clock if serverTime is within an hour of it,
        // else minus serverTime, capped at countdownHour hours; with 2 hours the cap is 7,200,000,
        // so 9,000,000 left returns 7,200,000, and a negative gap is returned unchanged.
        fun getRealityTime(countdownHour: Int, expireTime: Long, serverTime: Long): Long {

            val isCD = isCountDownTime(serverTime)
            val time = expireTime - (if (isCD) System.currentTimeMillis() else serverTime)
            val maxTime = countdownHour * 3600 * 1000L

            val isCountDownTime = time > maxTime
            AppHelper.logInfoTagged("getRealityTime====isCountDownTime==${isCountDownTime}===${time}")
            if (isCountDownTime) {
                return maxTime
            }
            return time
        }

        // Takes seconds and builds "hh:mm:ss" with each part padded to two digits; 3725 gives h=1,
        // then 125 s left gives m=2, s=5, so "01:02:05", while 59 gives "00:00:59".
        fun formatTime(hour: Int): String {
            var s = hour % 3600
            var h = 0
            val m: Int
            if (hour >= 3600) {
                h = hour / 3600
                if (s != 0) {
                    if (s >= 60) {
                        m = s / 60
                        s %= 60
                        s = if (s == 0) {
                            0
                        } else {
                            s
                        }
                    } else {
                        m = 0
                    }
                } else {
                    s = 0
                    m = 0
                }
            } else {
                m = hour / 60
                s = if (hour % 60 == 0) {
                    0
                } else {
                    hour % 60
                }
            }
            val time = "${if (h < 10) "0$h" else h}:${if (m < 10) "0$m" else m}:${if (s < 10) "0$s" else s}"
            return time
        }

        fun launchTask(
            block: suspend CoroutineScope.() -> Unit,
            onError: suspend CoroutineScope.(Throwable) -> Unit,
            onFinally: suspend CoroutineScope.() -> Unit
        ) {
            // Each call starts a new MainScope that is never cancelled here, so the work is not
            // tied to any lifecycle; any Throwable from block goes to onError, and onFinally runs
            // in every case.
            MainScope().launch(Dispatchers.IO) {
                try {
                    block()
                } catch (e: Throwable) {
                    onError(e)
                } finally {
                    onFinally()
                }
            }
        }

    }

    // The timers' per-tick loads: failures reach error as an ApiException, complete runs either way.
    fun launchTask(block: suspend () -> Unit, error: suspend (ApiException) -> Unit, complete: suspend () -> Unit) {
        // Like the companion version, this uses a fresh MainScope per call.
        MainScope().launch(Dispatchers.IO, block = SafeLaunchBlock(block, error, complete))
    }

    /**
     * Errors and completion are ignored here, so a failed time computation leaves timerMap
     * unchanged.
     */
    fun startTimer(
        mid: Long,
        eid: Long?,
        listener: MemberCallback,
        name: String,
        initialTime: Long,
        memberDeadline: Int,
        secondsRemaining: Long,
        isAccountAutoPause: Boolean,
    ) {
        var time = memberDeadline * 3600 * 1000L
        launchTask({
            val isCountDownTime = isCountDownTime(secondsRemaining)
            time = if (isCountDownTime) time else time
            // Stored as standardExpireTime and compared on later calls; in the device-clock branch
            // it is the current time, so it differs on nearly every call and the timer is rebuilt.
            val flag = if (isCountDownTime) {
                System.currentTimeMillis()
            } else {
                secondsRemaining
            }
            // Auto-pause accounts use getExpireTime; others use getRealityTime, capped at
            // memberDeadline hours.
            val timeHex = if (isAccountAutoPause) {
                val timeText = getExpireTime(initialTime, secondsRemaining)
                timeText.toLong()
            } else {
                getRealityTime(
                    memberDeadline,
                    initialTime,
                    secondsRemaining
                )
            }
            // CountDownTimer needs a Looper, so timers are created on the main thread
            withContext(Dispatchers.Main) {
                // With mid 12 and no eid the key is "vip_12_12".
                val timerBean = timerMap["vip_${mid}_${eid ?: mid}"]
                if (timerBean == null) {
                    // The timer may be null if building it threw, leaving an entry that never
                    // ticks.
                    val newTimerBean = VipFilmTimerBean(createTimerListenerBlock(mid, name, timeHex, eid ?: mid))
                    newTimerBean.mid = mid
                    newTimerBean.eid = eid
                    newTimerBean.standardExpireTime = flag
                    // userId holds memberDeadline so a later call can tell whether the allowance
                    // changed.
                    newTimerBean.userId = memberDeadline.toLong()
                    timerMap["vip_${mid}_${eid ?: mid}"] =
                        newTimerBean
                } else {
                    // The running timer is kept only when both memberDeadline and flag match the
                    // earlier call.
                    val isEquals = if (timerBean.userId?.toInt() == memberDeadline) {
                        timerBean.standardExpireTime == flag
                    } else {
                        false
                    }
                    if (!isEquals) {
                        // The old timer is cancelled before the new entry replaces it.
                        timerBean.timer?.cancel()

                        val newTimerBean =
                            VipFilmTimerBean(createTimerListenerBlock(mid, name, timeHex, eid ?: mid))
                        newTimerBean.mid = mid
                        newTimerBean.eid = eid
                        newTimerBean.standardExpireTime = flag
                        newTimerBean.userId = memberDeadline.toLong()
                        // Carrying the page list over keeps every registered callback attached to
                        // the new timer.
                        newTimerBean.listener = timerBean.listener
                        timerMap["vip_${mid}_${eid ?: mid}"] =
                            newTimerBean
                    }
                }
                // register the listener under its page
                val pageBean = timerMap["vip_${mid}_${eid ?: mid}"]?.listener?.firstOrNull { it.pageName == name }
                // A page's first callback creates its group; a callback already in the group is
                // not added again.
                if (pageBean == null) {
                    timerMap["vip_${mid}_${eid ?: mid}"]?.listener?.add(VipFilmListenerBean(name, mutableListOf(listener)))
                } else if (!pageBean.listener.contains(listener)) {
                    pageBean.listener.add(listener)
                }
            }
        }, {

        }, {

        })
    }

    /**
     * Builds and starts a timer that ticks every 999 ms for time ms; tag is the page whose
     * callbacks receive ticks, and key is the eid or mid used in the map key.
     */
    private fun createTimerListenerBlock(
        mid: Long,
        tag: String,
        time: Long,
        key: Long
    ): CountDownTimer? {

        var countDownTimer: CountDownTimer? = null
        try {
            countDownTimer = object : CountDownTimer(
                time,
                999
            ) {
                override fun onTick(millionSeconds: Long) {
                    if (removing.get()) return
                    val map = timerMap["vip_${mid}_${key}"]
                    // reduceTime is subtracted in ms: 60,000 left with 5,000 reduced gives 55,000,
                    // sent as 55 and "00:00:55".
                    val reduceTime = map?.reduceTime ?: 0
                    val theTime = millionSeconds - reduceTime
                    if (removing.get()) return
                    val dispatchers = timerMap["vip_${mid}_${key}"]?.getDispatchers(tag)
                    // Only a missing entry gives null here, so the timer then removes that key and
                    // cancels itself.
                    if (dispatchers == null) {
                        timerMap.remove("vip_${mid}_${key}")
                        cancel()
                    }

                    dispatchers?.forEach {
                        // Seconds come from integer division, so 55,999 ms is sent as 55.
                        it.onUpdate(theTime / 1000, formatTime((theTime / 1000).toInt()), mid, map?.eid)
                    }
                }

                // The entry is removed before notifying, and every page's callbacks get
                // onFlag(false), foreground or not.
                override fun onFinish() {
                    val value = timerMap["vip_${mid}_${key}"]
                    timerMap.remove("vip_${mid}_${key}")
                    value?.listener?.forEach {
                        it.listener.forEach {
                            AppHelper.logInfoTagged("DetailVideoItemAdapter====onFinish===11111")
                            it.onFlag(false)
                        }
                    }
                }
            }
            countDownTimer.start()
        } catch (e: Exception) {
            // Any exception while building or starting yields null instead of a timer.
            countDownTimer?.cancel()
            countDownTimer = null
        }
        return countDownTimer
    }

    /**
     * Removes every copy of local from all pages of one timer, matched by equality, while ticks
     * are held off.
     */
    fun removeListener(mid: Long, eid: Long?, local: MemberCallback) {
        removing.set(true)
        val timerBean =
            timerMap["vip_${mid}_${eid ?: mid}"]
        timerBean?.listener?.forEach {
            AppHelper.logInfoTagged("DetailVideoItemAdapter====removeListener===111===${it.listener.size}")
            // Walking backwards keeps the indices valid while removeAt shifts the list.
            for (i in it.listener.size - 1 downTo 0) {
                if (it.listener[i] == local) {
                    it.listener.removeAt(i)
                }
            }
            AppHelper.logInfoTagged("DetailVideoItemAdapter====removeListener===222===${it.listener.size}")
        }
        // Stable sort puts background pages (false) first and foreground pages last; page groups
        // left empty stay in the list.
        timerMap["vip_${mid}_${eid ?: mid}"]?.listener?.sortBy {
            it.isForeground
        }

        removing.set(false)
    }

    /**
     * At most one callback per matching page: the last one added, and only while the page is
     * foreground; a foreground page with [a, b] yields [b].
     */
    private fun VipFilmTimerBean.getDispatchers(tag: String): List<MemberCallback> {
        return this.listener.mapNotNull {
            if (it.pageName == tag) {
                if (it.isForeground) {
                    return@mapNotNull it.listener.lastOrNull()
                } else {
                    return@mapNotNull null
                }
            } else {
                return@mapNotNull null
            }
        }
    }

    /**
     * Only reaches the entry keyed with mid twice, that is a timer started with no eid or with eid
     * equal to mid.
     */
    fun reduceTime(value: Int, mid: Long) {
        val key = "vip_${mid}_${mid}"
        timerMap[key]?.reduceTime = value
        timerMap[key]?.markReduced()
        AppHelper.logInfoTagged("reduceTime====key==${key}===updateReduceTime===${value}")
    }

    fun addObserverLife(owner: LifecycleOwner, name: String) {
        // A destroyed owner gets no observer, as it would never leave that state.
        if (owner.lifecycle.currentState == Lifecycle.State.DESTROYED) return
        AppHelper.logInfoTagged("VipFilmHelper====addObserverLife===name===${name}===list==${timerMap}")
        owner.lifecycle.addObserver(
            object : LifecycleEventObserver {
                override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                    // marks the page's listeners as foreground or background
                    val foreground = when (event) {
                        Lifecycle.Event.ON_RESUME -> true
                        Lifecycle.Event.ON_PAUSE -> false
                        Lifecycle.Event.ON_DESTROY -> {
                            // Removing the observer on destroy stops further callbacks for this
                            // owner.
                            source.lifecycle.removeObserver(this)
                            return
                        }
                        else -> return
                    }
                    timerMap.values.forEach { timerBean ->
                        timerBean.listener.filter { it.pageName == name }.forEach {
                            it.isForeground = foreground
                        }
                    }
                }
            }
        )
    }

    suspend fun isFilmExpired(
        mid: Long,
        eid: Long?,
        serverTime: Long,
        memberDeadline: Int,
        freePlayEpisodeCount: Int?,
        lastIndex: Int,
        count: Int,
        isAccountAutoPause: Boolean,
    ): Boolean {
        AppHelper.logDebugXLogPair("VipFilmHelper","downloadFilmState mid=$mid eid=$eid serverTime=$serverTime countdownHour=$memberDeadline lastEpisodeCount=$freePlayEpisodeCount index=$lastIndex count=$count")

        // Without an episode the film's own lock row decides, and a missing row counts as expired.
        if (eid == null) {
            val dao = AppDatabase.getInstance(AppContextHelper.getApp())
                .vipFilmTimeEntityDao()
            val filmLock = dao.getVipFilmTimeEntity(mid)
            val expired = filmLock?.isExpiredTime(serverTime) ?: true
            return expired
        } else {

            if(freePlayEpisodeCount != null && freePlayEpisodeCount != 0){
                // With count 10 and 3 free episodes, indices below 7 are locked and return true at
                // once.
                val locked = lastIndex < (count - freePlayEpisodeCount)
                if(locked){
                    return true
                }
            }

            val dao = AppDatabase.getInstance(AppContextHelper.getApp())
                .vipFilmTimeEntityDao()
            val filmEpisodeLock = dao.getVipFilmEpisodeTimeEntity(
                mid,
                eid
            )
            // With no lock row yet, a timer is started for the detail page with the default
            // listener and the episode counts as playable.
            if (filmEpisodeLock == null) {
                // fixed reference timestamp used as the initial time
                startTimer(
                    mid,
                    eid,
                    defaultListener,
                    FilmDetailFragment::class.java.simpleName,
                    1697177513488L,
                    memberDeadline,
                    serverTime,
                    isAccountAutoPause
                )
                return false
            }
            // With a row present, expiry is decided by the row against serverTime, and no timer is
            // started.
            return filmEpisodeLock.isEpisodeExpiredTime(serverTime)
        }
    }


    /**
     * Callback that isFilmExpired and getEpisodeTime register when they start timers.
     */
    private val defaultListener =
        RenewRemindListenerImpl(1)

    // 0 when there is no episode, -1 when it cannot be played, otherwise the remaining play time
    suspend fun getEpisodeTime(
        mid: Long,
        eid: Long?,
        serverTime: Long,
        memberDeadline: Int,
        freePlayEpisodeCount: Int?,
        lastIndex: Int,
        count: Int,
        isAccountAutoPause: Boolean,
    ): Long {
        if (eid == null) return 0
        // Allowance in ms: 2 hours gives 7,200,000.
        val maxTime = 1000L * (memberDeadline * 3600)
        // Same free-play lock rule as isFilmExpired.
        if (freePlayEpisodeCount != null && freePlayEpisodeCount != 0 && lastIndex < (count - freePlayEpisodeCount)) return -1
        val dao = AppDatabase.getInstance(AppContextHelper.getApp())
            .vipFilmTimeEntityDao()
        val filmEpisodeLock =
            dao.getVipFilmEpisodeTimeEntity(mid, eid)
        if (filmEpisodeLock == null) {
            startTimer(
                mid,
                eid,
                defaultListener,
                FilmDetailFragment::class.java.simpleName,
                1697177513488L,
                memberDeadline,
                serverTime,
                isAccountAutoPause
            )
            // With no lock row the full allowance is returned while the timer starts.
            return maxTime
        } else {
            // An expired row gives -1, and no timer is started.
            val isEpisodeExpiredTime = filmEpisodeLock.isEpisodeExpiredTime(serverTime)
            if (isEpisodeExpiredTime) {
                return -1
            } else {
                startTimer(
                    mid,
                    eid,
                    defaultListener,
                    FilmDetailFragment::class.java.simpleName,
                    1697177513488L,
                    memberDeadline,
                    serverTime,
                    isAccountAutoPause
                )
                val isCD = isCountDownTime(serverTime)
                val time = if (isCD) {
                    // Remaining = firstAccessTime + allowance - base, where base is the device
                    // clock if serverTime is within an hour of it, else serverTime; a 2-hour
                    // allowance with first access 1,000,000 ms before base gives 6,200,000.
                    filmEpisodeLock.firstAccessTime + maxTime - System.currentTimeMillis()
                } else {
                    filmEpisodeLock.firstAccessTime + maxTime - serverTime
                }
                AppHelper.logInfoTagged("getEpisodeTime===1111==time==$time")
                return time
            }
        }
    }

}
