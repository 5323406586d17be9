/*
 * Sets up the application process at startup. attachBaseContext records process-start timing and
 * fixes the channel. onCreate then publishes the instance, fills the server lists and base URL in
 * the main process, and wires analytics, crash reporting, refresh-layout defaults, downloads and
 * network watching. Firebase token and installation-id callbacks arrive later, store their values
 * in HttpPrefs.store, and each trigger a device-info report. initAds is not called in this class;
 * it times each ad SDK start as a StartupTracker span.
 */
package com.nornelix.daqiandy.app

import ads.MaxAdsManager
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.Process
import android.os.SystemClock
import android.text.format.DateUtils
import android.webkit.WebView
import androidx.lifecycle.ProcessLifecycleOwner
import com.aliyun.svideo.common.utils.NetWatchdogUtils
import com.github.gzuliyujiang.oaid.DeviceIdentifier
import com.google.firebase.FirebaseApp
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.installations.FirebaseInstallations
import com.google.firebase.messaging.FirebaseMessaging
import com.nornelix.base.BaseApplication
import com.nornelix.base.bean.ServerUrlBean
import com.nornelix.daqiandy.bean.InviteUserBean
import com.nornelix.daqiandy.bean.PushBean
import com.nornelix.daqiandy.config.ClickActionWrapper
import com.nornelix.daqiandy.config.ServerUrlCache
import com.nornelix.daqiandy.config.ConfigKeys
import com.nornelix.daqiandy.devicefeature.PhoneDataFeatureManager2
import com.nornelix.daqiandy.download.DownloadInitializer
import com.nornelix.daqiandy.utils.RegionUtils
import com.nornelix.daqiandy.widgets.GuWuLoadingHeader
import com.hugewaves.vidiwave.R
import com.jeremyliao.liveeventbus.LiveEventBus
import com.opensource.svgaplayer.SVGAParser
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.MaterialHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.brilano.sdk.core.api.ATSDK
import common.ChannelConfig
import common.CoroutineErrorHandler
import app.logging2.AppHelper
import proxy.ProxyServer
import sdk.SdkInitializer
import app.startup2.StartupTracker
import app.store.HttpPrefs
import app.analytics.EventTracker
import app.analytics.TypeChangeEvent

class DqApplication : BaseApplication() {
    /**
     * Process-wide state read through instance, which onCreate assigns after super.onCreate
     * returns.
     */
    companion object {
        /**
         * 整个应用Context上下文
         */
        @JvmField
        var instance: DqApplication? = null

        var mCodeStartPushBean: PushBean? = null

        var mReferrerUid: String? = null

        var mCodeStartDeeplinkMid: String? = null

        var inviteUserBean: InviteUserBean? = null

        var isServerList: Boolean = false

        /**
         * 谷歌投屏服务状态
         */
        var googleCastState: Int = 1

        var appStartTime: Long = 0L
        var deviceId: String? = null

        /**
         * One tracker object, built on first use, is what onCreate registers for activity
         * callbacks.
         */
        private val activityLifecycleCallbacks by lazy { AppLifecycleTracker() }

        /**
         * Uses !!, so this throws a NullPointerException if called before onCreate has set
         * instance; the same holds for getApp, app and context.
         */
        fun getContext(): Context = instance!!

        fun getApp(): DqApplication = instance!!

        /**
         * The property getter would also compile to getApp(), which clashes with the function
         * above, so JvmName gives it a distinct JVM name; context does the same against
         * getContext().
         */
        @get:JvmName("appValue")
        val app: DqApplication get() = instance!!

        @get:JvmName("contextValue")
        val context: Context get() = instance!!

        /** The application's video proxy, made on first use (see AppContextHelper.getProxy). */
        fun getProxy(context: Context): ProxyServer? = with(AppContextHelper) { context.getProxy() }
    }

    var proxy: ProxyServer? = null

    /** The film repository that the episode download screen submits a cached episode's video request to. */
    val downloadManager = lazy { com.nornelix.daqiandy.ui.filmdetail.FilmDetailViewModel() }

    /**
     * Maps type to an auth event code: 1 and 3 give 5, 2 and 4 give 6, and 5 gives 7.
     */
    override fun setUMEventUtil(
        type: Int,
        num: Int,
    ) {
        // Types outside 1..5 are ignored. Types 3..5 also pass num as the auth type.
        when (type) {
            1 -> {
                EventTracker.logAuthEvent(5, -1)
            }

            2 -> {
                EventTracker.logAuthEvent(6, -1)
            }

            3 -> {
                EventTracker.logAuthEvent(5, num)
            }

            4 -> {
                EventTracker.logAuthEvent(6, num)
            }

            5 -> {
                EventTracker.logAuthEvent(7, num)
            }
        }
    }

