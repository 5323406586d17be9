/*
 * Runs the launch screen and decides where the app goes next. initData reads the deep link, clears
 * per-launch MMKV keys, checks the clipboard and turns push extras into a PushBean, then starts
 * the splash data load and the install-referrer report through SplashViewModel. The view model's
 * flows and LiveData pick the exit: a positive share value starts SplashCountdownTimer, while a
 * value of zero or less, an error, or an area-block value of false calls goToMain. The deep-link
 * mid and push data reach the next screen through DqApplication companion fields, not intent
 * extras. goToMain uses viewModel.hasLoaded and splashShown so that, of its several callers, only
 * the first to pass both checks opens the next screen and finishes.
 */
package com.nornelix.daqiandy.ui.splash

import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Resources
import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.activity.viewModels
import androidx.emoji2.text.SplashBannerLoader
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.media3.exoplayer.f_2
import app.callbacks.DelegatingCallbacks
import com.nornelix.base.base.BaseMvvmActivity
import com.nornelix.daqiandy.app.DqApplication
import com.nornelix.daqiandy.app.DqApplication.Companion.mCodeStartDeeplinkMid
import com.nornelix.daqiandy.app.DqApplication.Companion.mCodeStartPushBean
import com.nornelix.daqiandy.app.SdkAInitializer
import com.nornelix.daqiandy.bean.BannerBean
import com.nornelix.daqiandy.bean.FilmShareGoldBean
import com.nornelix.daqiandy.bean.PushBean
import com.nornelix.daqiandy.config.ConfigKeys
import com.nornelix.daqiandy.config.GlobalStateConfig
import com.nornelix.daqiandy.flow.FlowFailure
import com.nornelix.daqiandy.flow.FlowVerificationLogger
import com.nornelix.daqiandy.ui.main.MainActivity
import com.nornelix.daqiandy.utils.AppUtils.Companion as InstallReferrerUtils
import com.nornelix.daqiandy.utils.DateUtils
import com.nornelix.daqiandy.utils.RegionUtils
import com.nornelix.daqiandy.widgets.player.StatusBarView
import com.jeremyliao.liveeventbus.LiveEventBus
import com.tencent.mmkv.MMKV
import com.nornelix.daqiandy.app.ActivityStackRegistry
import common.StatusBarUtil
import app.binding.SplashBinding
import holder.SplashHolder
import androidx.startup.AppInitializer
import kotlinx.coroutines.launch
import language.LanguageUtils
import app.logging2.AppHelper
import me.jessyan.autosize.internal.CancelAdapt
import app.util2.MediaHelper
import app.store.HttpPrefs
import reward.RewardTaskManager
import app.startup.ColdStartReporter
import app.support2.AppUtils
import app.support2.GpuInfo
import app.startup2.StartupTracker
import app.view.hooks.installSafeClick
import java.util.concurrent.atomic.AtomicBoolean

