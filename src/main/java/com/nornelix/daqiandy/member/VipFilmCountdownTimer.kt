/*
 * Runs an Android countdown that ticks every second for the entry in helper.timerMap found under
 * the shared key, and reports to each page listener of that entry. On each tick it launches a
 * background lookup that can set the entry's userId. When that userId equals the current user's
 * uid, listeners get onFlag(true) and no countdown. Otherwise the time left is shortened by the
 * entry's optional reduceTime hours, and reaching zero early ends the countdown the same way
 * onFinish does. The mode field is fixed by the public constructor used and picks the lookup
 * coroutine and whether onFinish launches a follow-up task.
 */
package com.nornelix.daqiandy.member

import android.os.CountDownTimer
import app.logging2.AppHelper
import app.store.UserSession
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.jvm.internal.Ref

class VipFilmCountdownTimer : CountDownTimer {
    /**
     * Set to 0 or 1 by the public constructors. 0 selects VipFilmTimeQueryCoroutine on each tick,
     * and any other value selects VipFilmTimeLoadLambda plus an extra task in onFinish.
     */
    val mode: Int
    val helper: VipFilmHelper
    /**
     * Held as a reference, so every callback looks up helper.timerMap with the current key.element
     * rather than the value it had at construction.
     */
    val key: Ref.ObjectRef<String>
    /**
     * In mode 0 a null eid makes the query coroutine read the film-level row and recompute time,
     * while a non-null eid reads the episode row.
     */
    val eid: Long?
    val time: Ref.LongRef
    /**
     * standardExpireTime, serverTime, countdownHour and mid are only passed to the per-tick
     * coroutine; in mode 0 the first three feed VipFilmHelper.getRealityTime when eid is null.
     */
    val standardExpireTime: Long
    val serverTime: Long
    val countdownHour: Int
    val mid: Long
    /**
     * Appears only in log messages.
     */
    val name: String

    /**
     * Ticks every 1000 ms; millisInFuture is the whole countdown length, before onTick subtracts
     * any reduceTime.
     */
    private constructor(
        mode: Int,
        helper: VipFilmHelper,
        key: Ref.ObjectRef<String>,
        eid: Long?,
        time: Ref.LongRef,
        standardExpireTime: Long,
        serverTime: Long,
        countdownHour: Int,
        mid: Long,
        name: String,
        millisInFuture: Long
    ) : super(millisInFuture, 1000L) {
        this.mode = mode
        this.helper = helper
        this.key = key
        this.eid = eid
        this.time = time
        this.standardExpireTime = standardExpireTime
        this.serverTime = serverTime
        this.countdownHour = countdownHour
        this.mid = mid
        this.name = name
    }

    /**
     * Selects mode 0. Its parameter order, with time before eid, differs from the mode 1
     * constructor so that the two overloads have distinct signatures.
     */
    constructor(
        helper: VipFilmHelper,
        key: Ref.ObjectRef<String>,
        time: Ref.LongRef,
        eid: Long?,
        standardExpireTime: Long,
        serverTime: Long,
        countdownHour: Int,
        mid: Long,
        name: String,
        millisInFuture: Long
    ) : this(
        0,
        helper,
        key,
        eid,
        time,
        standardExpireTime,
        serverTime,
        countdownHour,
        mid,
        name,
        millisInFuture
    )


    /**
     * Selects mode 1; it matches the other constructor except that eid comes before time.
     */
    constructor(
        helper: VipFilmHelper,
        key: Ref.ObjectRef<String>,
        eid: Long?,
        time: Ref.LongRef,
        standardExpireTime: Long,
        serverTime: Long,
        countdownHour: Int,
        mid: Long,
        name: String,
        millisInFuture: Long
    ) : this(
        1,
        helper,
        key,
        eid,
        time,
        standardExpireTime,
        serverTime,
        countdownHour,
        mid,
        name,
        millisInFuture
    )