    override fun getGuid(): String {
        return PhoneDataFeatureManager2.getInstance().getGuid()
    }

    override fun attachBaseContext(base: Context) {
        // Process.getStartElapsedRealtime gives the process start on the same since-boot clock as
        // elapsedRealtime, so the recorded range is the time from process start to this point.
        val elapsedRealtime = SystemClock.elapsedRealtime()
        val currentStartTime = Process.getStartElapsedRealtime()
        StartupTracker.markStartup(currentStartTime)
        StartupTracker.recordRange(currentStartTime, elapsedRealtime)
        // Set before the base class attaches, so later startup code reads these channel values
        // rather than defaults.
        ChannelConfig.channelId = "BRGoogle15"
        ChannelConfig.storeName = "Google"
        super.attachBaseContext(base)
    }

    fun initAds() {
        AppHelper.logInfoTagged("initAds===foreground init")
        // Reads MaxAdsManager.instance inside the span, so whatever its first access does is timed
        // as max_ads.
        StartupTracker.recordSpan("max_ads") {
            MaxAdsManager.instance
        }
        StartupTracker.recordSpan("topon_ads") {
            ATSDK.setNetworkLogDebug(false)
            ATSDK.init(this, "YOUR_TOPON_APP_ID", "YOUR_TOPON_APP_KEY")
        }
        initThirdAds()
    }

    private fun initThirdAds() {
        // Records a span with an empty body, so channel_ads measures only the tracker's own
        // overhead.
        StartupTracker.recordSpan("channel_ads") {
        }
    }

    fun initMainProcess() {
        // Local aliases of the shared ServerUrlCache lists; adding to them fills the cache itself.
        val development = ServerUrlCache.secondaryServerList
        val uat = ServerUrlCache.primaryServerList
        val pro = ServerUrlCache.defaultServerList
        val type = ServerUrlCache.domainBaseUrls
        // The title array must have at least three entries, since type[0], type[1] and type[2] are
        // read below.
        resources.getStringArray(R.array.server_list_title).forEach { type.add(it) }
        // The first entry of each list gets a different seventh argument from the rest (3 versus 1
        // here).
        resources.getStringArray(R.array.server_list_pro).forEachIndexed { index, s ->
            if (index == 0) {
                pro.add(ServerUrlBean(s, s, 1, "https", s, type[0], 3, s))
            } else {
                pro.add(ServerUrlBean(s, s, 1, "https", s, type[0], 1, s))
            }
        }
        // 按天轮换选取一个备用服务器
        val backupServers = resources.getStringArray(R.array.server_list_pro_backup)
        // Rotates one backup per day since the epoch. For example, day 19000 with three backups
        // gives 19000 % 3 = 1, the second entry. An empty array makes the remainder throw.
        val backup = backupServers[((System.currentTimeMillis() / DateUtils.DAY_IN_MILLIS) % backupServers.size).toInt()]
        if (backup != null) {
            val serverUrlBean = ServerUrlBean(backup, backup, 1, "https", backup, type[0], 1, backup)
            // Skips the backup when an equal entry is already in the production list, so it is not
            // added twice.
            if (!pro.contains(serverUrlBean)) pro.add(serverUrlBean)
        }

        resources.getStringArray(R.array.server_list_uat).forEachIndexed { index, s ->
            if (index == 0) {
                uat.add(ServerUrlBean(s, s, 1, "https", s, type[1], 2, s))
            } else {
                uat.add(ServerUrlBean(s, s, 1, "https", s, type[1], 1, s))
            }
        }

        // Development servers use plain http, and the first entry gets 3 while the rest get 4.
        resources.getStringArray(R.array.server_list_dev).forEachIndexed { index, s ->
            if (index == 0) {
                development.add(ServerUrlBean(s, s, 1, "http", s, type[2], 3, s))
            } else {
                development.add(ServerUrlBean(s, s, 1, "http", s, type[2], 4, s))
            }
        }
        // Runs after the lists are filled, so getCurrentServer resolves against the populated
        // cache when BaseUrl is stored.
        ServerUrlCache.currentDomainType = ClickActionWrapper.DOMAIN_TYPE_0
        AppHelper.putStringValue(
            HttpPrefs.store,
            "BaseUrl",
            ServerUrlCache.getCurrentServer().createApiUrl(),
        )
        // The config request is made only after BaseUrl has been stored.
        AppConfigManager.getInstance().requestConfig { }
        SVGAParser.shareParser().init(this)
        SdkInitializer.init(this)
    }

    fun newProxy(): ProxyServer {
        return ProxyServer(this)
    }