class SplashActivity :
    BaseMvvmActivity<SplashBinding, SplashViewModel>(),
    CancelAdapt {

    /**
     * Becomes true in goToMain just before the next screen starts, so any later call to goToMain
     * skips navigation.
     */
    val splashShown = AtomicBoolean(false)

    /**
     * Set only when splashSharePointValue emits a value above zero, and cancelled in onDestroy.
     */
    var countDownTimer: SplashCountdownTimer? = null

    /**
     * When non-null, it is released in onDestroy before the superclass teardown.
     */
    var splashHolder: SplashHolder? = null

    var hasPendingIntent: Boolean = false

    /**
     * True from onStart until onStop, and it starts as true before the first onStart.
     */
    var isStarted = true

    override val viewModel: SplashViewModel by viewModels()

    val callbacks = DelegatingCallbacks(this, 21)

    /**
     * Hides the loading layout that showLoadingDialog shows.
     */
    override fun dismissLoadingDialog() {
        binding.loadingLayout.visibility = View.GONE
    }

    /**
     * Sets cancelAdapt on every resource request, then returns the superclass's Resources
     * unchanged.
     */
    override fun getResources(): Resources {
        cancelAdapt = true
        return super.getResources()
    }

    /**
     * Order matters here. The early return for an app that is already running must come before SDK
     * setup, the MMKV cleanup and the loading. The observers are registered before loadSplashData
     * and the referrer fetch, so their handlers are in place when results arrive.
     */
    override fun initData() {
        StartupTracker.startStep("splash")
        val data = intent.data
        val scheme = data?.scheme
        var appLinkScheme: String? = ""
        try {
            val appInfo = packageManager
                //GET_META_DATA 解析meta-data标签
                .getApplicationInfo(packageName, PackageManager.GET_META_DATA)
            // 从AndroidManifest.xml的meta标签中获取SCHEME_NAME的值
            if (appInfo != null && appInfo.metaData != null) {
                // getString gives null when the manifest has no SCHEME_NAME entry, and that null
                // replaces the default.
                appLinkScheme = appInfo.metaData.getString("SCHEME_NAME")
            }
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }

        val activityStack = ActivityStackRegistry.getInstance().activities
        // When the registry has no list, the size counts as 1, so the app is treated as not
        // already running.
        val activitySize = activityStack?.size ?: 1
        // Only the exact path /movie/detail is handled, and a missing or empty mid is ignored. A
        // usable mid is both stored for the next screen and posted on the custom_deeplink bus for
        // listeners that are already alive.
        if (data != null && listOf("/movie/detail").contains(data.path)) {
            val mid = data.getQueryParameter("mid")
            if (!mid.isNullOrEmpty()) {
                mCodeStartDeeplinkMid = mid
                LiveEventBus.get<String>("custom_deeplink").post(mid)
            }
        }
        AppHelper.logInfoTagged("app scheme===$scheme  appLinkScheme===$appLinkScheme===activity size==$activitySize")
        // If the link uses the app's own scheme and other activities exist (for example a size of
        // 2), the splash closes without any further setup. The mid has already been stored and
        // posted by then. When both the scheme and SCHEME_NAME are null, they also compare equal.
        if (scheme == appLinkScheme && activitySize > 1) {
            ColdStartReporter.initAdsTask()
            finish()
            return
        }

        // AppInitializer runs a component only once per process and returns the cached result on
        // later calls.
        AppInitializer
            .getInstance(this)
            .initializeComponent(SdkAInitializer::class.java)
        val globalMmkv = GlobalStateConfig.mmkv
        // The area-block flag is reset to false on every launch, so an earlier block does not
        // carry over before the server answers again.
        AppHelper.putBooleanValue(globalMmkv, GlobalStateConfig.areaBlockKey, false)
        val shareGoldKey = GlobalStateConfig.filmShareGoldKey
        // A stored share-gold record is dropped once its time falls on a different day from now.
        // For example, a record stamped yesterday is removed, while one from earlier today stays.
        val shareGold = AppHelper.getObjectValue(globalMmkv, shareGoldKey, FilmShareGoldBean::class.java) as FilmShareGoldBean?
        if (shareGold != null && !DateUtils.isSameDay(shareGold.time, System.currentTimeMillis())) {
            // Key auto-expiry is turned on with no default lifetime before each MMKV write or
            // removal in this file.
            globalMmkv.enableAutoKeyExpire(MMKV.ExpireNever)
            globalMmkv.removeValueForKey(shareGoldKey)
        }
        globalMmkv.enableAutoKeyExpire(MMKV.ExpireNever)
        // Both session keys are cleared on every splash launch, so each launch starts without the
        // previous session values.
        globalMmkv.removeValueForKey(GlobalStateConfig.sessionKey)
        globalMmkv.enableAutoKeyExpire(MMKV.ExpireNever)
        globalMmkv.removeValueForKey(GlobalStateConfig.sessionExtraKey)

        // The layout flags let content draw under the now transparent status bar while keeping the
        // insets stable.
        window.statusBarColor = Color.TRANSPARENT
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN

        val view = findViewById<ViewGroup>(android.R.id.content)
        // If the content frame already has a second child, that child is tinted instead. Otherwise
        // a StatusBarView as tall as the system status bar is appended.
        if (view.childCount > 1) {
            val pushView = view.getChildAt(1)
            // An alpha of 1 out of 255 gives the view a background that is practically invisible.
            pushView.setBackgroundColor(Color.argb(1, 0, 0, 0))
        } else {
            val statusBarView = StatusBarView(this)
            // The height comes from the platform's status_bar_height dimen, so the strip matches
            // the real status bar.
            val identifier =
                resources.getIdentifier("status_bar_height", "dimen", "android")
            val dimensionPixelSize =
                resources.getDimensionPixelSize(identifier)
            val layoutParams =
                LinearLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT,
                    dimensionPixelSize,
                )
            statusBarView.layoutParams = layoutParams
            statusBarView.setBackgroundColor(Color.argb(1, 0, 0, 0))
            view.addView(statusBarView)
        }
        val banner =
            AppHelper.getObjectValue(
                ConfigKeys.mmkv,
                ConfigKeys.bannerKey,
                BannerBean::class.java,
            ) as BannerBean?
        // An expired banner also leaves the skip button without a click handler
        run {
            if (banner != null) {
                val bannerEndDate = banner.endDate
                val serverTime = HttpPrefs.getServerTime()
                AppHelper.logInfoTagged("splash===endDate===$bannerEndDate====$serverTime")
                // A null endDate counts as 0, so a banner without an end date is treated as
                // expired. The check compares against server time, not device time. For example,
                // an endDate of 1000 against a server time of 2000 leaves the run block early.
                if ((banner.endDate ?: 0L) < HttpPrefs.getServerTime()) {
                    AppHelper.logInfoTagged("splash===img end")
                    return@run
                }
                val imgUrl = banner.imageUrl
                if (!imgUrl.isNullOrBlank()) {
                    val asBForegroundKey = ConfigKeys.splashDownloadKey
                    ConfigKeys.mmkv.enableAutoKeyExpire(MMKV.ExpireNever)
                    // The image is only downloaded when splashDownloadKey is true (it defaults to
                    // false). SplashBannerLoader runs on its own thread, so initData does not wait
                    // for it.
                    if (ConfigKeys.mmkv
                            .decodeBool(
                                asBForegroundKey,
                                false,
                            )
                    ) {
                        val downLoadSplashRunnable = SplashBannerLoader(imgUrl, this@SplashActivity, banner, 1)
                        Thread(downLoadSplashRunnable).start()
                    }
                }
            }

            // Tapping timeText clears the stored deep-link mid before goToMain, so a skipped
            // splash does not pass the link on.
            installSafeClick({
                mCodeStartDeeplinkMid = null
                goToMain()
            }, binding.timeText)
        }

        // The clipboard check runs before the push extras are parsed, on every launch that gets
        // this far.
        handleClipboardData(intent)
        try {
            AppHelper.logDebugXLog("toJson remoteMessage = SplashActivity -=== Start")
            // Every extra is logged through getString, which gives null for values that are not
            // Strings.
            val extras = intent?.extras
            if (extras != null) {
                for (key in extras.keySet()) {
                    AppHelper.logDebugXLog("toJson remoteMessage = Key: $key, Value: ${extras.getString(key)}")
                }
            } else {
                AppHelper.logDebugXLog("toJson remoteMessage = No extras received")
            }
            AppHelper.logDebugXLog("toJson remoteMessage = SplashActivity -=== Start -=== End")

            // Each category group below needs different extras. When a required extra is missing,
            // mCodeStartPushBean keeps whatever value it already had.
            val redirectCategory = intent.extras?.getString("redirectCategory")
            val pushId = intent.extras?.getString("id")

            if (!TextUtils.isEmpty(redirectCategory)) {
                // The cases are grouped by the extras they need. The first group needs none; the
                // others need androidLink, linkTargetId with an optional extParamStr, either of
                // the two, linkTargetId alone, or extParamStr alone.
                when (redirectCategory) {
                    "0",
                    "5",
                    "6",
                    "7",
                    "8",
                    "9",
                    "10",
                    "17",
                    "19",
                    "23",
                    "28",
                    "29",
                    "30",
                    "31",
                    -> {
                        mCodeStartPushBean = PushBean(id = pushId, redirectCategory = redirectCategory)
                    }

                    "1",
                    "2",
                    "33",
                    "34",
                    "35",
                    "38",
                    -> {
                        // H5 push - 需要 androidLink
                        intent.extras?.let {
                            val androidLink = it.getString("androidLink")
                            if (androidLink != null) {
                                mCodeStartPushBean =
                                    PushBean(
                                        id = pushId,
                                        redirectCategory = redirectCategory,
                                        androidLink = androidLink,
                                    )
                            }
                        }
                    }

                    "3",
                    "4",
                    "12",
                    "18",
                    "21",
                    "32",
                    -> {
                        // 需要 linkTargetId 的
                        intent.extras?.let {
                            val linkTargetId = it.getString("linkTargetId")
                            if (linkTargetId != null) {
                                val extParamStr = intent.extras?.getString("extParamStr")
                                mCodeStartPushBean =
                                    PushBean(
                                        id = pushId,
                                        redirectCategory = redirectCategory,
                                        linkTargetId = linkTargetId,
                                        extParamStr = extParamStr,
                                    )
                            }
                        }
                    }

                    "20" -> {
                        val extParamStr = intent.extras?.getString("extParamStr")
                        val linkTargetId = intent.extras?.getString("linkTargetId")
                        // Category 20 accepts either value. For example, an empty extParamStr with
                        // a linkTargetId still builds a PushBean.
                        if (!TextUtils.isEmpty(extParamStr) || !TextUtils.isEmpty(linkTargetId)) {
                            mCodeStartPushBean =
                                PushBean(
                                    id = pushId,
                                    redirectCategory = redirectCategory,
                                    linkTargetId = linkTargetId,
                                    extParamStr = extParamStr,
                                )
                        }
                    }

                    "22",
                    "24",
                    "26",
                    -> {
                        // 需要 linkTargetId
                        intent.extras?.let {
                            val linkTargetId = it.getString("linkTargetId")
                            if (linkTargetId != null) {
                                mCodeStartPushBean =
                                    PushBean(
                                        id = pushId,
                                        redirectCategory = redirectCategory,
                                        linkTargetId = linkTargetId,
                                    )
                            }
                        }
                    }

                    "27",
                    "36",
                    -> {
                        // 需要 extParamStr
                        intent.extras?.let {
                            val extParamStr = it.getString("extParamStr")
                            if (extParamStr != null) {
                                mCodeStartPushBean =
                                    PushBean(
                                        id = pushId,
                                        redirectCategory = redirectCategory,
                                        extParamStr = extParamStr,
                                    )
                            }
                        }
                    }

                    else -> {
                    }
                }
            }
        } catch (tr: Exception) {
        }

        // If the scheduler fails to start, the failure is only logged and reported. The report is
        // wrapped again, so a failure in the logger cannot break startup.
        kotlin.runCatching { RewardTaskManager.startTaskInterval(DqApplication.getApp()) }
            .onFailure { error ->
                AppHelper.logError(
                    "[FlowRuntime] scheduler_enqueue_failed errorType=${error::class.java.simpleName}",
                )
                runCatching {
                    FlowVerificationLogger.logVerificationFailed(
                        FlowFailure(
                            flowId = 12,
                            stage = "scheduler",
                            reason = "enqueue_failed",
                            errorType = error::class.java.simpleName,
                        ),
                    )
                }
            }

        // GPU info is fetched on a named background thread, and only when nothing is cached yet.
        if (GpuInfo.info == null) {
            Thread({ GpuInfo.fetch() }, "GpuInfoFetcherThread").start()
        }
        // A value of false means the area is not blocked and goes straight to goToMain. Other
        // values are handled by the second observer registered below.
        viewModel.areaBlockLiveData.observe(this) { value ->
            if (value == false) {
                goToMain()
            }
        }

        // This is collected in lifecycleScope. For example, an emitted 3 starts a countdown, while
        // 0 or a negative value goes to goToMain straight away.
        lifecycleScope.launch {
            viewModel.splashSharePointValue.collect {
                AppHelper.logInfoTagged("splashShareFlow === $it")
                if (it > 0) {
                    countDownTimer =
                        SplashCountdownTimer(this@SplashActivity).apply {
                            start()
                        }
                } else {
                    goToMain()
                }
            }
        }

        // Any loading error skips the splash, so the screen is not left waiting.
        viewModel.errorLiveData.observe(this) {
            goToMain()
        }

        // A blocked area opens the unavailable screen. The startup report registers and activates
        // the app, and the install referrer (or, when it cannot be read, its empty retry result)
        // goes to the server, whose answer either blocks or lets the splash go on.
        viewModel.areaBlockLiveData.observe(this, Observer(SplashLiveDataObserver(this, 0)))
        // Only the first install time is passed; every other argument is null.
        viewModel.loadSplashData(this, null, null, null, null, null, AppUtils.getFirstInstallTime(DqApplication.getApp()), null)
        // The seven values from the referrer callback go to InstallReferrerFetch inside
        // viewModel.launch. The value given to the second block is passed to AdReportTask.
        InstallReferrerUtils.connectInstallReferrer(this) { link, click, begin, instant, clickServer, beginServer, version ->
            viewModel.launch(
                { InstallReferrerFetch(viewModel, this, link, click, begin, instant, clickServer, beginServer, version).run() },
                { AdReportTask(viewModel).run(it) }, {}, false,
            )
        }
    }

    /**
     * The paste task runs only while the stored flag is true, and the flag defaults to true. The
     * flag is written as false right after the task is launched, so later launches and onNewIntent
     * calls skip it.
     */
    fun handleClipboardData(intent: Intent) {
        val clipboardDataState =
            AppHelper.getBooleanValue(ConfigKeys.mmkv, ConfigKeys.clipboardDataKey, true)
        f_2.v("clipboardDataState==", clipboardDataState)
        if (clipboardDataState) {
            lifecycleScope.launch {
                ClipboardPasteTask().run()
            }
            ConfigKeys.mmkv.apply {
                enableAutoKeyExpire(MMKV.ExpireNever)
                encode(ConfigKeys.clipboardDataKey, false)
            }
        }
    }

    /**
     * A new intent sent to a running splash only checks the clipboard again. Its deep link and
     * push extras are not parsed.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        handleClipboardData(intent)
    }

    override fun onResume() {
        super.onResume()
        // This is applied again on each resume, so the transparent, dark-mode status bar comes
        // back after another screen has changed it.
        StatusBarUtil.setTransparentForWindow(this)
        StatusBarUtil.setDarkMode(this)
    }

    /**
     * ColdStartReporter gets its SDK task on every start and its config task on every stop.
     */
    override fun onStart() {
        super.onStart()
        isStarted = true
        ColdStartReporter.initSdkTask()
    }

    override fun onStop() {
        ColdStartReporter.initConfigTask()
        super.onStop()
        isStarted = false
    }

    /**
     * Releases the holder and cancels any countdown started from splashSharePointValue.
     */
    override fun onDestroy() {
        splashHolder?.release()
        super.onDestroy()
        countDownTimer?.cancel()
    }

    override fun showLoadingDialog() {
        binding.loadingLayout.visibility = View.VISIBLE
    }

    /**
     * Swipe-back is turned off, so the splash cannot be dismissed with a gesture.
     */
    override fun swipeBackEnable(): Boolean = false

    /**
     * Called from the skip button, both LiveData observers and a share value that is not positive,
     * so it has to tolerate repeated calls.
     */
    fun goToMain() {
        // Once the view model reports hasLoaded, every call returns here, before any locale work
        // is done.
        if (viewModel.hasLoaded) {
            AppHelper.logInfoTagged("areaBlockLiveData===111")
            return
        }
        // When no app language is stored, the saved language_setting entries are removed. If the
        // app locale differs from the system locale, both this activity's resources and the
        // application's resources switch to the system locale.
        if (HttpPrefs.getLanguage() == null) {
            // No language chosen yet: follow the system locale
            val context = AppHelper.application
            if (context != null) {
                StatusBarUtil.systemLocale = LanguageUtils.getSystemLocale(this)
                getSharedPreferences("language_setting", MODE_PRIVATE)
                    .edit()
                    .remove("key_language")
                    .remove("key_country")
                    .apply()
                if (!LanguageUtils.isSameLocale(
                        LanguageUtils.getSystemLocale(context),
                        LanguageUtils.getAppLocale(this),
                    )
                ) {
                    LanguageUtils.updateLocale(resources, LanguageUtils.getSystemLocale(context))
                    LanguageUtils.refreshLocale(this)
                    // The identity check avoids updating the same Resources twice when the
                    // application context is this object.
                    if ((this as android.content.Context) !== context) {
                        LanguageUtils.updateLocale(context.resources, LanguageUtils.getSystemLocale(context))
                    }
                }
            }
        }
        // Navigation only happens when secondaryConfig holds 0 or 1. With any other value, the
        // call leaves the splash in place.
        if (LanguageUtils.getInstance().secondaryConfig.get() == 0 ||
            LanguageUtils.getInstance().secondaryConfig.get() == 1
        ) {
            // splashShown is checked here and set a few lines below, so this block runs only once
            // for each activity instance.
            if (splashShown.get().not()) {
                ColdStartReporter.initAdsTask()
                StartupTracker.endStep("splash", true)
                AppHelper.logDebugXLog("app===SplashActivity end===${System.currentTimeMillis()}")
                splashShown.set(true)
                f_2.v(
                    "language preference showed=",
                    AppHelper.getBooleanValue(
                        ConfigKeys.mmkv,
                        ConfigKeys.languagePreferenceKey,
                        false,
                    ),
                )
                AppHelper.logInfoTagged("language preference showed channal=${f_2.D(DqApplication)}")
                // 判断是否是输入语言的地区，且是否设置了语言偏好
                if (AppHelper.getBooleanValue(
                        ConfigKeys.mmkv,
                        ConfigKeys.languagePreferenceKey,
                        false,
                    ) ||
                    AppUtils
                        .getUmengChannel(DqApplication.getApp())
                        .let { it !in RegionUtils.languagePreferChannels }
                ) {
                    startActivity(Intent(this, MainActivity::class.java))
                } else {
                    MediaHelper.openLanguagePrefer(this)
                }
                // The splash finishes in both branches, so pressing back does not return to it.
                finish()
            }
        }
    }

    companion object {
        const val NO_FLAGS = 0
    }
}