    /**
     * Runs when the full millisInFuture has elapsed, not on cancel. Every listener of every page
     * is told onFlag(false), and only then are the page list cleared and the stored timer
     * cancelled. Clearing first would leave no listener to notify.
     */
    override fun onFinish() {
        when (mode) {
            0 -> {
                // If the key no longer maps to an entry, nothing is notified or torn down.
                this.helper.timerMap[key.element].let {
                    if (it != null) {
                        it.listeners.forEach { page ->
                            page.listeners.forEach { listener ->
                                AppHelper.logInfoTagged(
                                    "VipFilmHelper====key==" + this.key.element + "===name===" + page.pageName + "===onFinish==="
                                )
                                listener?.onFlag(false)
                            }
                        }
                    }
                    if (it != null) {
                        AppHelper.logInfoTagged(
                            "VipFilmHelper====key==" + this.key.element + "===name===" + this.name + "===onFinish===111"
                        )
                        it.listeners.clear()
                        // Setting the field to null after cancelling marks the entry as having no
                        // running countdown.
                        it.timer?.cancel()
                        it.timer = null
                    }
                }
            }
            else -> {
                // Mode 1 repeats the mode 0 teardown and then launches a follow-up task on the
                // same entry.
                this.helper.timerMap[key.element].let {
                    if (it != null) {
                        it.listeners.forEach { page ->
                            page.listeners.forEach { listener ->
                                AppHelper.logInfoTagged(
                                    "VipFilmHelper====key==" + this.key.element + "===name===" + page.pageName + "===onFinish==="
                                )
                                listener?.onFlag(false)
                            }
                        }
                    }
                    if (it != null) {
                        AppHelper.logInfoTagged(
                            "VipFilmHelper====key==" + this.key.element + "===name===" + this.name + "===onFinish===111"
                        )
                        it.listeners.clear()
                        it.timer?.cancel()
                        it.timer = null
                        // The task is launched only after the listeners are cleared and the timer
                        // dropped, so it receives an entry that is already torn down.
                        helper.launchTask(
                            VipFilmTimerFinishLambda(it),
                            ErrorHandlerLambda(),
                            EmptySuspendBlock()
                        )
                    }
                }
            }
        }
    }

