/*
 * Gives activities a common base that inflates their ViewBinding by reflection, sets up
 * swipe-to-finish, status bar layout and screen density scaling, and closes itself on certain
 * broadcast events. onCreate builds the swipe helper before super.onCreate, then registers back
 * handling, inflates the binding and finally calls the subclass's initData, so binding is ready
 * inside initData. A back press and a completed swipe both finish the activity through
 * mSwipeBackHelper, each with its own animation pair. getResources rescales density on every
 * main-thread call unless cancelAdapt is set.
 */
package com.nornelix.base.base

import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.Looper
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import android.view.WindowInsetsController
import androidx.core.view.WindowCompat
import app.input.NumberUtil
import cn.bingoogolapple.swipebacklayout.BGASwipeBackLayout
import com.nornelix.base.BaseApplication
import com.hugewaves.vidiwave.R
import app.listener.ClickListener2
import app.logging2.AppHelper
import app.support2.AppUtils
import app.support2.DeviceInfo
import app.support2.LiveEventBus2
import app.support2.ViewBindingInflater
import app.device.DeviceUtils
import app.util2.MediaHelper
import androidx.viewbinding.ViewBinding
import app.swipeback.SwipeBackHelper
import app.swipeback.SwipeBackListener
import me.jessyan.autosize.AutoSizeCompat
import me.jessyan.autosize.AutoSizeConfig
import java.lang.reflect.InvocationTargetException

abstract class BaseActivity<VB : ViewBinding> : AppCompatActivity(), SwipeBackListener {
    lateinit var binding: VB

    /**
     * Names of the event bus channels observed in onCreate; they are instance fields, so every
     * subclass listens on the same three names.
     */
    val HOME_REWARDS: String = "home_rewards"
    val HOME_SPORTS: String = "home_sports"
    val LOG_OUT_HOME_MINE: String = "lou_out_and_show_home_mine"

    abstract fun initData()
    /**
     * When true, getResources returns plain resources with no density conversion.
     */
    var cancelAdapt: Boolean = false

    /**
     * Assigned in initSwipeBackFinish before super.onCreate, so onBackPressed and the swipe
     * callbacks can read it from then on.
     */
    lateinit var mSwipeBackHelper: SwipeBackHelper

    override fun attachBaseContext(newBase: Context?) {
        // Every resource lookup then goes through the context returned by
        // AppHelper.createLocalizedContext.
        super.attachBaseContext(AppHelper.createLocalizedContext(newBase))
    }

    override fun onBackPressed() {
        // A back press during a running swipe is ignored so it does not compete with the swipe's
        // own finish.
        if (mSwipeBackHelper.swipeBackLayout?.isSliding() == true) {
            return
        }
        val activity = mSwipeBackHelper.activity
        MediaHelper.hideSoftInput(this)
        activity.finish()
        activity.overridePendingTransition(
            R.anim.bga_sbl_activity_backward_enter,
            R.anim.bga_sbl_activity_backward_exit
        )
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        // API 28-29：为 SavedStateRegistry 中的 Bundle 设置 classLoader
        if (savedInstanceState != null) {
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.Q || Build.VERSION.SDK_INT == Build.VERSION_CODES.P) {
                savedInstanceState.classLoader = javaClass.classLoader
                // Nested bundles under this saved-state key get the class loader too, so the app's
                // own Parcelable classes can be read back.
                val bundle = savedInstanceState.getBundle("androidx.lifecycle.BundlableSavedStateRegistry.key")
                if (bundle != null) {
                    for (key in bundle.keySet() ?: emptySet()) {
                        (bundle.get(key) as? Bundle)?.classLoader = javaClass.classLoader
                    }
                }
            }
        }

        // Unless a subclass keeps the status bar, content is laid out beneath a transparent status
        // bar.
        if (!isShowStatusBar()) {
            val window = window
            window.decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            window.statusBarColor =
                Color.TRANSPARENT // 透明
        }
        val umengChannel: String? = AppUtils.getMetaDataString(this, "UMENG_CHANNEL")
        // Same fullscreen layout, plus the light status bar flag, only when the manifest channel
        // meta-data equals this exact string.
        if (!isShowStatusBar() && umengChannel == "Tiger") {
            DeviceUtils.detectOsType(this)
            val window = window
            window.decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                        View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            window.statusBarColor =
                Color.TRANSPARENT // 透明
        }

