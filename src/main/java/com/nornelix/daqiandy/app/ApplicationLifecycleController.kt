/*
 * Tracks process-wide lifecycle and network events through one shared observer. onStart marks the
 * app as foreground, and only on the first start it sets up ads and runs appInit. onStop marks it
 * as background, logs a page exit, and starts log upload and reporting. The foreground flag and
 * the backgroundState counter are atomics that other code reads. onDestroy stops the network
 * watcher and clears the film detail cache.
 */
package com.nornelix.daqiandy.app

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.aliyun.svideo.common.utils.NetWatchdogUtils
import com.nornelix.daqiandy.activities.CommonPopupManager
import com.nornelix.daqiandy.config.ServerUrlCache
import com.nornelix.daqiandy.dataplatform.DataPlatformManager
import com.nornelix.daqiandy.devicefeature.PhoneDataFeatureManager2
import com.nornelix.daqiandy.devicefeature.ReleaseAfterCacheClear
import com.nornelix.daqiandy.devicefeature.loopUpdatePhoneFeatureLogic
import com.nornelix.daqiandy.log.LogEventManager
import com.nornelix.daqiandy.ui.filmdetail.helper.FilmDetailCache
import app.compat.CompatUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import app.logging2.AppHelper
import app.startup2.StartupTracker
import app.store.HttpPrefs
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger

/**
 * 应用生命周期管理类
 * 负责管理应用的生命周期事件，包括应用前后台切换检测、
 * 网络状态监听和应用启动初始化等功能
 * 
 * 主要功能：
 * - 管理应用的生命周期事件（启动、停止、暂停、恢复等）
 * - 检测应用前后台切换状态
 * - 监听网络状态变化（Wi-Fi ↔ 4G）
 * - 在应用首次启动时初始化相关服务和数据
 * - 在应用销毁时清理资源
 */
class ApplicationLifecycleController private constructor() : DefaultLifecycleObserver, NetWatchdogUtils.NetChangeListener {
    
    /**
     * 网络状态监听器
     */
    var netWatchdog: NetWatchdogUtils? = null
    
    /**
     * 上次从 Wi-Fi 切换到 4G 的时间戳
     */
    private var lastWifiTo4GTime: Long = 0
    
    /**
     * 协程作用域
     * 用于在应用生命周期内执行异步任务
     */
    private val scope = CoroutineScope(SupervisorJob())
    
    /**
     * 应用是否在前台
     * 使用原子布尔值保证线程安全
     */
    val foreground: AtomicBoolean = AtomicBoolean(true)
    
    /**
     * 后台状态计数器
     * 用于跟踪应用是否在后台短暂返回又立即退出
     */
    val backgroundState: AtomicInteger = AtomicInteger(0)

    /** The share screens' name for backgroundState: 1 once a share chooser opens, 2 once the app left for it. */
    val shareState: AtomicInteger get() = backgroundState
    
    /**
     * instance is built once, when the companion is initialised. create() returns a new object on
     * every call, so code that needs the shared flags must go through instance.
     */
    companion object {
        /**
         * 获取单例实例
         * @return ApplicationLifecycleController 单例实例
         */
        @JvmField
        val instance = create()

        /**
         * 创建新的 ApplicationLifecycleController 实例
         * @return ApplicationLifecycleController 实例
         */
        @JvmStatic
        fun create(): ApplicationLifecycleController {
            return ApplicationLifecycleController()
        }
    }