    /**
     * Receives the time left on the full countdown once per second. Both modes take the same steps
     * and differ only in the lookup coroutine they launch and in their logging.
     */
    override fun onTick(millisUntilFinished: Long) {
        when (mode) {
            0 -> {
                this.helper.timerMap[key.element].let {
                    // This is launched on every tick, but the coroutine exits as soon as the
                    // entry's userId is set. The database is therefore queried only until a row
                    // supplies a userId.
                    helper.launchTask(
                        VipFilmTimeQueryCoroutine(
                            it,
                            this.eid,
                            this.time,
                            this.helper,
                            this.standardExpireTime,
                            this.serverTime,
                            this.countdownHour,
                            this.mid
                        ),
                        NoopScopeCoroutine(),
                        VipNoopCoroutine()
                    )
                    // A signed-out user compares as -1. A null entry, or one whose userId is still
                    // null, never matches and goes on to the countdown. A match sends onFlag(true)
                    // to every listener and skips this tick's time update.
                    if (it?.userId == (UserSession.getCurrentUser()?.uid ?: -1)) {
                        it?.listeners?.forEach { page ->
                            page.listeners.forEach { listener ->
                                listener?.onFlag(true)
                            }
                        }
                    } else {

                        // reduceTime counts hours. With reduceTimeState true and reduceTime 2,
                        // reduceMillis is 2 × 3,600,000 = 7,200,000.
                        val reduceMillis =
                            if (it != null && it.reduceTimeState) it.reduceTime * 60 * 60 * 1000L else 0L
                        // Example: 9,000,000 ms left minus 7,200,000 leaves 1,800,000, so
                        // listeners see 1800 seconds.
                        val remaining = millisUntilFinished - reduceMillis

                        AppHelper.logInfoTagged(
                            "reduceTime====key==${this.key.element}===millisUntilFinished==11111=${reduceMillis}===${time.element}"
                        )
                        // The reduction can end the countdown before onFinish would fire. For
                        // example, 5,000,000 ms left minus 2 hours gives -2,200,000, and the entry
                        // is torn down now.
                        if (remaining <= 0) {
                            AppHelper.logInfoTagged(
                                "reduceTime====key==${this.key.element}===millisUntilFinished==2222=${remaining}==${time.element}"
                            )

                            it?.listeners?.forEach { page ->
                                page.listeners.forEach { listener ->
                                    AppHelper.logInfoTagged(
                                        "reduceTime====key==${this.key.element}===name===${page.pageName}===onFinish==="
                                    )
                                    listener?.onFlag(false)
                                }
                            }
                            if (it != null) {
                                AppHelper.logInfoTagged(
                                    "reduceTime====key==${this.key.element}===name===${this.name}===onFinish===111"
                                )
                                // Cancelling the stored timer stops its ticks. If that timer is
                                // this one, onFinish will not follow, because cancel does not call
                                // it.
                                it.listeners.clear()
                                it.timer?.cancel()
                                it.timer = null
                            }

                        } else {
                            // Only foreground pages get updates, and none while helper.removing is
                            // set. Background pages keep their listeners but skip the tick.
                            it?.listeners?.forEach { page ->
                                if (page.foreground) {
                                    // Integer division drops partial seconds, so 1,800,999 ms is
                                    // reported as 1800, and formatTime receives the same value as
                                    // an Int.
                                    if (!(helper.removing.get() || page.listeners.isEmpty())) {
                                        // Iterate over a copy so listeners may be removed during the update
                                        CopyOnWriteArrayList(page.listeners).forEach { listener ->
                                            listener?.onUpdate(
                                                (remaining / 1000),
                                                VipFilmHelper.formatTime((remaining / 1000).toInt()),
                                                helper.timerMap[key.element]!!.mid,
                                                helper.timerMap[key.element]?.eid
                                            )
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            else -> {
                // Mode 1 follows mode 0 step for step, but it launches VipFilmTimeLoadLambda and
                // logs nothing when it ends early.
                this.helper.timerMap[key.element].let {

                    helper.launchTask(
                        VipFilmTimeLoadLambda(
                            it,
                            this.eid,
                            this.time,
                            this.helper,
                            this.standardExpireTime,
                            this.serverTime,
                            this.countdownHour,
                            this.mid
                        ),
                        VipNoopScopeCoroutine(),
                        IdleCoroutine()
                    )
                    // This is the same user check as mode 0: a match reports onFlag(true) and
                    // skips the countdown for this tick.
                    if (it?.userId == (UserSession.getCurrentUser()?.uid ?: -1)) {
                        it?.listeners?.forEach { page ->
                            page.listeners.forEach { listener ->
                                listener?.onFlag(true)
                            }
                        }
                    } else {

                        val reduceMillis =
                            if (it != null && it.reduceTimeState) it.reduceTime * 60 * 60 * 1000L else 0L

                        val remaining = millisUntilFinished - reduceMillis

                        if (remaining <= 0) {
                            it?.listeners?.forEach { page ->
                                page.listeners.forEach { listener ->
                                    listener?.onFlag(false)
                                }
                            }

                            // Ending early here does not launch VipFilmTimerFinishLambda; only
                            // onFinish does that in mode 1.
                            it?.listeners?.clear()
                            it?.timer?.cancel()
                            it?.timer = null
                        } else {
                            it?.listeners?.forEach { page ->
                                if (page.foreground) {
                                    if (!(helper.removing.get() || page.listeners.isEmpty())) {
                                        // Iterate over a copy so listeners may be removed during the update
                                        CopyOnWriteArrayList(page.listeners).forEach { listener ->
                                            listener?.onUpdate(
                                                (remaining / 1000),
                                                VipFilmHelper.formatTime((remaining / 1000).toInt()),
                                                helper.timerMap[key.element]!!.mid,
                                                helper.timerMap[key.element]?.eid
                                            )
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
