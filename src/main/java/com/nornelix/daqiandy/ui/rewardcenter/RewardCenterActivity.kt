/*
 * Hosts the reward centre web page in a WebView and ties it to RewardCenterViewModel. initData
 * takes the page URL from the intent or the config store, sets up the WebView, attaches the
 * JavaScript bridge and then subscribes to four view model streams, each forwarded to a
 * RewardCenterActionHandler with its own index. A task_id carried by an intent is submitted
 * through the view model on resume or on a new intent. The share flow comes back through
 * onActivityResult, where the app-wide share state is read and reset; notificationsEnabled and
 * shareText are public fields that other code can read.
 */
package com.nornelix.daqiandy.ui.rewardcenter

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.webkit.WebSettings
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelLazy
import app.analytics.EventTracker
import app.binding.ActivityRewardCenterBinding
import app.dispatch.AppHelpers
import app.logging2.AppHelper
import com.google.firebase.analytics.FirebaseAnalytics
import com.nornelix.base.base.BaseMvvmActivity
import com.nornelix.daqiandy.app.ApplicationLifecycleController
import com.nornelix.daqiandy.config.ConfigKeys
import com.nornelix.daqiandy.log.LogEventManager
import com.nornelix.daqiandy.ui.game.LoadUrlWebViewClient
import com.nornelix.daqiandy.ui.game.SwitchedWebChromeClient
import com.hugewaves.vidiwave.R
import com.mbridge.msdk.advanced.signal.ParamHelpers
import tracking.AnalyticsBundleBuilder
import tracking.AnalyticsProvider

