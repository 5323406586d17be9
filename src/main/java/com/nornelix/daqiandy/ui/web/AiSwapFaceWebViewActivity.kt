/*
 * Hosts a web page in a WebView, taking its title and address from the launching intent and
 * falling back to the "title" and "url" query parameters of the intent's data URI. The page can
 * call native code through a JavaScript bridge registered as "androidClilent". Image picking runs
 * through FileChooserViewModel: openImagePicker passes the gallery result to the view model, whose
 * resultLiveData is observed in initData. When the storage permission result arrives with request
 * code 1, the picker opens; otherwise the page's pending filePathCallback gets null and is
 * cleared. Returning from request code 1069 may log a share event and always resets the shared
 * share state to 0.
 */
package com.nornelix.daqiandy.ui.web

import kotlin.jvm.internal.Ref

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.text.TextUtils
import android.view.View
import android.webkit.WebSettings
import androidx.camera.lifecycle.ImagePicker
import androidx.camera.lifecycle.GlideImageEngine
import androidx.core.net.toUri
import androidx.lifecycle.ViewModelLazy
import com.google.firebase.analytics.FirebaseAnalytics
import com.nornelix.base.base.BaseMvvmActivity
import com.nornelix.daqiandy.app.ApplicationLifecycleController
import com.nornelix.daqiandy.bean.MovieBaseData
import com.nornelix.daqiandy.log.LogEventManager
import com.nornelix.daqiandy.ui.game.LoadUrlWebViewClient
import com.nornelix.daqiandy.ui.game.SwitchedWebChromeClient
import com.nornelix.daqiandy.ui.sportlive.fragment.FunctionObserverWrapper
import com.nornelix.daqiandy.ui.vip.TaggedDelegate
import com.nornelix.daqiandy.utils.CommonUtils
import com.nornelix.daqiandy.utils.ImageSaver
import com.nornelix.daqiandy.widgets.ConfirmDialogFragment
import com.hugewaves.vidiwave.R
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import app.view.hooks.installSafeClick
import app.binding.ActivityWebViewBinding
import app.dispatch.AppHelpers.logEvent as reportEvent
import logging.LogUtil.log
import logging.logWithTag
import permissions.dispatcher.PermissionUtils
import app.util3.AppHelpers
import tracking.AnalyticsBundleBuilder as EventParams
import tracking.AnalyticsProvider.getFirebaseAnalytics
import java.util.Locale

