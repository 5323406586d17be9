/*
 * General web screen whose page address comes from the "url_key" extra or from the "url" query of
 * the launching URI, and which only loads pages that the current server counts as its own.
 * onCreate reads the "toptab" query before the base class runs, and initData wires analytics, the
 * title bar, the WebView settings, the clients and the JavaScript bridge, then loads the page or
 * shows the error view. Permission results feed the calendar reminder and the page's file chooser.
 * Full-screen video goes through customView and hideCustomView, and pause and resume call optional
 * JavaScript hooks on the page.
 */
package com.nornelix.daqiandy.ui.web

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import tracking.AnalyticsBundleBuilder
import tracking.AnalyticsProvider
import app.binding.ActivityWebViewBinding
import app.logging2.AppHelper
import app.util3.AppHelpers
import app.view.hooks.installSafeClick
import com.nornelix.base.base.BaseMvvmActivity
import com.nornelix.daqiandy.app.ApplicationLifecycleController
import com.nornelix.daqiandy.bean.RemindBean
import com.nornelix.daqiandy.config.ServerUrlCache
import com.nornelix.daqiandy.log.LogEventManager
import com.nornelix.daqiandy.ui.game.MultiWebViewClient
import com.nornelix.daqiandy.ui.game.SwitchedWebChromeClient
import com.nornelix.daqiandy.ui.language.frg.CallbackDispatcher
import com.nornelix.daqiandy.ui.login.fragment.email.LayoutChangeListener
import com.nornelix.daqiandy.ui.vip.VipPageCallbacks
import com.nornelix.daqiandy.utils.AppUtils
import com.nornelix.daqiandy.utils.SettingsNavigator
import com.nornelix.daqiandy.utils.AppUtils as CalendarReminderUtils
import com.nornelix.daqiandy.utils.ImageSaver
import com.nornelix.daqiandy.widgets.ConfirmDialogFragment
import com.hugewaves.vidiwave.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import permissions.dispatcher.PermissionUtils
import java.util.Locale
import java.util.concurrent.atomic.AtomicBoolean

