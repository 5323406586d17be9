/*
 * Watches every activity's lifecycle to keep an app-wide stack of live activities in the app
 * config, a weak reference to the current activity, and window-insets handling for each content
 * view. A started-activity counter tells when the app goes to the background. Stop/start pairs
 * caused by configuration changes leave that counter unchanged. At session boundaries the time
 * since startTimestamp is added to a persisted teenager usage total. Pauses report stay and
 * engagement times. Resumes check screen interactivity after a foreground return and ask for a
 * token refresh once a server security key exists.
 */
package com.nornelix.daqiandy.app

import app.analytics.BundleParamsFunction
import android.app.Activity
import com.nornelix.base.BaseApplication
import com.nornelix.daqiandy.ui.main.MainActivity
import android.app.Application
import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.os.PowerManager
import android.view.View
import androidx.core.view.ViewCompat
import com.nornelix.daqiandy.log.LogEventManager
import com.nornelix.daqiandy.ui.filmdetail.comment.CommentDetailActivity
import com.nornelix.daqiandy.ui.livetvdetail.LiveTvVideoDetailActivity
import com.nornelix.daqiandy.ui.sportcircketdetail.CricketContentActivity
import com.nornelix.daqiandy.ui.sportcircketdetail.cricketschedule.CricketScheduleActivity
import com.nornelix.daqiandy.ui.sportlive.SportLiveTVActivity
import app.logging2.AppHelper
import app.dispatch.AppHelpers
import java.lang.ref.WeakReference
import java.util.Stack
import manager.getAppConfig
import app.startup.ColdStartReporter
import app.startup2.StartupTracker
import app.store.HttpPrefs
import app.store.TeenagerPrefs
import support.BottomInsetsListener
import support.SupportFlags
import tracking.AnalyticsBundleBuilder
import tracking.AnalyticsProvider

/**
 * Application 层 Activity 生命周期观察者。
 *
 * 职责：
 * • Activity 栈管理、Session 计时、页面停留时长埋点、WindowInsets 适配。
 */
class AppLifecycleTracker : Application.ActivityLifecycleCallbacks {

    /**
     * Set as the last step of onActivityResumed; onActivityPaused subtracts it to get the
     * engagement time it reports.
     */
    var resumeTime = 0L
    /**
     * Start of the current timing span. It is restarted on every onActivityStarted and after
     * destroy-time accumulation, and subtracted to get sessionDuration.
     */
    var startTimestamp = 0L
    /**
     * Count of started, not yet stopped activities. It reaches zero only when the last started
     * activity stops, which is treated as leaving the foreground.
     */
    var activityStartCount = 0
    /**
     * Raised when a stop comes from a configuration change so the matching onActivityStarted skips
     * its increment. The stop also skipped its decrement, so the count stays balanced.
     */
    var configChanging = false
    /**
     * Raised on a start from the background or while the screen is not known to be interactive. It
     * is passed to PageTraceLogger.trackEnter and cleared once a resume finds the screen
     * interactive.
     */
    var pendingScreenCheck = false
    /**
     * Becomes true only when a resume with a pending check finds PowerManager.isInteractive, and
     * is reset when the last started activity stops.
     */
    var screenInteractive = false

    /** 上一个暂停的页面名称 */
    var lastActivityName: String? = null
    /**
     * Identity hash of the last paused activity, or -1 after resetLastActivity clears it.
     */
    var lastActivityHash = 0

    /** 本次 onStart 起算的时长 */
    var sessionDuration = 0L

    /**
     * Start of the current page stay, used by onActivityPaused. It is reset on resume, on destroy
     * and when the app goes to the background.
     */
    var sessionStartTime = 0L
    /**
     * Once true it stays true. Until then each resume reads HttpPrefs again for a non-empty server
     * security key.
     */
    var hasUserKey = false

    // ── Activity 重置 ────────────────────────────────────────────────