class AiSwapFaceWebViewActivity :
    BaseMvvmActivity<ActivityWebViewBinding, FileChooserViewModel>() {

    /**
     * Filled in initData by an unchecked cast of the "movie_data" extra, so the activity must be
     * started with that extra or the cast throws.
     */
    lateinit var movieData: MovieBaseData

    var webTitle: String? = null

    /**
     * Scoped to this activity's viewModelStore; the instance is created on first read of viewModel
     * and survives configuration changes.
     */
    private val viewModelDelegate =
        ViewModelLazy(
            FileChooserViewModel::class,
            { viewModelStore },
            { defaultViewModelProviderFactory },
            { defaultViewModelCreationExtras }
        )

    /**
     * Registered as a field initializer so registration happens before the activity is started,
     * which registerForActivityResult requires.
     */
    val activityResultLauncher = registerForActivityResult(
        androidx.fragment.app.PermissionsOrResultContract(1),
        WebPermissionHandler(this)
    )

    /**
     * Assigned at the start of initData; reading imagePicker before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var cameraHelper: ImagePicker

    /** The picker that the web page's file input opens from Android 13 on. */
    val imagePicker: ImagePicker get() = cameraHelper

    var imageFileName = ""
    /**
     * saveImage does nothing while this is null, so a bitmap and imageFileName must be set before
     * it is called.
     */
    var pendingBitmap: Bitmap? = null
    lateinit var imageSaver: ImageSaver

    override fun isShowStatusBar(): Boolean = true

    override fun initData() {
        cameraHelper = ImagePicker(this, this, 12)
        installSafeClick(FileChooserResultHandler(this, 0), binding.ivBack)
        imageSaver = ImageSaver(this, 0)

        webTitle = intent.getStringExtra("web_title")
        var url: String? = intent.getStringExtra("url_key")
        // The title bar is shown only when the nav parameter equals "1". The check reads a
        // lowercased copy, so "?NAV=1" keeps the bar, while "?nav=0" or no nav hides it. The
        // original, unlowercased url is what gets loaded.
        movieData = intent.getSerializableExtra("movie_data") as MovieBaseData

        if (url != null) {
            val urlTemp = url.lowercase(Locale.ROOT)
            log("urlTemp==$urlTemp")
            val uri = urlTemp.toUri()
            if (uri.getQueryParameter("nav") != "1") {
                binding.llTitle.visibility = View.GONE
            }
        }
        // A failure while reading the data URI is printed and leaves webTitle as it was.
        if (TextUtils.isEmpty(webTitle)) {
            try {
                webTitle = intent.data?.getQueryParameter("title")
            } catch (exception: Exception) {
                exception.printStackTrace()
            }
        }
        // When both sources are empty, the title view keeps its layout text.
        if (!TextUtils.isEmpty(webTitle)) {
            binding.tvWebTitle.text = webTitle
        }
        val webSettings = binding.wvWebView.settings
        webSettings.javaScriptEnabled = true
        webSettings.javaScriptCanOpenWindowsAutomatically = true
        webSettings.pluginState = WebSettings.PluginState.ON
        webSettings.allowFileAccess = true
        webSettings.loadWithOverviewMode = true
        webSettings.useWideViewPort = true

        webSettings.cacheMode = WebSettings.LOAD_NO_CACHE
//开启缓存功能
        webSettings.cacheMode = WebSettings.LOAD_DEFAULT
        val wvClient = LoadUrlWebViewClient(4)
        binding.wvWebView.webChromeClient = SwitchedWebChromeClient(this, 6)
        binding.wvWebView.webViewClient = wvClient
        // 设置WebView混合内容模式为兼容模式
        webSettings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        // If neither the extra nor the data URI gives an address, url stays null and no page is
        // loaded.
        if (TextUtils.isEmpty(url)) {
            try {
                url = intent.data?.getQueryParameter("url")
            } catch (exception: Exception) {
                exception.printStackTrace()
            }
        }
        url?.let { binding.wvWebView.loadUrl(it) }
        binding.wvWebView.settings.defaultTextEncodingName = "UTF-8"

        // The page's JavaScript must use exactly this name, spelling included; renaming it breaks
        // every call from the page.
        binding.wvWebView.addJavascriptInterface(AiSwapFaceJsBridge(this, this), "androidClilent")

        // Tied to this activity's lifecycle, so results are delivered only while the activity is
        // at least started and stop when it is destroyed.
        viewModel.resultLiveData.observe(
            this,
            FunctionObserverWrapper(FileChooserResultHandler(this, 1), 8)
        )
    }

    // 打开相册
    fun openImagePicker() {
                // The number of images that can be picked comes from viewModel.limit, the camera
                // entry is hidden, and the picked result goes to the view model through
                // TaggedDelegate.
                val request = PictureSelector.create(this).openGallery(SelectMimeType.ofImage())
        request.setMaxSelectNum(viewModel.limit)
        request.isDisplayCamera(false)
        request.setImageEngine(GlideImageEngine(20))
        request.setCropEngine(WebPermissionHandler(this))
        request.forResult(TaggedDelegate(viewModel, 1))
    }

    /**
     * 保存图片
     */
    fun saveImage() {
        pendingBitmap?.let {
            // Writes the bitmap under imageFileName through the shared imageSaver created in
            // initData.
            ImageSaver.saveBitmap(
                imageSaver, it,
                imageFileName,
                PositionCurveColumn(0)
            )
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 分享页面返回
        if (requestCode == 1069) {
            // The event is logged to both Firebase and LogEventManager with the same empty bundle,
            // but only when the share state is 2.
            if (ApplicationLifecycleController.instance.shareState.get() == 2) {
                logWithTag("Share Show", "log log ")
                val params = EventParams()
                val analytics: FirebaseAnalytics = getFirebaseAnalytics()
                analytics.logEvent("invite_channel_left", params.bundle)
                reportEvent(params.bundle, LogEventManager.instance, "invite_channel_left")
            }
            // The state is reset whatever the result code, so a later return does not log the
            // event again.
            ApplicationLifecycleController.instance.shareState.set(0)
            when (resultCode) {
                Activity.RESULT_OK -> logWithTag("Share Show", "User shared content successfully!")
                Activity.RESULT_CANCELED -> logWithTag("Share Show", "User shared content canceled!")
            }
        }
    }

    /**
     * Back steps through the WebView's history first and closes the activity only when there is no
     * earlier page.
     */
    override fun onBackPressed() {
        if (binding.wvWebView.canGoBack()) {
            binding.wvWebView.goBack()
        } else {
            super.onBackPressed()
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray,
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        when (requestCode) {
            0 -> handleWritePermissionResult(grantResults)
            1 -> handleStoragePermissionResult(grantResults)
        }
    }

    /**
     * The verification result is discarded, so granting or denying this permission triggers
     * nothing further here.
     */
    private fun handleWritePermissionResult(grantResults: IntArray) {
        PermissionUtils.verifyPermissions(*grantResults)
    }

    private fun handleStoragePermissionResult(grantResults: IntArray) {
        // The pending filePathCallback is left in place so the picker's result can answer it.
        if (PermissionUtils.verifyPermissions(*grantResults)) {
            openImagePicker()
            return
        }

        // 权限被永久拒绝，显示设置引导
        if (!PermissionUtils.shouldShowRequestPermissionRationale(
                this,
                *PermissionGroups.STORAGE_PERMISSIONS_LEGACY
            )
        ) {
            // One flag is shared by the confirm, cancel and dismiss listeners so they can see each
            // other's outcome; it starts as false.
            val dialogState = Ref.BooleanRef()
            val dialog = ConfirmDialogFragment()
            dialog.showDialog(
                supportFragmentManager,
                getString(R.string.permission_tip8_1),
                AiSwapFaceDialogListener(this, dialogState, 0),
                AiSwapFaceDialogListener(this, dialogState, 1),
                confirmText = getString(R.string.permission_setting)
            )
            dialog.dismissCallback = AiSwapFaceDialogListener(dialogState, this, 2)
            return
        }

        // 权限被拒绝，取消文件选择
        AppHelpers.showToastIfNotEmpty(this, getString(R.string.permission_denied))
        // Answering with null closes the page's pending file request, and clearing the field stops
        // it from being answered twice.
        viewModel.filePathCallback?.onReceiveValue(null)
        viewModel.filePathCallback = null
    }

    override val viewModel: FileChooserViewModel  get() = viewModelDelegate.value
}
