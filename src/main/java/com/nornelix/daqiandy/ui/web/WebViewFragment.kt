/*
 * Hosts the WebView page named by the "url_key" argument and links it to native features. These
 * include a JS bridge named "androidClilent", custom web and chrome clients, swapping in a
 * full-screen view, calendar reminders, the notification permission prompt, image saving and file
 * picking. onCreate builds the image picker before any view exists. onViewCreated registers the
 * back callback and reads enter_type and category_id, then calls initData, which hands those
 * values to the bridge. Login events from the view model reload the page. onDestroyView removes
 * the custom view, then the layout listener, then destroys the WebView.
 */
package com.nornelix.daqiandy.ui.web

import com.nornelix.daqiandy.utils.SettingsNavigator
import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import tracking.AnalyticsProvider
import app.dispatch.AppHelpers
import app.binding.WebviewLayoutBinding
import com.nornelix.base.base.BaseMvvmFragment
import com.nornelix.daqiandy.app.ApplicationLifecycleController
import com.nornelix.daqiandy.bean.RemindBean
import com.nornelix.daqiandy.log.LogEventManager
import com.nornelix.daqiandy.ui.game.LoadUrlWebViewClient
import com.nornelix.daqiandy.ui.game.SwitchedWebChromeClient
import com.nornelix.daqiandy.ui.language.frg.CallbackDispatcher
import com.nornelix.daqiandy.ui.login.fragment.email.LayoutChangeListener
import com.nornelix.daqiandy.ui.videofeature.VideoFeatureObjectFactory
import com.nornelix.daqiandy.utils.AppUtils
import com.nornelix.daqiandy.utils.CommonUtils
import com.nornelix.daqiandy.utils.ImageSaver
import com.nornelix.daqiandy.widgets.ConfirmDialogFragment
import com.nornelix.daqiandy.widgets.ConfirmDialogFragment2
import com.hugewaves.vidiwave.R
import app.util3.AppHelpers.showFragmentMessage
import app.util3.AppHelpers.showFragmentToast
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.logging2.AppHelper
import permissions.dispatcher.PermissionUtils
import java.util.concurrent.atomic.AtomicBoolean

class WebViewFragment : BaseMvvmFragment<WebviewLayoutBinding, WebViewModel>() {
    /**
     * Read by addRemindToCalendar, which does nothing while this is null.
     */
    var remindBean: RemindBean? = null
    /**
     * These hold their defaults until onViewCreated reads the arguments. initData passes them to
     * WebViewJsBridge, so they must be read before it runs.
     */
    private var categoryId = 0L
    private var enterType = 1
    lateinit var imageSaver: ImageSaver
    /**
     * saveBitmap stores this under imageName, and does nothing while it is null.
     */
    var bitmap: Bitmap? = null
    var imageName = ""
    @JvmField
    var pendingScript: String? = null
    /**
     * Both are set while a full-screen view replaces the web content. removeCustomView clears them
     * and notifies the callback.
     */
    var customView: View? = null
    var customViewCallback: WebChromeClient.CustomViewCallback? = null

    private var notificationPromptShown = false
    private var permissionPending = false

    /**
     * Created in onCreate. imagePicker throws if read before that.
     */
    private var cameraLifecycle: androidx.camera.lifecycle.ImagePicker? = null

    /** The picker that the web page's file input opens from Android 13 on (made with the view). */
    val imagePicker: androidx.camera.lifecycle.ImagePicker get() = cameraLifecycle!!

    override val viewModel: WebViewModel  get() = viewModelLazy.value

    /**
     * viewModels() only sets up the delegate. The model is created on first access, which needs
     * the fragment attached.
     */
    private val viewModelLazy: Lazy<WebViewModel> = viewModels<WebViewModel>()

    /**
     * Unsynchronized lazy: the first read builds the value once from the factory, so reads must
     * stay on one thread.
     */
    private val featureLazy: Lazy<Any?> = lazy(LazyThreadSafetyMode.NONE, VideoFeatureObjectFactory(21))