    /**
     * 当生命周期所有者创建时调用
     * @param owner 生命周期所有者
     */
    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
    }

    /**
     * 当应用停止时调用
     * 设置应用为后台状态，记录退出页面追踪，并上传日志
     * @param owner 生命周期所有者
     */
    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
        //应用退到后，台，立马返回
        if (backgroundState.get() == 1) {
            backgroundState.set(2)
        }

        foreground.set(false)
        // trackExit reuses the page text last saved by trackEnter, so the exit line names the page
        // that was showing when the app left.
        PageTraceLogger.trackExit()
        LogEventManager.instance.uploadOnBackground()
        DataPlatformManager.instance.initReporting()
    }

    /**
     * onStart 调用次数
     */
    private var startCount = 0L

    /**
     * 应用启动状态标志
     * 使用 volatile 关键字保证线程安全的可见性
     */
    @Volatile
    var started = false

    /**
     * 当应用进入前台时调用
     * @param owner 生命周期所有者
     */
    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
        // started and foreground are set, and the logger service is started, on every start,
        // before any first-start work.
        started = true
        foreground.set(true)
        LogEventManager.instance.startLoggerService()
        // firstStart is true only until the first onStart finishes. After that startCount is at
        // least 1, so firstStart stays false. Example: first start runs init and leaves startCount
        // 1 and firstStart false; the second start skips init.
        if (firstStart) {
            if (DqApplication.getApp().isMainProcess()) {
                DqApplication.getApp().initAds()
            }
            appInit()
        }
        startCount++
        firstStart = (startCount < 1)
    }

    /**
     * 执行应用初始化操作
     * 包括服务器域名检查、通用弹窗数据初始化和设备特征任务等
     */
    private fun appInit() {
        val appData = AppDataManager.instance
        // Any pendingIndex other than -1 ends init before appStartTime is recorded. appStartTime
        // is set in every process, but the remaining steps run only in the main process.
        if (appData.pendingIndex.get() != -1) return
        DqApplication.appStartTime = System.currentTimeMillis()
        if (!DqApplication.getApp().isMainProcess()) return
        StartupTracker.startStep("domain_check")
        appData.requestCounter.set(0)

        AppHelper.putBooleanValue(HttpPrefs.store, "app_user_role", false)
        // 获取候选服务器列表，每隔 2 秒依次检测一个
        val serverUrls = ServerUrlCache.getServerCandidates()
        // Server checks are staggered 2 seconds apart by index. With three candidates the tasks
        // run at 0, 2000 and 4000 ms; an empty list posts nothing.
        for (i in serverUrls.indices) {
            val task = ServerSelectRunnable(appData, serverUrls, i)
            appData.mainHandler.postDelayed(task, i * 2000L)
        }
        val commonDialogManager = CommonPopupManager.instance

        val commonDialog = commonDialogManager.getDialogVm()
        AppHelper.logPlainPair(
            "CommonOperatingDialogUt",
            "open App init CommonDialog Data\uff0cthe time of the update frequency type is 20 is 0L ===start==="
        )
        // For dialog types 1 to 4, show timestamps are cleared using each type's cached dialog
        // list. The top dialog view model below gets the same reset.
        commonDialog.clearShowTimestamps(1, commonDialog.getCachedDialogs(1))
        commonDialog.clearShowTimestamps(2, commonDialog.getCachedDialogs(2))
        commonDialog.clearShowTimestamps(3, commonDialog.getCachedDialogs(3))
        commonDialog.clearShowTimestamps(4, commonDialog.getCachedDialogs(4))
        AppHelper.logPlainPair(
            "CommonOperatingDialogUt",
            "open App init CommonDialog Data\uff0cthe time of the update frequency type is 20 is 0L ===end==="
        )

        val topDialog = commonDialogManager.topDialogVm.value
        AppHelper.logPlainPair(
            "CommonOperatingTopDialo",
            "open App init CommonDialog Data\uff0cthe time of the update frequency type is 20 is 0L ===start==="
        )
        topDialog.clearShowTimestamps(1, topDialog.getCachedDialogs(1))
        topDialog.clearShowTimestamps(2, topDialog.getCachedDialogs(2))
        topDialog.clearShowTimestamps(3, topDialog.getCachedDialogs(3))
        topDialog.clearShowTimestamps(4, topDialog.getCachedDialogs(4))
        AppHelper.logPlainPair(
            "CommonOperatingTopDialo",
            "open App init CommonDialog Data\uff0cthe time of the update frequency type is 20 is 0L ===end==="
        )

        val featureManager = PhoneDataFeatureManager2.instance
        // The phone feature update loop and the cache release run as two separate launches, each
        // with empty second and third lambdas.
        PhoneDataFeatureManager2.launch({
            featureManager.loopUpdatePhoneFeatureLogic()
        }, { }, { })

        val cachedFeatureManager = PhoneDataFeatureManager2.instance
        PhoneDataFeatureManager2.launch({
            ReleaseAfterCacheClear(cachedFeatureManager)()
        }, { }, { })
    }

    /**
     * 标记是否为首次启动
     * 用于区分应用的首次启动和后续的前台恢复
     */
    private var firstStart = true

    /**
     * 在 4G 切换到 Wi-Fi 网络时调用
     */
    override fun on4GToWifi() {
    }

    /**
 * 在 Wi-Fi 切换到 4G 网络时调用
 * 记录切换时间，10 秒内只记录一次
 */
    override fun onWifiTo4G() {
        // lastWifiTo4GTime starts at 0, so the first switch is always recorded. After that, only a
        // switch more than 10000 ms after the last recorded one updates it. Example: switches at 0
        // s and 12 s are recorded, one at 5 s is not.
        if (System.currentTimeMillis() - lastWifiTo4GTime > 10000) {
            lastWifiTo4GTime = System.currentTimeMillis()

        }
    }

    /**
     * 在网络重新连接时调用
     * @param isWiFi 是否重新连接到 Wi-Fi 网络
     */
    override fun onReNetConnected(isWiFi: Boolean) {
        // Reconnecting on Wi-Fi or on mobile makes the same call; isWiFi is not read.
        LogEventManager.instance.onNetworkAvailable()
    }

    /**
     * 在网络断开时调用
     */
    override fun onNetUnConnected() {

    }

    /**
 * 当应用暂停时调用
 * @param owner 生命周期所有者
 */
    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
    }

    /**
     * 当应用恢复时调用
     * @param owner 生命周期所有者
     */
    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
    }

    /**
     * 在生命周期所有者销毁时调用
     * 清理相关资源：停止网络监听、取消协程任务、清除影片详情缓存
     * @param owner 生命周期所有者
     */
    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        // netWatchdog may be null, in which case only the scope is cancelled and the cache
        // cleared. Once cancelled, the scope accepts no new work.
        netWatchdog?.stopWatch()
        scope.cancel()
        FilmDetailCache.factory.getInstance().clear()
    }
}