    override fun onCreate() {
        super.onCreate()
        // Assigned after super.onCreate, so the companion accessors cannot be used during the base
        // class's onCreate.
        instance = this

        val tuid = RegionUtils.isBrazil(this)

        // isBaxiChannel takes the result of RegionUtils.isBrazil.
        isBaxiChannel = tuid

        if (isMainProcess()) {
            initMainProcess()
        }

        // Fills the channel only when it is still empty, so a value set earlier is kept.
        if (EventTracker.channel.isEmpty()) {
            val channel = ChannelConfig.getChannel(getContext())
            EventTracker.channel = channel
        }

        val googleAnalytics = Bundle()
        googleAnalytics.putString(
            "app_channel",
            EventTracker.channel,
        )
        FirebaseAnalytics.getInstance(this).setDefaultEventParameters(googleAnalytics)

        ProcessLifecycleOwner.get().lifecycle.addObserver(ApplicationLifecycleController.instance)
        registerActivityLifecycleCallbacks(activityLifecycleCallbacks)

        // 初始化SmartRefreshLayout
        SmartRefreshLayout.setDefaultRefreshInitializer { _, layout ->
            layout.setFooterHeight(44f)
        }
        // The channel is checked each time a header is created, choosing GuWuLoadingHeader only
        // for "GuWu".
        SmartRefreshLayout.setDefaultRefreshHeaderCreator { context, _ ->
            if (ChannelConfig.getChannel(this) == "GuWu") {
                GuWuLoadingHeader(context)
            } else {
                MaterialHeader(context)
            }
        }
        SmartRefreshLayout.setDefaultRefreshFooterCreator { context, _ ->
            ClassicsFooter(context).setTextSizeTitle(12f)
        }

        FirebaseApp.initializeApp(this)
        // Coroutine errors routed through CoroutineErrorHandler are sent to Crashlytics, and the
        // reported flag is cleared on each startup.
        CoroutineErrorHandler.errorCallback = { error ->
            FirebaseCrashlytics.getInstance().recordException(error)
        }
        CoroutineErrorHandler.reported.set(false)
        if (isMainProcess()) {
            DownloadInitializer.init(this) { }
        }

        // On failure the fcm_token event is still posted. On success it is posted only when
        // isMainProcess() holds, after the token has been stored.
        FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
            if (!task.isSuccessful) {
                LiveEventBus.get("fcm_token", TypeChangeEvent::class.java).post(TypeChangeEvent())
                return@addOnCompleteListener
            }
            val fbToken = task.result
            if (isMainProcess()) {
                val lastFbToken = HttpPrefs.getFirebaseToken()
                if (lastFbToken != null) {
                    // A changed token is stored and tokenSentKey is set to false. A first token is
                    // stored without touching that flag.
                    if (lastFbToken != fbToken) {
                        AppHelper.putStringValue(HttpPrefs.store, "app_firebase_token", fbToken!!)
                        AppHelper.putBooleanValue(ConfigKeys.mmkv, ConfigKeys.tokenSentKey, false)
                    }
                } else {
                    AppHelper.putStringValue(HttpPrefs.store, "app_firebase_token", fbToken!!)
                }
                LiveEventBus.get("fcm_token", TypeChangeEvent::class.java).post(TypeChangeEvent())
                PhoneDataFeatureManager2
                    .getInstance()
                    .reportDeviceInfo()
            }
        }

        // Stores the installation id and reports device info again, so both listeners may each
        // trigger a report.
        FirebaseInstallations.getInstance().id.addOnCompleteListener { task ->
            if (!task.isSuccessful) {
                return@addOnCompleteListener
            }
            val fbId: String = task.result
            AppHelper.putStringValue(HttpPrefs.store, "app_firebase_id", fbId)

            PhoneDataFeatureManager2
                .getInstance()
                .reportDeviceInfo()
        }

        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true)

        StartupTracker.recordSpan("device_identifier") {
            DeviceIdentifier.register(this)
        }

        // Android P+，非主进程设置 WebView 数据目录后缀
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // From Android P, a WebView data directory cannot be shared by several processes. Any
            // process whose name differs from the package gets its own suffix, and this must run
            // before that process uses a WebView.
            val processName = getProcessName()
            if (packageName != processName) {
                WebView.setDataDirectorySuffix(processName)
            }
        }

        val controller = ApplicationLifecycleController.instance
        // The watchdog is created only once. The listener and startWatch still run every time
        // onCreate reaches this point.
        if (controller.netWatchdog == null) {
            controller.netWatchdog = NetWatchdogUtils(getContext())
        }
        controller.netWatchdog?.setNetChangeListener(controller)
        controller.netWatchdog?.startWatch()

        // Called last, so the recorded creation point covers all of onCreate.
        StartupTracker.markApplicationCreated()
    }
}