class WebViewActivity : BaseMvvmActivity<ActivityWebViewBinding, WebViewModel>() {
    override fun initData() {
        // lateinit: set here before anything else in initData, and read later through imagePicker.
        cameraProvider = androidx.camera.lifecycle.ImagePicker(this, this, 8)
        // Each RemindBean is stored in remindBean and written to the calendar at once; it is
        // written again after the calendar permission is granted.
        viewModel.remindEvenLiveDate.observe(this) {
            when (it) {
                is RemindBean -> {
                    remindBean = it
                    addCalendarRemind()
                    AppHelper.logInfoTagged(it.toString())
                }
            }
        }
        imageSaver = ImageSaver(this, 0)

        // 设置关闭按钮点击处理
        binding.ivBack.installSafeClick({ finish()})
        // Retry hides the error view, shows the progress bar and reloads whatever page the WebView
        // last had.
        binding.layoutErrorView.tvTry.installSafeClick({
            binding.layoutErrorView.root.isGone = true
            binding.pbSubTitleProgressBar?.isGone = false
            binding.wvWebView.reload()
        })

        binding.webContentContainer.setBackgroundColor(ContextCompat.getColor(this, R.color.theme_color))
        binding.wvWebView.setBackgroundColor(ContextCompat.getColor(this, R.color.theme_color))

        // A push-notification launch logs "notification_bar_click" with the id to two sinks, both
        // using the same bundle.
        val id = intent.getStringExtra("notification_id")
        if (id!=null){
            val bundle = com.mbridge.msdk.advanced.signal.ParamHelpers.paramOf("notification_id",id).bundle
            AnalyticsProvider.getAnalytics().logEvent("notification_bar_click",bundle)
            app.dispatch.AppHelpers.logEvent(bundle,LogEventManager.instance,"notification_bar_click")
        }

        title = intent.getStringExtra(KEY_TITLE)

        //访问url地址
        var url = intent.getStringExtra("url_key")
        // Defaults when the extras are absent: enterType 1, categoryId 0, fullScreenPortrait
        // false.
        enterType = intent.getIntExtra(KEY_ENTER_TYPE, 1)
        categoryId = intent.getLongExtra(KEY_CATEGORY_ID, 0)
        fullScreenPortrait = intent.getBooleanExtra(KEY_PORTRAIT, false)
        // Lowercasing is only used for inspection; the loaded URL keeps its case. The title bar
        // stays visible only when nav is exactly "1", so "?nav=0" or no nav at all hides it.
        url?.lowercase(Locale.ROOT)?.also {
            AppHelper.logInfoTagged("urlTemp==$it")
            val uri: Uri = Uri.parse(it)
            val nav = uri.getQueryParameter("nav")
            if (nav != "1") {
                binding.llTitle.isVisible = false
            }
        }

        // Falls back to the "title" query of the launching URI; exceptions are printed and the
        // title stays empty.
        if (TextUtils.isEmpty(title)) {
            try {
                val uri = intent.data
                if (uri != null) {
                    title = uri.getQueryParameter("title")
                }
            } catch (exception: Exception) {
                exception.printStackTrace()
            }
        }

        if (!TextUtils.isEmpty(title)) {
            //设置标题
            binding.tvWebTitle.text = title
        }

        binding.wvWebView.settings?.apply {
            javaScriptEnabled = true
            domStorageEnabled=true
            javaScriptCanOpenWindowsAutomatically = true
            javaScriptCanOpenWindowsAutomatically=true
            blockNetworkImage=false
            databaseEnabled=true
            cacheMode=WebSettings.LOAD_DEFAULT
            // File URLs may not read other files or other origins, and with allowFileAccess off
            // below the WebView cannot open file URLs either.
            allowFileAccessFromFileURLs=false
            allowUniversalAccessFromFileURLs=false
            pluginState = WebSettings.PluginState.ON

            allowFileAccess=false
            //设置网页自适应屏幕大小
            loadWithOverviewMode=true
            //设置网页自适应屏幕大小
            useWideViewPort=true

            val content = MultiWebViewClient(this@WebViewActivity, 4)

            binding.wvWebView.apply {
                webChromeClient = SwitchedWebChromeClient(this@WebViewActivity, 9)
                webViewClient =content
            }
            // 启用或者禁用MIX_MODE混合内容
            mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        }

        // Without a "url_key" extra, the "url" query of the launching URI is used; with no URI at
        // all, url stays null and the error view is shown.
        if (TextUtils.isEmpty(url)) {
            try {
                val uri = intent.data
                if (uri != null) {
                    url = uri.getQueryParameter("url")
                } else {
                    url = null
                }
            } catch (exception: Exception) {
                exception.printStackTrace()
            }
        }
        // A non-empty URL can still be refused by loadUrl, which then shows the same error view.
        if (TextUtils.isEmpty(url)){
            showEmptyState()
        }else{
            loadUrl(url!!)
        }

        binding.wvWebView.settings.defaultTextEncodingName = "UTF-8"
        // The bridge receives enterType and categoryId, so it has to be created after they are
        // read from the intent.
        binding.wvWebView.addJavascriptInterface(WebViewJsBridge2(this,this, enterType, categoryId), "androidClilent")
    }

    override fun isShowStatusBar(): Boolean {
        return showStatusBar
    }