    /** 清除上一个暂停页面的记录 */
    fun resetLastActivity(activity: Activity) {
        val canonicalName = activity.javaClass.canonicalName
        if (canonicalName == lastActivityName && activity.hashCode() == lastActivityHash) {
            System.currentTimeMillis()
        }
        // Cleared whether or not the activity matches the recorded one; both resume and stop call
        // this.
        lastActivityHash = -1
        lastActivityName = null
    }

    // ================================================================
    //  Activity 生命周期
    // ================================================================

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        StartupTracker.markFirstActivityCreated()
        // onActivityDestroyed clears this reference only when this same instance is destroyed.
        if (activity is MainActivity) BaseApplication.instance.mainActivity = activity

        val cfg = getAppConfig()
        // The stack is created lazily on the first creation, so resume and destroy must cope with
        // it being null.
        if (cfg.stack == null) {
            cfg.stack = Stack<Activity>()
        }
        val stack = cfg.stack!!
        // Stack.search gives -1 when the activity is absent, so it is pushed only then and never
        // appears twice.
        val position = stack.search(activity)
        if (position == -1) {
            stack.push(activity)
        }
        // A non-null saved state marks this as a recreation rather than a fresh open.
        PageTraceLogger.markRecreating(activity, savedInstanceState != null)

        AppHelper.logInfo("AdsTopVIewUtil===onActivityCreated===" + activity.javaClass.simpleName)
        AppHelper.logInfo("MaxRewardView=====onActivityCreated==simpleName==" + activity.javaClass.simpleName)

        currentActivity = WeakReference(activity)

