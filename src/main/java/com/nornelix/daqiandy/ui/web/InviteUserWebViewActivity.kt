/*
 * Hosts an invite web page in a WebView that shows an error view with a retry button instead of
 * loading an empty address or one that ServerUrlCache's current server does not accept. loadPage
 * is the only place that loads a page: it checks the address, records it in currentUrl, resets
 * urlLoaded, hides the error view, then loads; loadUrl reloads currentUrl through the same path.
 * initData logs a notification click when the intent carries notification_id, sets up the WebView
 * and the "androidClilent" bridge, starts a view model task and observes the view model's results.
 * Storage permission results with request code 7 either open the gallery or answer the page's
 * pending filePathCallback with null.
 */
package com.nornelix.daqiandy.ui.web

import kotlin.jvm.internal.Ref

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.webkit.WebSettings
import androidx.camera.lifecycle.ImagePicker
import androidx.camera.lifecycle.GlideImageEngine
import androidx.core.content.ContextCompat
import androidx.core.net.toUri
import androidx.lifecycle.ViewModelLazy
import com.google.firebase.analytics.FirebaseAnalytics
import com.nornelix.base.base.BaseMvvmActivity
import com.nornelix.daqiandy.app.ApplicationLifecycleController
import com.nornelix.daqiandy.config.ServerUrlCache
import com.nornelix.daqiandy.log.LogEventManager
import com.nornelix.daqiandy.ui.game.MultiWebViewClient
import com.nornelix.daqiandy.ui.game.SwitchedWebChromeClient
import com.nornelix.daqiandy.ui.language.frg.CallbackDispatcher as SelectorCallback
import com.nornelix.daqiandy.ui.sportlive.fragment.FunctionObserverWrapper
import com.nornelix.daqiandy.utils.CommonUtils
import com.nornelix.daqiandy.widgets.ConfirmDialogFragment
import com.hugewaves.vidiwave.R
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import app.view.hooks.installSafeClick
import app.binding.ActivityWebViewBinding
import delegates.ResultDelegate
import app.dispatch.AppHelpers.logEvent as reportEvent
import logging.LogUtil.log
import logging.logWithTag
import permissions.dispatcher.PermissionUtils
import app.util3.AppHelpers
import tracking.AnalyticsBundleBuilder as EventParams
import tracking.AnalyticsProvider.getFirebaseAnalytics
import java.util.Locale

/**
 * 邀请用户WebView页面
 * 
 * 注意：传入 url_key 时，只有在URL参数中包含 nav=1 时才显示标题栏
 */