    /**
     * Runs before super.onCreate so showStatusBar is already set when the base class's onCreate
     * runs. toptab defaults to true, and "?toptab=false" or "?toptab=0" turns the status bar off
     * (the value is lowercased first).
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        val urlReal = intent.getStringExtra("url_key")
        urlReal?.lowercase(Locale.ROOT)?.also {
           AppHelper.logInfoTagged("urlTemp==$it")
            val uri: Uri = Uri.parse(it)
            showStatusBar = uri.getBooleanQueryParameter("toptab", true)
        }
        super.onCreate(savedInstanceState)
    }
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        when (requestCode) {
            PERMISSION_REMIND -> {
                 // True only when every grant result in the array is granted.
                 val hasPermission = PermissionUtils.verifyPermissions(
                    *grantResults
                )
                 if (hasPermission) {
                     addCalendarRemind()
                 } else {
                     // When no rationale is offered, the dialog points to the app settings;
                     // otherwise the user only gets a toast.
                     if (!PermissionUtils.shouldShowRequestPermissionRationale(this,
                             *PermissionGroups.CALENDAR_PERMISSIONS)) {
                         ConfirmDialogFragment().showDialog(
                             fragmentManager = supportFragmentManager,
                             content = getString(R.string.permission_tip10),
                             cancelListener = VipPageCallbacks(3),
                             confirmListener = TaggedHolder(this, 0),
                             confirmText = getString(R.string.permission_setting)
                        )
                     } else {
                         AppHelpers.showToastIfNotEmpty(this, getString(R.string.permission_denied))
                     }
                 }
            }

            PERMISSION_WRITE_STORAGE -> {
                PermissionUtils.verifyPermissions(
                    *grantResults
                )
            }

            PERMISSION_EMAIL -> {
                val hasPermission = PermissionUtils.verifyPermissions(
                    *grantResults
                )
                if (hasPermission) {
                    // Granted storage access opens the picture selector that answers the page's
                    // pending file request.
                    viewModel.openPictureSelector(this)
                } else {
                    if (!PermissionUtils.shouldShowRequestPermissionRationale(this , *PermissionGroups.STORAGE_PERMISSIONS_SCOPED)) {
                        // Records whether the user went to the settings page, so a dismissal
                        // without that choice can cancel the web page's file request.
                        var toSetting = false

                        val dialog = ConfirmDialogFragment()
                        dialog.showDialog(supportFragmentManager ,
                            content = getString(R.string.permission_tip8_1),
                            confirmListener = {
                                toSetting = true
                                SettingsNavigator.openAppSettings(this@WebViewActivity)
                            },
                            confirmText = getString(R.string.permission_setting),
                            cancelListener = {

                            })
                        dialog.dismissCallback = com.nornelix.daqiandy.widgets.Dismissable {
                            // 未前往设置页时取消文件选择回调
                            if (!toSetting){
                                // Passing null ends the page's pending file chooser with no file,
                                // and clearing the field keeps the callback from being answered
                                // twice.
                                viewModel.filePathCallback?.onReceiveValue(null)
                                viewModel.filePathCallback = null
                            }
                        }
                    } else {
                        // With a rationale available the user is only told of the denial, and the
                        // pending file request is cancelled at once.
                        AppHelpers.showToastIfNotEmpty(this, getString(R.string.permission_denied))
                        viewModel.filePathCallback?.onReceiveValue(null)
                        viewModel.filePathCallback = null
                    }
                }
            }
        }
    }

    /**
     * Full-screen video is closed before super.onDestroy; the layout listener is removed
     * afterwards through binding.root.
     */
    override fun onDestroy() {
        // 确保退出时自动退出横竖屏模式
        hideCustomView()
        super.onDestroy()
        removeLayoutListener(binding.root)
    }

    private val webViewModel by viewModels<WebViewModel>()