        // Listeners are installed only when the flag is on and a content view exists. Orientation
        // is read once here, so the choice reflects the orientation at creation.
        if (SupportFlags.applyWindowInsets) {
            val content = activity.window.decorView.findViewById<View>(android.R.id.content)
            if (content != null) {
                if (activity.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    // The current right and bottom padding are read before the listener is
                    // attached and handed to it.
                    val bottom = content.paddingBottom
                    val right = content.paddingRight
                    val listener = androidx.media3.exoplayer.LandscapeInsetsListener(right, bottom)
                    ViewCompat.setOnApplyWindowInsetsListener(content, listener)
                } else {
                    // In portrait only the bottom padding is handed to the listener.
                    val bottom = content.paddingBottom
                    val bottomInsetsListener = BottomInsetsListener(bottom)
                    ViewCompat.setOnApplyWindowInsetsListener(content, bottomInsetsListener)
                }
            }
        }
    }

    override fun onActivityDestroyed(activity: Activity) {
        // Identity comparison, so another MainActivity instance set since then is not cleared.
        if (BaseApplication.instance.mainActivity === activity) BaseApplication.instance.mainActivity = null
        val cfg = getAppConfig()
        val stack = cfg.stack
        // remove does nothing if the activity was never pushed.
        if (stack != null && stack.size > 0) {
            stack.remove(activity)
        }
        // While any activity is started, the span so far is banked and the span restarts, so the
        // next stop or start does not count it again. For example, startTimestamp 10000 and now
        // 25000 adds 15000 and moves startTimestamp to 25000.
        if (activityStartCount > 0) {
            sessionDuration = System.currentTimeMillis() - startTimestamp
            accumulateTeenagerTime(sessionDuration)
            startTimestamp = System.currentTimeMillis()
        }
        sessionStartTime = System.currentTimeMillis()
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityPaused(activity: Activity) {
        // Recorded so resetLastActivity can compare the next resumed or stopped activity against
        // it.
        lastActivityName = activity.javaClass.canonicalName
        lastActivityHash = activity.hashCode()

        // 页面停留超过 1 秒时上报停留时长（秒）
        val stayTime = System.currentTimeMillis() - sessionStartTime
        // The stay is measured from sessionStartTime, normally the last resume. Division
        // truncates, so 2900 ms reports 2, and stays of 1000 ms or less report nothing.
        if (stayTime > 1000L) {
            val seconds = stayTime / 1000
            // Only these five screen types send a stay event. Each sends one bundle under one
            // event name to both the analytics provider and LogEventManager.
            when (activity) {
                is CommentDetailActivity -> {
                    val builder = AnalyticsBundleBuilder()
                    builder.putLong(seconds, "duration")
                    val analytics = AnalyticsProvider.getAnalytics()
                    val bundle = builder.bundle
                    analytics.logEvent("detail_review_Detail_page_disappear", bundle)
                    AppHelpers.logEvent(bundle, LogEventManager.instance, "detail_review_Detail_page_disappear")
                }
                is LiveTvVideoDetailActivity -> {
                    val builder = AnalyticsBundleBuilder()
                    builder.putLong(seconds, "duration")
                    val analytics = AnalyticsProvider.getAnalytics()
                    val bundle = builder.bundle
                    analytics.logEvent("Live_tv_Detail_page_disappear", bundle)
                    AppHelpers.logEvent(bundle, LogEventManager.instance, "Live_tv_Detail_page_disappear")
                }
                is SportLiveTVActivity -> {
                    val builder = AnalyticsBundleBuilder()
                    builder.putLong(seconds, "duration")
                    val analytics = AnalyticsProvider.getAnalytics()
                    val bundle = builder.bundle
                    analytics.logEvent("Sport_live_Detail_page_disappear", bundle)
                    AppHelpers.logEvent(bundle, LogEventManager.instance, "Sport_live_Detail_page_disappear")
                }
                is CricketScheduleActivity -> {
                    val builder = AnalyticsBundleBuilder()
                    builder.putLong(seconds, "duration")
                    val analytics = AnalyticsProvider.getAnalytics()
                    val bundle = builder.bundle
                    analytics.logEvent("Sports_cricket_v_allmatch_pageviewtime", bundle)
                    AppHelpers.logEvent(bundle, LogEventManager.instance, "Sports_cricket_v_allmatch_pageviewtime")
                }
                is CricketContentActivity -> {
                    val builder = AnalyticsBundleBuilder()
                    builder.putLong(seconds, "duration")
                    val analytics = AnalyticsProvider.getAnalytics()
                    val bundle = builder.bundle
                    analytics.logEvent("Sports_cricket_v_detail_page_time", bundle)
                    AppHelpers.logEvent(bundle, LogEventManager.instance, "Sports_cricket_v_detail_page_time")
                }
            }
        }

        // Engagement is sent for every activity, measured from resumeTime rather than
        // sessionStartTime, with no minimum and the milliseconds as a string.
        val engagementTime = System.currentTimeMillis() - resumeTime
        val simpleName = activity.javaClass.simpleName
        AppHelper.logInfo("saveAppUserTime===" + simpleName + "===" + engagementTime)
        val builder = AnalyticsBundleBuilder()
        builder.putString("engagement_time_msec", engagementTime.toString())
        builder.putString("screen_name", simpleName)
        LogEventManager.instance.logEvent("user_engagement", BundleParamsFunction(0, builder.bundle))
    }

    override fun onActivityResumed(activity: Activity) {
        val cfg = getAppConfig()
        val stack = cfg.stack
        // search returns 1 for the top item. An activity already on top stays put, a lower one is
        // moved up, and a missing one is pushed. For example, with [A, B, C] and C on top,
        // resuming A gives search 3, which yields [B, C, A]. A null or empty stack is left alone.
        if (stack != null && stack.size > 0) {
            val search = stack.search(activity)
            val position = search
            if (position == -1) {
                stack.push(activity)
            } else if (search != 1) {
                // 把当前的Activity拿出来，添加到栈顶
                stack.remove(activity)
                stack.push(activity)
            }
        }
        currentActivity = WeakReference(activity)

        // The flag is passed before the check below may clear it.
        PageTraceLogger.trackEnter(activity, pendingScreenCheck)

        sessionStartTime = System.currentTimeMillis()
        resetLastActivity(activity)

        // PowerManager is queried only while a check is pending. Once the screen is interactive,
        // later resumes skip the query until onActivityStarted raises the flag again.
        if (pendingScreenCheck) {
            val powerManager = activity.getSystemService(Context.POWER_SERVICE) as PowerManager
            if (powerManager.isInteractive) {
                screenInteractive = true
            }
        }
        if (screenInteractive) {
            pendingScreenCheck = false
        }

        androidx.media3.exoplayer.f_2.v("isExistKey===", hasUserKey)

        // The key is looked up only until one is found; hasUserKey then short-circuits every later
        // resume.
        if (!hasUserKey) {
            val serverSecurityKey = HttpPrefs.getServerSecurityKey()
            hasUserKey = serverSecurityKey != null && serverSecurityKey.length > 0
            androidx.media3.exoplayer.f_2.v("isExistKey===111====", hasUserKey)
        }

        if (hasUserKey) {
            // Called on every resume once a key is known; the scheduler's if-needed call is left
            // to decide whether to refresh.
            TokenRefreshScheduler.instance.scheduleRefreshTokenIfNeeded()
        }

        // Set last, so engagement time on pause is measured from the end of this resume.
        resumeTime = System.currentTimeMillis()
    }

    /** 当这个Activity接收到"没有了"(stopped)这个通知时触发 */
    override fun onActivityStopped(activity: Activity) {
        resetLastActivity(activity)
        // A stop caused by a configuration change returns before the decrement, and configChanging
        // makes the next start skip its increment, so a rotation leaves the count unchanged.
        if (activity.isChangingConfigurations) {
            configChanging = true
            return
        }
        activityStartCount--
        if (activityStartCount == 0) {
            screenInteractive = false
            StartupTracker.markMainFirstFrame()
            ColdStartReporter.initNetworkTask()
            sessionDuration = System.currentTimeMillis() - startTimestamp
            accumulateTeenagerTime(sessionDuration)
            sessionStartTime = System.currentTimeMillis()
        }
    }

    override fun onActivityStarted(activity: Activity) {
        // A start from the background (count 0) or before the screen is confirmed interactive asks
        // the next resume to check the screen. Otherwise the app was already in front, so the span
        // since startTimestamp is banked before it restarts below.
        if (activityStartCount == 0 || !screenInteractive) {
            pendingScreenCheck = true
            StartupTracker.markMainFullyDrawn()
        } else {
            sessionDuration = System.currentTimeMillis() - startTimestamp
            sessionStartTime = System.currentTimeMillis()
            accumulateTeenagerTime(sessionDuration)
        }
        startTimestamp = System.currentTimeMillis()
        // The flag is consumed by exactly one start, the one following the configuration-change
        // stop.
        if (configChanging) {
            configChanging = false
        } else {
            activityStartCount++
        }
    }

    /**
     * currentActivity is replaced on every create and resume and is not cleared on destroy, so
     * users must cope with a collected or finished activity.
     */
    companion object {
        /** 当前前台 Activity（弱引用，避免内存泄漏） */
        @JvmField
        var currentActivity: WeakReference<Activity>? = null

        // ── Session 时间持久化 ───────────────────────────────────────────

        /**
         * 累加青少年会话时间到本地。
         *
         * key: `teenager_app_user_time`
         */
        @JvmStatic
        fun accumulateTeenagerTime(duration: Long) {
            val store = TeenagerPrefs.store
            // Read-add-write starting from a default of 0. For example, a stored 60000 plus a
            // 15000 span writes 75000, all in milliseconds.
            val totalTime = AppHelper.getLongValueOrDefault(store, "teenager_app_user_time", 0L)
            store.enableAutoKeyExpire(0)
            store.encode("teenager_app_user_time", totalTime + duration)
        }
    }
}
