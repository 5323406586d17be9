/*
 * Sets up process-wide state while Android starts the app. attachBaseContext swaps in the context
 * from AppHelper.createLocalizedContext, then starts MMKV with its logging silenced and starts app
 * logging. onCreate then publishes the singleton, registers view tracking and runs a one-time
 * initialization block. StartupTracker times each phase, and the "content_provider_phase" step
 * stays open from the end of attachBaseContext until the start of onCreate. Subclasses supply the
 * guest id and the event hook.
 */
package com.nornelix.base

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Looper
import android.view.SurfaceView
import android.webkit.WebView
import appinit.AppInitializer
import com.nornelix.base.bean.PushOriginLoginBean
import com.tencent.mmkv.MMKV
import com.tencent.mmkv.MMKVLogLevel
import filterDuplicateTypes.ContentRowAdapter
import app.hooks.ActivityLifecycleHandler
import app.hooks.IdleStartupHandler
import app.liveevent.DeviceLogOutEvent
import app.logging2.AppHelper
import me.jessyan.autosize.AutoSizeConfig
import app.startup2.StartupTracker
import viewtrack.ViewTracker

abstract class BaseApplication : Application() {
    var mainActivity: Activity? = null

    /**
     * 日志下线弹窗
     */
    var mLogOutDialogShowEvent: DeviceLogOutEvent? = null

    /**
     * 是否未发送过登出总线
     */
    var hasLogOutEventUnPost = false
    var hasPushOriginLoginBean = false
    var mPushOriginLoginBean: PushOriginLoginBean? = null
    var isBaxiChannel = false


    companion object {
        lateinit var instance: BaseApplication
    }

    /**
     * The wrapped context is handed to super first, so MMKV and logging are set up against it. An
     * MMKV Exception is only printed; any other Throwable marks the step failed and is rethrown
     * after finally records it.
     */
    override fun attachBaseContext(base: Context) {
        StartupTracker.startStep("base_attach_context")
        var success = true
        try {
            super.attachBaseContext(AppHelper.createLocalizedContext(base))
            try {
                MMKV.initialize(this)
                MMKV.setLogLevel(MMKVLogLevel.LevelNone)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            AppHelper.initLogging(this)
        } catch (e: Throwable) {
            success = false
            throw e
        } finally {
            StartupTracker.endStep("base_attach_context", success)
        }
        // This step is deliberately left open here; onCreate closes it, so it measures the gap
        // between the two lifecycle callbacks.
        StartupTracker.startStep("content_provider_phase")
    }

    fun isMainProcess(): Boolean {
        return ContentRowAdapter.isMainProcess(this)
    }

    override fun onCreate() {
        StartupTracker.endStep("content_provider_phase", true)
        StartupTracker.startStep("base_on_create")
        var success = true
        try {
            super.onCreate()
            // This is set only after super.onCreate(). Since it is lateinit, reading instance
            // before this point throws.
            BaseApplication.instance = this

            // ViewTracker gets lifecycle callbacks for every activity, and WebView and SurfaceView
            // are added to its viewClasses.
            registerActivityLifecycleCallbacks(ViewTracker)
            ViewTracker.viewClasses.add(WebView::class.java)
            ViewTracker.viewClasses.add(SurfaceView::class.java)
            AutoSizeConfig.getInstance().setExcludeFontScale(true)
            // 仅在首次创建时初始化
            if (AppHelper.application == null) {
                // The guard is set before AppInitializer.init runs. A later onCreate in the same
                // process therefore skips the whole block, including both registrations.
                AppHelper.application = this
                AppInitializer.init(this)
                registerActivityLifecycleCallbacks(ActivityLifecycleHandler())
                // IdleStartupHandler is queued on the current thread's message queue, so it runs
                // once the queue goes idle rather than during onCreate.
                Looper.myQueue().addIdleHandler(IdleStartupHandler(this))
            }
        } catch (e: Throwable) {
            success = false
            throw e
        } finally {
            StartupTracker.endStep("base_on_create", success)
        }
    }

    abstract fun setUMEventUtil(type: Int, act: Int)

    abstract fun getGuid(): String

    /** The guest id, as the Kotlin callers read it. */
    @get:JvmName("guidValue")
    val guid: String get() = getGuid()
}