    override val viewModel: WebViewModel  get() = webViewModel

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when(requestCode){
            RESULT_SHARE->{
                    // State 2 counts as leaving the invite share flow and is logged as
                    // "invite_channel_left"; the state is reset to 0 whatever it was.
                    if (ApplicationLifecycleController.instance.shareState.get() == 2) {
                        AppHelper.logDebugXLogPair("Share Show", "log log ")
                        val bundle = AnalyticsBundleBuilder().bundle
                        AnalyticsProvider.getAnalytics().logEvent("invite_channel_left" ,bundle)
                        app.dispatch.AppHelpers.logEvent(bundle,LogEventManager.instance,"invite_channel_left")
                    }
                    ApplicationLifecycleController.instance.shareState.set(0)
                    when(resultCode){
                        RESULT_CANCELED -> {
                            AppHelper.logDebugXLogPair("Share Show", "User shared content canceled!")
                        }
                        RESULT_OK->{
                            AppHelper.logDebugXLogPair("Share Show", "User shared content successfully!")
                        }
                    }

            }
            else->{

            }
        }
    }

    /**
     * Back first closes full-screen video, then steps back in the WebView history, and only then
     * leaves the screen.
     */
    override fun onBackPressed() {
        // 先退出全屏视频
        if (customView != null) {
            hideCustomView()
            return
        }
        if (binding.wvWebView != null && binding.wvWebView.canGoBack()) {
            binding.wvWebView.goBack()
            return
        }
        super.onBackPressed()
    }

    override fun onPause() {
        // The page's requestPauseVideo runs only if the page defines it, so pages without the hook
        // are unaffected.
        val js ="""(function(){if(typeof requestPauseVideo==='function'){requestPauseVideo();}})()"""
        binding.wvWebView.evaluateJavascript(js, null)
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        val js ="""(function(){if(typeof requestResumeVideo==='function'){requestResumeVideo();}})()"""
        binding.wvWebView.evaluateJavascript(js, null)
        // resumeScript runs once and is cleared in the evaluation callback, so later resumes do
        // not repeat it.
        resumeScript?.also {resumeScript->
            binding.wvWebView.evaluateJavascript(resumeScript.toString()){
                this.resumeScript=null
            }
        }
    }

    //控制界面切换横屏的
    var originalOrientation: Int = -1

    //自定义界面
    var customView: View? = null
    /**
     * Held only while full-screen video is shown; hideCustomView notifies it and clears it.
     */
    var customViewCallback: WebChromeClient.CustomViewCallback? = null

    var fullScreenPortrait =false

    //加载url，带原生桥的页面只打开本线路的网页
    fun loadUrl(url: String) {
        // A page that is not one of the current server's own gets the error view, and currentUrl
        // keeps its old value.
        if (!ServerUrlCache.getCurrentServer().isOwnPage(url)) {
            showEmptyState()
            return
        }
        currentUrl = url
        isLoading = false
        // 重置错误状态
        binding.layoutErrorView.root.isVisible = false
        // 加载URL
        binding.wvWebView.loadUrl(url)
    }

    /**
     * 退出全屏视频，恢复原来的界面和方向
     */
    fun hideCustomView() {
        // Does nothing when no video is full screen. It puts the normal content back, tells the
        // WebView the custom view is gone, restores the saved orientation, resets it to -1 and
        // shows the system bars.
        val view = customView ?: return
        binding.fullScreenContainer.removeView(view)
        binding.fullScreenContainer.visibility = View.GONE
        binding.llWebContent.visibility = View.VISIBLE
        customView = null
        customViewCallback?.onCustomViewHidden()
        customViewCallback = null
        requestedOrientation = originalOrientation
        originalOrientation = -1
        setImmersiveMode(false)
    }

    /**
     * 当前访问的Url
     */
    var currentUrl: String? = null

    /**
     * 是否正在加载Url
     */
    var isLoading = false
    /**
     * Kept after the first attempt so addCalendarRemind can run again once the calendar permission
     * is granted.
     */
    var remindBean: RemindBean?=null

    /**
     * 把提醒写入系统日历
     */
    fun addCalendarRemind() {
        // A successful write shows a toast and runs RemindSuccessContinuation on the main
        // dispatcher; a failed write shows the share_faile message.
        val remindBean = this.remindBean ?: return
        if (CalendarReminderUtils.addCalendarEvent(this, remindBean.id, remindBean.title, remindBean.startTime)) {
            lifecycleScope.launch(Dispatchers.Main) {
                AppHelpers.showToastIfNotEmpty(this@WebViewActivity, getString(R.string.remind_success))
                RemindSuccessContinuation(this@WebViewActivity).invoke(this)
            }
            return
        }
        AppHelpers.showToastIfNotEmpty(this, getString(R.string.share_faile))
    }

    /**
     * 展示没有数据的视图
     */
    fun showEmptyState() {
        // Hides the progress bar and shows the error layout whose retry button reloads the
        // WebView.
        binding.pbSubTitleProgressBar?.isGone = true
        binding.layoutErrorView.root.isVisible = true
    }
    private var title: String? = null

    /** The page title the chrome client checks before showing the page's own. */
    val webTitle: String? get() = title
    var enterType=1
    var categoryId = 0L
    /**
     * Set from the "toptab" query in onCreate and returned by isShowStatusBar.
     */
    var showStatusBar = true
    lateinit var cameraProvider: androidx.camera.lifecycle.ImagePicker

    /** The picker that the web page's file input opens from Android 13 on. */
    val imagePicker: androidx.camera.lifecycle.ImagePicker get() = cameraProvider
    lateinit var imageSaver: ImageSaver

    /**
     * pendingBitmap and imageFileName are the inputs of saveImage.
     */
    var pendingBitmap: Bitmap? = null // 暂存待保存的图片
    var imageFileName =""
    /**
     * Registered as a field initializer, so the launcher exists before the activity starts, as
     * registerForActivityResult requires; every result goes to CallbackDispatcher.
     */
    val activityResultLauncher =
        registerForActivityResult(
            androidx.activity.result.contract.ActivityResultContracts.RequestMultiplePermissions(),
            androidx.activity.result.ActivityResultCallback { CallbackDispatcher(this, 21).onActivityResult(it) }
        )

    /**
     * true hides the status and navigation bars and lets a swipe show them briefly; false shows
     * them again.
     */
    fun setImmersiveMode(immersive: Boolean) {
        val insetsController =
            WindowInsetsControllerCompat(window, window.decorView)
        if (immersive) {
            // 隐藏状态栏和导航栏，实现全屏沉浸效果
            insetsController.hide(WindowInsetsCompat.Type.systemBars())
            insetsController.systemBarsBehavior =
                WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
            return
        }
        insetsController.show(WindowInsetsCompat.Type.systemBars())
    }

    companion object {
        /** Read by the purchase page's order-history action (PremiumPurchaseAction) before it touches this class. */
        const val DEFAULT_VALUE = 0
        /**
         * Intent extra keys, also read by VideoExpressActivity.
         */
        const val KEY_TITLE: String = "web_title"
        const val KEY_VIEW_TYPE: String = "web_view_type"
        const val KEY_URL: String = "web_view_url"
        const val KEY_ENTER_TYPE: String = "enter_type"
        const val KEY_CATEGORY_ID: String = "category_id"
        const val KEY_PORTRAIT: String = "full_screen_portrait"

        /**
         * Request codes matched in onRequestPermissionsResult and onActivityResult.
         */
        private const val PERMISSION_REMIND =25
        private const val RESULT_SHARE = 1069
        private const val PERMISSION_WRITE_STORAGE =26
        private const val PERMISSION_EMAIL =27

        /** Opens [url] in this screen, under the same extra that push links use. */
        fun start(context: android.content.Context, url: String) {
            // Uses the "url_key" extra, the one that initData and onCreate read.
            context.startActivity(android.content.Intent(context, WebViewActivity::class.java).putExtra("url_key", url))
        }
    }

    /**
     * The AtomicBoolean makes removal and addition idempotent: a repeated call is a no-op, and
     * removal happens only after an addition.
     */
    fun removeLayoutListener(main: View) {
        if (!layoutListenerAttached.get()) return
        main.viewTreeObserver.removeOnGlobalLayoutListener(globalLayoutListener)
        layoutListenerAttached.set(false)
    }

    val globalLayoutListener = LayoutChangeListener(this, 4)
    val layoutListenerAttached = AtomicBoolean(false)

    fun addLayoutListener(main: View) {
        if (layoutListenerAttached.get()) return
        main.viewTreeObserver.addOnGlobalLayoutListener(globalLayoutListener)
        layoutListenerAttached.set(true)
    }

    @JvmField
    var resumeScript: String?=null

    var isTabBarHidden=false

    /** Whether the keyboard was seen up; with isTabBarHidden the latch of the keyboard listener (type 4). */
    var isActivityActive = false

    /**
     * Does nothing while pendingBitmap is null; otherwise it saves under imageFileName and ignores
     * the completion callback.
     */
    fun saveImage(){
        pendingBitmap?.let {
            imageSaver.save(it,imageFileName) { }
        }
    }

}