@SuppressLint("AddJavascriptInterface")
class RewardCenterActivity :
    BaseMvvmActivity<ActivityRewardCenterBinding, RewardCenterViewModel>() {

    /**
     * Resolves the view model lazily against this activity's store and default factory, so it is
     * created on the first read of viewModel and survives configuration changes.
     */
    private val viewModelLazy = ViewModelLazy(
        RewardCenterViewModel::class,
        { viewModelStore },
        { defaultViewModelProviderFactory },
        { defaultViewModelCreationExtras }
    )

    /**
     * Share kinds passed to prepareShareText; any value other than these three takes the final
     * branch.
     */
    val shareTypeA = 1
    val shareTypeB = 2
    val shareTypeC = 3

    var notificationsEnabled = true

    var shareText: String? = null

    /**
     * Every branch builds the same text: the shared string resource, a space and the current
     * task's URL. With no rewardTask the text ends in the word null, e.g. "<share text> null".
     */
    fun prepareShareText(shareType: Int) {
        val shareTitle =
            if (shareType == shareTypeA) {
                this.getString(R.string.reward_center_share) + " " + viewModel.rewardTask?.url
            } else if (shareType == shareTypeC) {
                this.getString(R.string.reward_center_share) + " " + viewModel.rewardTask?.url
            } else {
                this.getString(R.string.reward_center_share) + " " + viewModel.rewardTask?.url
            }
        shareText = shareTitle
    }

    override fun initData() {
        // A notification_id extra means the screen was opened from the notification bar, so the
        // click is logged with the same parameters both to Firebase Analytics and to the app's own
        // event log.
        val notificationId = intent.getStringExtra("notification_id")
        if (notificationId != null) {
            val params = ParamHelpers.paramOf("notification_id", notificationId).bundle
            AnalyticsProvider.getAnalytics().logEvent("notification_bar_click", params)
            AppHelpers.logEvent(params, LogEventManager.instance, "notification_bar_click")
        }

        // Reports the visit together with the caller's inputHome flag, which is false when the
        // extra is absent.
        EventTracker.reportRewardsCenter(
            1,
            intent.getBooleanExtra("inputHome", false),
        )

        // 如果没有传入url，则从配置中获取
        var url = intent.getStringExtra("url")
        // An absent or empty url extra falls back to the configured value. If no non-empty value
        // is configured, the configs are fetched and url keeps its null or empty value.
        if (url.isNullOrEmpty()) {
            val configItem = ConfigKeys.getConfigItem()
            val refUrl = configItem?.value
            if (configItem != null && refUrl != null && refUrl.isNotEmpty()) {
                url = configItem.value
            } else {
                viewModel.loadFetchConfigs()
            }
        }

        val manager = NotificationManagerCompat.from(this)
        // Read here and read again on every onResume, because the user can change notification
        // permission in system settings while away.
        notificationsEnabled = manager.areNotificationsEnabled()

        // 让WebView支持JavaScript脚本
        binding.wvWebView.settings.javaScriptEnabled = true
        // 设置是否允许页面弹出窗口（包括JavaScript弹出的窗口） 默认是不允许的
        binding.wvWebView.settings.javaScriptCanOpenWindowsAutomatically = true
        // 确保可以播放插件（视频）
        binding.wvWebView.settings.pluginState = WebSettings.PluginState.ON
        // 允许访问文件
        binding.wvWebView.settings.allowFileAccess = true
        // 将页面缩放到适合WebView大小
        binding.wvWebView.settings.loadWithOverviewMode = true
        // 使用宽视口（支持 viewport 标签）
        binding.wvWebView.settings.useWideViewPort = true
        binding.wvWebView.settings.cacheMode = WebSettings.LOAD_NO_CACHE
        binding.wvWebView.settings.cacheMode = WebSettings.LOAD_DEFAULT;
        // Entrance type 2 goes to both the WebView client and the chrome client; the skip screen
        // passes 3.
        val loadUrlWebViewClient = LoadUrlWebViewClient(entranceType = 2)
        // 给WebView设置客户端的代理
        binding.wvWebView.webChromeClient =
            SwitchedWebChromeClient(this, 2)
        // 给WebView设置客户端的代理
        binding.wvWebView.webViewClient = loadUrlWebViewClient
        // 混合内容使用兼容模式
        var webSettings = binding.wvWebView.settings;
        webSettings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE;
        // 设置Html页面的字符集编码
        binding.wvWebView.settings.defaultTextEncodingName = "UTF-8"
        // 设置JavaScript的连接桥梁
        binding.wvWebView.addJavascriptInterface(
            RewardCenterJsInterface(
                this,
                this
            ), "androidClilent"
        )
        // Colour 0 is fully transparent, so whatever lies behind the WebView in the layout shows
        // through.
        binding.wvWebView.setBackgroundColor(0)
        // Only a null url skips loading. It is null when the intent had no url extra and no config
        // value was found.
        if (url != null) {
            binding.wvWebView.loadUrl(url)
        }


        // Each emission builds a fresh RewardCenterActionHandler with this activity and an index
        // from 0 to 3 that tells which stream the value came from: library data, task success,
        // task list or task failure.
        viewModel.libraryData.observe(this, Observer<Any?> { RewardCenterActionHandler(this, 0)(it) })

        viewModel.taskSuccessEvent.observe(this, Observer { RewardCenterActionHandler(this, 1)(it) })

        viewModel.taskListData.observe(this, Observer { list -> RewardCenterActionHandler(this, 2)(list) })

        viewModel.taskFailEvent.observe(this, Observer { RewardCenterActionHandler(this, 3)(it) })
    }

    override fun onResume() {
        super.onResume()
        // handleTaskIntent runs on every resume, but it removes task_id after submitting, so the
        // launch intent's task is submitted only once.
        notificationsEnabled = NotificationManagerCompat.from(this).areNotificationsEnabled()
        handleTaskIntent(intent)
    }

    override fun onBackPressed() {
        // Back first steps through the WebView's own history and finishes the activity only when
        // there is no earlier page.
        if (binding.wvWebView.canGoBack()) {
            binding.wvWebView.goBack(); //返回上一页面
            return
        }
        super.onBackPressed()
    }

    /**
     * Submits the task named by a task_id extra, then strips that extra from the intent so later
     * calls with the same intent do not submit it again. An intent without task_id is only logged.
     */
    fun handleTaskIntent(intent: Intent) {
        val taskId = intent.getStringExtra("task_id")
        AppHelper.logInfoTagged("taskId==" + taskId + " ")
        if (taskId != null) {
            viewModel.submitTask(this, taskId)
            intent.removeExtra("task_id")
        }
    }

    override fun onNewIntent(intent: Intent) {
        // setIntent is not called, so the new intent is handled here directly while onResume keeps
        // reading the original launch intent.
        super.onNewIntent(intent)
        handleTaskIntent(intent)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Handles only request code 1069. A share state of 2 is logged as the invite_channel_left
        // event. The state is then reset to 0 whatever its value, and the result code is only
        // logged, with codes other than OK and CANCELED ignored.
        if (requestCode == 1069) {
            val take = ApplicationLifecycleController.instance.shareState.get()
            if (take == 2) {
                AppHelper.logDebugXLogPair("Share Show", "log log ")
                val builder = AnalyticsBundleBuilder()
                val analytics: FirebaseAnalytics = AnalyticsProvider.getAnalytics()
                val params = builder.bundle
                analytics.logEvent("invite_channel_left", params)
                AppHelpers.logEvent(params, LogEventManager.instance, "invite_channel_left")
            }
            ApplicationLifecycleController.instance.shareState.set(0)
            when (resultCode) {
                Activity.RESULT_OK -> {
                    AppHelper.logDebugXLogPair("Share Show", "User shared content successfully!")
                }

                Activity.RESULT_CANCELED -> {
                    AppHelper.logDebugXLogPair("Share Show", "User shared content canceled!")
                }
            }
        }
    }

    /**
     * Backed by viewModelLazy, so the first read creates the view model.
     */
    override val viewModel: RewardCenterViewModel  get() = viewModelLazy.value

    companion object {
        /** Read by the page's handlers (RewardCenterActionHandler, JsResultCallback type 1) before they touch it. */
        const val initialCode = 0
    }
}