        // Must run before super.onCreate so the swipe layout is attached and mSwipeBackHelper
        // exists before any back event arrives.
        initSwipeBackFinish()
        super.onCreate(savedInstanceState)
        // 创建并注册 OnBackPressedCallback
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // Calls the overridden onBackPressed above, which finishes directly and never
                // reaches the platform default.
                onBackPressed()
            }
        })
        if (Build.VERSION.SDK_INT >= 35) {
            // Transparent status bar and the default scrim on the navigation bar, each following
            // the system's dark mode.
            enableEdgeToEdge()
            // Runs after enableEdgeToEdge, so the status bar icons are set to the light-bar
            // appearance whatever the system theme.
            setStatusBarLight()
        }


        setLayout()
        // Called only after setContentView, so subclasses can use binding here.
        initData()

        // 使用LiveEventBus监听事件，当前页面不是主页面时关闭
        LiveEventBus2
            .channel(HOME_REWARDS)
            .observe(this) {
                // Only the activity stored as the application's main activity stays open; every
                // other instance finishes when any of the three channels fires.
                if (BaseApplication.instance.mainActivity != this) {
                    finish()
                }
            }
        LiveEventBus2
            .channel(HOME_SPORTS)
            .observe(this) {
                if (BaseApplication.instance.mainActivity != this) {
                    finish()
                }
            }

        LiveEventBus2
            .channel(LOG_OUT_HOME_MINE)
            .observe(this) {
                if (BaseApplication.instance.mainActivity != this) {
                    finish()
                }
            }


    }

    open fun isShowStatusBar(): Boolean {
        return false
    }
    /**
     * Only on API 35 and above, each view's top padding becomes the status bar inset height, e.g.
     * a 24dp bar gives top padding 24dp while left, right and bottom padding stay unchanged. Each
     * call replaces the view's earlier inset listener, and the insets are returned unconsumed so
     * child views still receive them.
     */
    fun applyStatusBarPadding(vararg views: View) {
        if (Build.VERSION.SDK_INT >= 35) {
            for (view in views) {
                ViewCompat.setOnApplyWindowInsetsListener(view) { v, insets ->
                    val statusBarTop = insets.getInsets(WindowInsetsCompat.Type.statusBars()).top
                    if (statusBarTop > 0) {
                        v.setPadding(v.paddingLeft, statusBarTop, v.paddingRight, v.paddingBottom)
                    }
                    insets
                }
            }
        }
    }

    /**
     * 恢复实例时处理异常
     */
    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        try {
            // Any failure while restoring is printed and swallowed, so the activity carries on
            // with whatever state was restored before the error.
            super.onRestoreInstanceState(savedInstanceState)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun setStatusBarLight() {
        WindowCompat.setDecorFitsSystemWindows(window, false)
        // Light status bar appearance means dark icons; the API 30 call below sets the same flag
        // directly on the decor view's controller.
        WindowInsetsControllerCompat(window, window.decorView).isAppearanceLightStatusBars = true
        if (Build.VERSION.SDK_INT >= 30) {
            window.decorView.windowInsetsController?.apply {
                setSystemBarsAppearance(
                    WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS,
                    WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS
                )
            }
        }
    }

    private fun setLayout() {
        try {
            // The cast is unchecked, so a binding class that does not match VB only fails when
            // binding is used.
            binding = ViewBindingInflater.inflate(javaClass, LayoutInflater.from(this)) as VB
            setContentView(binding.root)
        } catch (error: Throwable) {
            // A reflective call wraps the real error, so it is unwrapped to the target exception,
            // falling back to the cause and then to the error itself.
            val throwable = if (error is InvocationTargetException) {
                error.targetException ?: error.cause ?: error
            } else {
                error.cause ?: error
            }
            AppHelper.logCrash(throwable)
            // The crash is logged first, then rethrown with the activity class name so the failing
            // screen can be identified.
            throw IllegalStateException(
                "viewBinding is error for [${javaClass.name}]: ${throwable.message ?: throwable::class.java.simpleName}",
                throwable
            )
        }
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // Only the first touch of a gesture is checked; the event is always passed on to super
        // afterwards.
        if (ev.action == MotionEvent.ACTION_DOWN) { // 获得当前获得焦点的View
            val currentFocus = currentFocus
            if (NumberUtil.isTouchOutsideView(currentFocus, ev)) {
                if (currentFocus != null) {
                    NumberUtil.hideKeyboard(currentFocus)
                }
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    open fun swipeBackEnable(): Boolean {
        return true
    }

    override fun isSupportSwipeBack(): Boolean {
        return swipeBackEnable()
    }

    private fun initSwipeBackFinish() {
        val swipeBackHelper = SwipeBackHelper()
        swipeBackHelper.activity = this
        swipeBackHelper.listener = this
        // The helper is always created, but the layout is created only when swipe back is
        // supported; the setters below use safe calls and do nothing without it.
        if (isSupportSwipeBack()) {
            val swipeBackLayout = BGASwipeBackLayout(this)
            swipeBackHelper.swipeBackLayout = swipeBackLayout
            swipeBackLayout.attachToActivity(this)
            swipeBackLayout.setPanelSlideListener(ClickListener2(swipeBackHelper, 20))
        }
        mSwipeBackHelper = swipeBackHelper

        // 是否支持滑动返回
        mSwipeBackHelper.swipeBackLayout?.setSwipeBackEnable(true)
        // 是否只能左侧滑动返回
        mSwipeBackHelper.swipeBackLayout?.setIsOnlyTrackingLeftEdge(true)
        // 是否是微信滑动返回样式
        mSwipeBackHelper.swipeBackLayout?.setIsWeChatStyle(true)
        // 是否显示滑动返回的阴影效果
        mSwipeBackHelper.swipeBackLayout?.setIsNeedShowShadow(true)
        // 是否显示阴影渐变效果
        mSwipeBackHelper.swipeBackLayout?.setIsShadowAlphaGradient(true)
        // 滑动返回的阈值
        mSwipeBackHelper.swipeBackLayout?.setSwipeBackThreshold(0.3f)
        // 导航栏是否覆盖内容
        mSwipeBackHelper.swipeBackLayout?.setIsNavigationBarOverlap(false)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Runs after super so the locale is synced again once the new configuration has been
        // applied.
        AppHelper.syncLocale(this)
    }

    override fun getResources(): Resources {
        if (cancelAdapt) {
            return super.getResources()
        }
        // Density is only converted on the main thread; other threads get the resources as they
        // are.
        if (Looper.getMainLooper().thread == Thread.currentThread()) {
            // For example, a 1080 by 2340 screen gives isPortrait true and, on a phone, a 375
            // design width; a tablet uses 528.
            val isPortrait =
                AutoSizeConfig.getInstance().screenWidth < AutoSizeConfig.getInstance().screenHeight
            val designWidth = if (DeviceInfo.isTablet(this)) 528f
            else 375f
            AutoSizeCompat.autoConvertDensity(super.getResources(), designWidth, isPortrait)
        }
        return super.getResources()
    }

    override fun onSwipeBackLayoutSlide(slideOffset: Float) {
        // 滑动返回调用
    }

    override fun onSwipeBackLayoutCancel() {
        // 滑动返回调用
    }

    /**
     * Mirrors onBackPressed but uses the swipe animations, since the page has already slid off
     * screen.
     */
    override fun onSwipeBackLayoutExecuted() {
        // 滑动返回调用
        val activity = mSwipeBackHelper.activity
        MediaHelper.hideSoftInput(this)
        activity.finish()
        activity.overridePendingTransition(
            R.anim.bga_sbl_activity_swipeback_enter,
            R.anim.bga_sbl_activity_swipeback_exit
        )
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // Runs for every touch the views leave unhandled, before default handling.
        NumberUtil.handleActivityTouch(this)
        return super.onTouchEvent(event)
    }
}