class InviteUserWebViewActivity :
    BaseMvvmActivity<ActivityWebViewBinding, InviteUserViewModel>() {

    var webTitle: String? = null
    /**
     * The last address accepted by loadPage. It is not changed when an address is rejected.
     */
    var currentUrl: String? = null
    /**
     * Reset to false each time loadPage starts a load.
     */
    var urlLoaded = false
    private val viewModelDelegate =
        ViewModelLazy(
            InviteUserViewModel::class,
            { viewModelStore },
            { defaultViewModelProviderFactory },
            { defaultViewModelCreationExtras }
        )
    /**
     * Assigned at the start of initData; reading imagePicker before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var cameraHelper: ImagePicker

    /** The picker that the web page's file input opens from Android 13 on. */
    val imagePicker: ImagePicker get() = cameraHelper

    override fun initData() {
        cameraHelper = ImagePicker(this, this, 8)

        // 处理推送通知点击事件
        val notificationId = intent.getStringExtra("notification_id")
        // Logged only when the extra is present, with the same bundle and event name sent to both
        // Firebase and LogEventManager.
        notificationId?.let {
            val msgClickEventParams =
                com.mbridge.msdk.advanced.signal.ParamHelpers.paramOf("notification_id", notificationId).bundle
            getFirebaseAnalytics().logEvent("notification_bar_click", msgClickEventParams)
            reportEvent(msgClickEventParams, LogEventManager.instance, "notification_bar_click")
        }

        // The back button and the error view's retry text each get their own
        // InviteUserResultHandler, told apart by the index.
        installSafeClick(InviteUserResultHandler(this, 0), binding.ivBack)
        installSafeClick(InviteUserResultHandler(this, 1), binding.layoutErrorView.tvTry)
        // The same theme color is applied to the root and the WebView, so the area behind the page
        // matches the theme before any content draws.
        val color = ContextCompat.getColor(this, R.color.theme_color)
        binding.root.setBackgroundColor(color)
        binding.wvWebView.setBackgroundColor(color)
        webTitle = intent.getStringExtra("web_title")
        var url: String? = intent.getStringExtra("url_key")
        if (url != null) {
            val urlTemp = url.lowercase(Locale.ROOT)
            log("urlTemp==$urlTemp")
            val uri = urlTemp.toUri()
            // The title bar is hidden unless the lowercased nav parameter equals "1". For example,
            // "?Nav=1" keeps the bar and "?nav=2" hides it.
            if (uri.getQueryParameter("nav") != "1") {
                binding.llTitle.visibility = View.GONE
            }
        }
        if (TextUtils.isEmpty(webTitle)) {
            try {
                // A failure while reading the data URI is printed and leaves webTitle unchanged.
                webTitle = intent.data?.getQueryParameter("title")
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        if (!TextUtils.isEmpty(webTitle)) {
            binding.tvWebTitle.text = webTitle
        }
        binding.wvWebView.settings?.let { webSettings ->
            webSettings.javaScriptEnabled = true
            webSettings.javaScriptCanOpenWindowsAutomatically = true
            webSettings.pluginState = WebSettings.PluginState.ON
            // File access is turned off here, unlike in AiSwapFaceWebViewActivity.
            webSettings.allowFileAccess = false
            webSettings.loadWithOverviewMode = true
            webSettings.useWideViewPort = true

            webSettings.cacheMode = WebSettings.LOAD_NO_CACHE
//开启缓存功能
            webSettings.cacheMode = WebSettings.LOAD_DEFAULT
            // MultiWebViewClient receives this activity, while the chrome client is
            // SwitchedWebChromeClient with a different index from the other web page.
            val wvClient = MultiWebViewClient(this, 3)
            binding.wvWebView.webChromeClient = SwitchedWebChromeClient(this, 7)
            binding.wvWebView.webViewClient = wvClient
            // 设置WebView混合内容模式为兼容模式
            webSettings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        }
        if (TextUtils.isEmpty(url)) {
            try {
                // This falls back to the data URI's "url" parameter only when url_key is missing
                // or empty.
                url = intent.data?.getQueryParameter("url")
            } catch (exception: Exception) {
                exception.printStackTrace()
            }
        }
        
        // 检查URL是否为空，如果为空显示错误页面
        if (TextUtils.isEmpty(url)) {
            showErrorPage()
        } else {
            // TextUtils.isEmpty returns false only for a non-null, non-empty string, so url!!
            // cannot throw in this branch.
            loadPage(url!!)
        }
        binding.wvWebView.settings.defaultTextEncodingName = "UTF-8"

        // The page's JavaScript must call this exact name, spelling included.
        binding.wvWebView.addJavascriptInterface(InviteUserJsBridge(this, this), "androidClilent")

                // Starts view model work with separate objects for the task body, error handling
                // and completion.
                viewModel.launch(
            InviteUserLaunchBlock(viewModel, null),
            InviteUserLaunchError(2, null),
            InviteUserLaunchComplete(1, null)
        )

        // Results are delivered only while this activity's lifecycle is at least started.
        viewModel.resultLiveData.observe(
            this,
            FunctionObserverWrapper(InviteUserResultHandler(this, 2), 10)
        )

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 分享页面返回
        if (requestCode == 1069) {
            // The event is logged with an empty bundle, and only when the shared share state is 2.
            if (ApplicationLifecycleController.instance.shareState.get() == 2) {
                logWithTag("Share Show", "log log ")
                val params = EventParams()
                val analytics: FirebaseAnalytics = getFirebaseAnalytics()
                analytics.logEvent("invite_channel_left", params.bundle)
                reportEvent(params.bundle, LogEventManager.instance, "invite_channel_left")
            }
            // The state is reset whatever the result code, so a later return will not log the
            // event again.
            ApplicationLifecycleController.instance.shareState.set(0)
            when (resultCode) {
                Activity.RESULT_OK -> logWithTag("Share Show", "User shared content successfully!")
                Activity.RESULT_CANCELED -> logWithTag("Share Show", "User shared content canceled!")
            }
        }
    }

    override fun onBackPressed() {
        // Back goes through the WebView's history before closing the activity.
        if (binding.wvWebView != null && binding.wvWebView.canGoBack()) {
            binding.wvWebView.goBack()
        } else {
            super.onBackPressed()
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // This page uses request codes 6 and 7. Other codes are left to super.
        when (requestCode) {
            6 -> handleWritePermissionResult(grantResults)
            7 -> handleStoragePermissionResult(grantResults)
        }
    }

    private fun handleWritePermissionResult(grantResults: IntArray) {
        // The result is discarded, so nothing follows from this permission.
        PermissionUtils.verifyPermissions(*grantResults)
    }

    private fun handleStoragePermissionResult(grantResults: IntArray) {
        // The pending filePathCallback stays in place so the picker's result can answer it.
        if (PermissionUtils.verifyPermissions(*grantResults)) {
            openImagePicker()
            return
        }

        // 权限被永久拒绝，显示设置引导
        if (!PermissionUtils.shouldShowRequestPermissionRationale(
                this,
                *PermissionGroups.STORAGE_PERMISSIONS_ALT
            )
        ) {
            // A single flag shared by the confirm, cancel and dismiss listeners; it starts as
            // false.
            val dialogState = Ref.BooleanRef()
            val dialog = ConfirmDialogFragment()
            dialog.showDialog(
                supportFragmentManager,
                getString(R.string.permission_tip8_1),
                InviteUserPermissionDialogListener(this, dialogState, 0),
                InviteUserPermissionDialogListener(this, dialogState, 1),
                confirmText = getString(R.string.permission_setting)
            )
            dialog.dismissCallback =
                InviteUserPermissionDialogListener(dialogState, this, 2)
            return
        }

        // 权限被拒绝，取消文件选择
        AppHelpers.showToastIfNotEmpty(this, getString(R.string.permission_denied))
        // Null cancels the page's file request, and clearing the field stops a second answer.
        viewModel.filePathCallback?.onReceiveValue(null)
        viewModel.filePathCallback = null
    }

    override val viewModel: InviteUserViewModel  get() = viewModelDelegate.value

    // 带原生桥的页面只打开本线路的网页
    fun loadPage(url: String) {
        // A rejected address shows the error page and leaves currentUrl as it was. If initData
        // rejects the first address, currentUrl stays null and loadUrl does nothing.
        if (!ServerUrlCache.getCurrentServer().isOwnPage(url)) {
            showErrorPage()
            return
        }
        // The state is recorded and the error view hidden before loading, so a retry after an
        // error shows the WebView again.
        currentUrl = url
        urlLoaded = false
        binding.layoutErrorView.root.visibility = View.GONE
        binding.wvWebView.loadUrl(url)
    }

    /** Loads the current page again, e.g. once the user has logged in. */
    fun loadUrl() {
        // Goes through loadPage, so the server check runs again on every reload.
        currentUrl?.let { loadPage(it) }
    }

    fun showErrorPage() {
        // The progress bar is hidden along with showing the error view, so the two are never both
        // visible.
        binding.pbSubTitleProgressBar?.visibility = View.GONE
        binding.layoutErrorView.root.visibility = View.VISIBLE
    }

    // 打开相册
    fun openImagePicker() {
                val request = PictureSelector.create(this).openGallery(SelectMimeType.ofImage())
        // The number of images that can be picked comes from viewModel.maxSelection, the camera
        // entry is hidden, and the result goes to the view model through ResultDelegate.
        request.setMaxSelectNum(viewModel.maxSelection)
        request.isDisplayCamera(false)
        request.setImageEngine(GlideImageEngine(21))
        request.setCropEngine(SelectorCallback(this, 20))
        request.forResult(ResultDelegate(viewModel, 27))
    }
}