    /**
     * Registered as a field, because the Activity Result API needs registration before the
     * fragment is created. Results go to CallbackDispatcher with kind 22.
     */
    val permissionLauncher = registerForActivityResult(
        androidx.activity.result.contract.ActivityResultContracts.RequestMultiplePermissions(),
        androidx.activity.result.ActivityResultCallback { CallbackDispatcher(this, 22).onActivityResult(it) }
    )

    /**
     * Logs a notification-click event when the host intent carries notification_id. Only when the
     * arguments hold url_key does it set up the WebView settings, clients and bridge and load that
     * URL. Without one the WebView stays blank.
     */
    override fun initData() {
        imageSaver = ImageSaver(requireContext(), 0)
        requireActivity().intent.getStringExtra("notification_id")?.let {
            // The same params bundle goes to both the analytics provider and the app's event log.
            val params = com.mbridge.msdk.advanced.signal.ParamHelpers.paramOf("notification_id", it).bundle
            AnalyticsProvider.getInstance().logEvent("notification_bar_click", params)
            AppHelpers.logEvent(params, LogEventManager.instance, "notification_bar_click")
        }

        val bundle = arguments
        bundle?.let {
            val url = it.getString("url_key")
            url?.let {
                val bindingWebView = binding.webView.settings
                // The page and the bridge need JavaScript and DOM storage. File access stays on,
                // but file URLs cannot read other files or origins.
                bindingWebView.javaScriptEnabled = true
                bindingWebView.domStorageEnabled = true
                bindingWebView.javaScriptCanOpenWindowsAutomatically = true
                bindingWebView.blockNetworkImage = false
                bindingWebView.databaseEnabled = true
                bindingWebView.cacheMode = WebSettings.LOAD_DEFAULT
                bindingWebView.allowFileAccessFromFileURLs = false
                bindingWebView.allowUniversalAccessFromFileURLs = false
                bindingWebView.pluginState = WebSettings.PluginState.ON
                bindingWebView.allowFileAccess = true
                bindingWebView.loadWithOverviewMode = true
                bindingWebView.useWideViewPort = true
                bindingWebView.defaultTextEncodingName = "UTF-8"
                // Compatibility mode lets an HTTPS page load some HTTP content instead of blocking
                // all of it.
                bindingWebView.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
                binding.webView.webViewClient = LoadUrlWebViewClient(6)
                binding.webView.webChromeClient = SwitchedWebChromeClient(this, 10)
                // Added before loadUrl so the page's first scripts can see androidClilent.
                // enterType and categoryId must already hold the argument values here.
                binding.webView.addJavascriptInterface(
                    WebViewJsBridge(this@WebViewFragment, requireContext(), enterType, categoryId),
                    "androidClilent"
                )
                binding.webView.loadUrl(it)
            }
        }
    }
	 
	 /**
	  * Returns at once if no full-screen view is shown. Otherwise it removes that view, shows the
	  * web content again, tells the chrome client the view is hidden, and disables the back
	  * callback so back presses reach normal handling.
	  */
	 fun removeCustomView() {
		  val v = customView ?: return
		  binding.fullScreenContainer.removeView(v)
		  binding.fullScreenContainer.isVisible = false
		  binding.webContent.isVisible = true
		  customView = null
		  customViewCallback?.onCustomViewHidden()
		  customViewCallback = null
		 backPressedCallback.isEnabled = false
	  }
	 
	 /**
	  * Passed to the activity's back dispatcher in onViewCreated and tied to the view lifecycle.
	  */
	 val backPressedCallback = BackPressCallback(this)
	 
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // 注册全局 Back 拦截
		  requireActivity().onBackPressedDispatcher
			  .addCallback(viewLifecycleOwner, backPressedCallback)
		  
        val bundle = arguments
        bundle?.let { it ->
            val webTitle = it.getString("web_title")
            enterType = it.getInt("enter_type", 1)
            categoryId = it.getLong("category_id", 0L)

            // 解析 URL 判断 toptab 参数
            it.getString("url_key")?.let { originalUrl ->
                val uri = Uri.parse(originalUrl.lowercase())
                val toptabFlag = uri.getBooleanQueryParameter("toptab", true)
                val unot = uri.getQueryParameter("nav") ?: ""
                val isUnot = "1" == unot
            }
        }

        // Must come after enterType and categoryId are read above.
        initData()
        // Reloads so the page picks up the new session. A false or null event is ignored.
        viewModel.loginEvents.observe(viewLifecycleOwner) {
            if (it == true) {
                binding.webView.reload()
            }
        }
    }

    fun saveBitmap() {
        bitmap?.let {
            imageSaver.saveImage(it, imageName) { }
        }
    }

    /** 添加提醒 */
    fun addRemindToCalendar() {
        // The calendar insert runs on the calling thread, and only the result message is posted on
        // Main.
        remindBean?.let {
            val success = AppUtils.addCalendarEvent(requireContext(), it.id, it.title, it.startTime)
            lifecycleScope.launch(Dispatchers.Main) {
                if (success) {
                    showFragmentMessage(getString(R.string.add_remind_success))
                } else {
                    showFragmentMessage(getString(R.string.add_remind_fail))
                }
            }
        }
    }

    /**
     * 请求推送通知权限
     */
    fun requestNotificationPermission() {
        val context = requireContext()
        // 1. 初始化通知管理器
        val notificationManager = NotificationManagerCompat.from(context)
        val isNotificationEnabled = notificationManager.areNotificationsEnabled()

        // 2. 检查通知权限（Android 13+需要POST_NOTIFICATIONS权限）
        var hasPostNotificationPermission = true
        // Before Android 13 there is no runtime notification permission, so only the app-level
        // switch decides.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            hasPostNotificationPermission = ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.POST_NOTIFICATIONS
            ) == PackageManager.PERMISSION_GRANTED
        }

        // If either check fails, a dialog offers the app settings screen, and cancelling does
        // nothing. Otherwise a granted toast is shown.
        if (!isNotificationEnabled || !hasPostNotificationPermission) {
            AppHelper.logDebugXLogPair("WebViewFragment", "needNotificationPremiss2222222")
            ConfirmDialogFragment2().showDialog(
                parentFragmentManager,
                getString(R.string.title_notificaiton_permission, getString(R.string.app_name)),
                getString(R.string.content_notificaiton_permission),
                { /* 取消回调 */ },
                {
                    SettingsNavigator.openAppSettings(requireContext())
                },
                getString(R.string.permission_setting)
            )
        } else {
            showFragmentToast(R.string.notification_permission_granted)
        }
    }
	 
	 /**
	  * removeCustomView runs first, while the binding is still usable. The layout listener is
	  * removed only if it was attached, and the flag is reset so a second teardown skips it. The
	  * WebView is destroyed last.
	  */
	 override fun onDestroyView() {
		  removeCustomView()
		  super.onDestroyView()
		 
		 val root = binding.root
	
		 if (layoutListenerAttached.get()) {
			 root.viewTreeObserver.removeOnGlobalLayoutListener(globalLayoutListener)
			 layoutListenerAttached.set(false)
		 }
		  binding.webView.destroy()
	  }
	 
	 @Deprecated("Deprecated in Java")
	 override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
		  super.onActivityResult(requestCode, resultCode, data)
		  // Request code 1069 resets the controller's shareState to 0, whatever the result code
		  // is.
		  if (requestCode == 1069) {
			  ApplicationLifecycleController.instance.shareState.set(0)
		  }
	 }
	 
	 
	 @Deprecated("Deprecated in Java")
	 override fun onRequestPermissionsResult(
		  requestCode: Int,
		  permissions: Array<out String>,
		  grantResults: IntArray
	 ) {
		  super.onRequestPermissionsResult(requestCode, permissions, grantResults)
		  // Code 28 is the calendar reminder, 29 the notification prompt and 30 the picture
		  // picker.
		  when (requestCode) {
			  28 -> {
				  // If granted, the reminder is added. If denied with "never ask again", a dialog
				  // points to settings. If only denied, a message is shown.
				  if (PermissionUtils.verifyPermissions(*grantResults)) {
					  addRemindToCalendar()
				  } else if (!PermissionUtils.shouldShowRequestPermissionRationale(this, *permissions)) {
					  ConfirmDialogFragment().showDialog(
						  parentFragmentManager, getString(R.string.permission_tip10),  { },
						  {
							  SettingsNavigator.openAppSettings(requireContext())
						  },
						  confirmText = getString(R.string.permission_setting)
					  )
				  } else {
					  showFragmentMessage(getString(R.string.permission_denied))
				  }
			  }

			  29 -> {
				  if (PermissionUtils.verifyPermissions(*grantResults)) {
					  AppHelper.logDebugXLogPair("WebViewFragment", "needNotificationPremiss")
					  // All three branches call requestNotificationPermission, which checks the
					  // real state again and shows either the settings dialog or the granted
					  // toast.
					  requestNotificationPermission()
				  } else if(!PermissionUtils.shouldShowRequestPermissionRationale(this, *PermissionGroups.NOTIFICATION_PERMISSIONS_ALT)) {
					  // 被拒绝了，并且不再提醒
					  AppHelper.logDebugXLogPair("WebViewFragment", "onNotificationPremissNeverAskAgain")
					  requestNotificationPermission()
				  } else {
					  AppHelper.logDebugXLogPair("WebViewFragment", "onNotificationPremissDenied")
					  requestNotificationPermission()
				  }
			  }

			  30 -> {
				  if (PermissionUtils.verifyPermissions(*grantResults)) {
					  // The picker result is delivered later through the view model's
					  // filePathCallback.
					  viewModel.openPictureSelector(requireActivity() as AppCompatActivity)
				  } else if (!PermissionUtils.shouldShowRequestPermissionRationale(this, *PermissionGroups.STORAGE_PERMISSIONS_ALT2)) {
					  // The page's pending file chooser must get null and then be dropped, or its
					  // file input stays waiting and cannot open again.
					  viewModel.filePathCallback?.onReceiveValue(null)
					  viewModel.filePathCallback = null
					  ConfirmDialogFragment().showDialog(
						  parentFragmentManager, getString(R.string.permission_tip8_1),  { },
						  {
							  SettingsNavigator.openAppSettings(requireContext())
						  },
						  confirmText = getString(R.string.permission_setting)
					  )
				  } else {
					  showFragmentMessage(getString(R.string.permission_denied))
					  viewModel.filePathCallback?.onReceiveValue(null)
					  viewModel.filePathCallback = null
				  }
			  }
		  }
	  }
	 
	 override fun onResume() {
		  super.onResume()
		  
		  // Runs the same script again on every resume for as long as it is set.
		  pendingScript?.let { script ->
			binding.webView.evaluateJavascript(script, FileChooserCallback(this, 1))
		 }
	 }
	
	 override fun onCreate(savedInstanceState: Bundle?) {
		  super.onCreate(savedInstanceState)
		  // This needs a context, so it is created here rather than as a field initializer.
		  cameraLifecycle = androidx.camera.lifecycle.ImagePicker(this, requireContext(), 8)
	  }

	 /**
	  * onDestroyView removes globalLayoutListener only when this is true, then sets it back to
	  * false.
	  */
	 val layoutListenerAttached = AtomicBoolean(false)
	 
	 val globalLayoutListener = LayoutChangeListener(this, 5)

	 /** The keyboard listener's latch (type 5): whether the keyboard was seen hidden, or up. */
	 var isTabBarHidden = false
	 var isActivityActive = false
}
