/*
 * Exposes native actions to the JavaScript running in WebViewActivity's WebView, extending
 * RewardJsBridge. Each @JavascriptInterface method is called from the page. It either answers at
 * once from UserSession or hands the work to the activity: keyboard listeners, stored function
 * names, login, image saving, sharing, calendar reminders and notification permission. Bridge
 * calls arrive on a WebView background thread, so several methods post to the WebView or launch on
 * lifecycleScope to reach the main thread.
 */
package com.nornelix.daqiandy.ui.web

import android.os.Build
import android.webkit.JavascriptInterface
import androidx.core.app.ActivityCompat
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.lifecycleScope
import app.adapter.ActionDispatcher
import app.callback2.CallbackAdapter
import app.logging2.AppHelper
import app.store.UserSession
import app.util3.AppHelpers
import app.permission.PermissionUtils
import com.nornelix.daqiandy.ui.web.PermissionGroups as AppConfig
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.nornelix.daqiandy.bean.RemindBean
import com.nornelix.daqiandy.ui.filmdetail.PermissionRequestHandler
import com.nornelix.daqiandy.ui.rewardcenter.RewardJsBridge
import com.nornelix.daqiandy.ui.share.ShareUtils
import com.nornelix.daqiandy.ui.vip.TaggedDelegate
import com.nornelix.daqiandy.utils.CommonUtils
import com.nornelix.daqiandy.utils.ShareAppType
import com.nornelix.daqiandy.widgets.ConfirmDialogFragment
import com.nornelix.daqiandy.widgets.ConfirmDialogFragment2
import com.nornelix.daqiandy.widgets.OnConfirmCallback
import com.hugewaves.vidiwave.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * This class uses activity itself, while context and buttonEnterType go only to RewardJsBridge.
 * messageId is the message that clickMessageFromAdminItem marks as read.
 */
class WebViewJsBridge2(val activity: WebViewActivity, context: WebViewActivity, buttonEnterType: Int, val messageId: Long)
    : RewardJsBridge(context, buttonEnterType) {

    @JavascriptInterface
    override fun back() {
        activity.finish()
    }

    @JavascriptInterface
    fun addKeyboardListener() {
        AppHelper.logDebugXLogPair("WebViewActivity", "addKeyboardListener ${activity.binding.root}")
        activity.addLayoutListener(activity.binding.root)
    }

    @JavascriptInterface
    fun removeKeyboardListener() {
        AppHelper.logDebugXLogPair("WebViewActivity", "addKeyboardListener ${activity.binding.root}")
        activity.removeLayoutListener(activity.binding.root)
    }

    @JavascriptInterface
    fun requestFun(fName: String) {
        // Stores the page's function name in resumeScript for the activity to use later; nothing
        // is run here.
        activity.resumeScript = fName
    }

    @JavascriptInterface
    fun getUserImg(): String? {
        AppHelper.logDebugXLog("vip getUserImg===" + UserSession.getCurrentUser()?.userImg)
        return UserSession.getCurrentUser()?.userImg
    }

    @JavascriptInterface
    fun getUserNickName(): String? {
        AppHelper.logDebugXLog("vip getUserNickName===" + UserSession.getCurrentUser()?.userImg)
        return UserSession.getCurrentUser()?.nickname
    }

    @JavascriptInterface
    fun getUserMemberLeve(): Int {
        AppHelper.logDebugXLog("vip getUserMemberLeve===" + UserSession.getCurrentUser()?.vipInfos?.vipType)
        // Returns 0 when there is no user, no vip info or no vip type.
        return UserSession.getCurrentUser()?.vipInfos?.vipType?:0
    }

    @JavascriptInterface
    fun userLogin() {
        AppHelper.logInfoTagged("vip userLogin==")
        // The login flow runs in LoadViewModelContinuation on the main thread, since this call
        // arrives off it.
        activity.lifecycleScope.launch(Dispatchers.Main) {
            LoadViewModelContinuation(activity).run()
        }
    }

    @JavascriptInterface
    fun finishActivity() {
        activity.lifecycleScope.launch(Dispatchers.Main) {
            activity.finishAfterComment()
        }
    }

    @JavascriptInterface
    fun saveBitmapToGallery(name: String, base64: String) {
        AppHelper.logDebugXLog("base64 length:${base64.length}")
        // The name is set before the coroutine starts, so it is already in place when the decode
        // finishes.
        activity.imageFileName = name
        activity.lifecycleScope.launch {
            SaveBitmapToGalleryCoroutine(activity, base64).run()
        }
    }

    @JavascriptInterface
    override fun shareTwitter(data: String) {
        // The parent's handling runs first. If the Twitter app is not installed, a toast shows
        // share_install_tip filled in with "Twitter" and nothing is shared.
        super.shareTwitter(data)
        if (!CommonUtils.isAppInstalled(activity, ShareAppType.Twitter)) {
            app.util3.AppHelpers.showToastIfNotEmpty(activity,  String.format(activity.getString(R.string.share_install_tip), "Twitter"))
            return
        }
        CommonUtils.shareToTwitter(activity, data)
    }

    @JavascriptInterface
    override fun shareInstagramApp(data: String) {
        // Follows the same pattern as shareTwitter, for Instagram.
        super.shareInstagramApp(data)
        if (!CommonUtils.isAppInstalled(activity, ShareAppType.Instagram)) {
            app.util3.AppHelpers.showToastIfNotEmpty(activity,   String.format(activity.getString(R.string.share_install_tip), "Instagram"))
            return
        }
        CommonUtils.shareToInstagram(activity, data)
    }

    @JavascriptInterface
    override fun shareToSystem(data: String) {
        ShareUtils.shareText(activity, data, WebViewActivityAction(activity, 0))
    }

    @JavascriptInterface
    override fun shareInviteUserFromSystem(data: String) {
        // Unlike shareToSystem, this uses the for-result variant of the text share.
        ShareUtils.shareTextForResult(activity, data, WebViewActivityAction(activity, 1))
    }

    @JavascriptInterface
    override fun shareWhatsApp(data: String) {
        // Posting to the WebView moves the share onto the main thread; shareMSM and shareTelegrams
        // use the same runnable with 0 and 2.
        activity.binding.wvWebView.post(WebViewShareRunnable(activity, data, 1))
        AppHelper.logDebugXLogPair("WebViewActivity", "shareWhatsApp = $data")
    }

    @JavascriptInterface
    override fun shareMSM(data: String) {
        activity.binding.wvWebView.post(WebViewShareRunnable(activity, data, 0))
        // This is posted after the share runnable, so the page's onCloseShareModal() runs after it
        // on the same queue.
        activity.binding.wvWebView.post { activity.binding.wvWebView.loadUrl("javascript:onCloseShareModal()") }
        AppHelper.logDebugXLogPair("WebViewActivity", "shareMSM = $data")
    }

    @JavascriptInterface
    fun shareFacebook(data: String, url: String) {
        AppHelper.logDebugXLogPair("WebViewActivity", "shareFacebook = $data $url")
    }

    @JavascriptInterface
    override fun shareTelegrams(data: String) {
        AppHelper.logDebugXLogPair("WebViewActivity", "shareTelegrams = $data")
        activity.binding.wvWebView.post(WebViewShareRunnable(activity, data, 2))
    }

    @JavascriptInterface
    override fun shareCopy(value: String) {
        activity.binding.wvWebView.post(WebViewShareRunnable(value, activity))
        AppHelper.logDebugXLogPair("WebViewActivity", "shareCopy = $value")
    }

    @JavascriptInterface
    fun getFaceBookVisit(): Boolean {
        return UserSession.getFacebookShareFlag()
    }

    @JavascriptInterface
    fun clickMessageFromAdminItem() {
        // Marks the message this bridge was created with, not one chosen by the page.
        activity.viewModel.markMessageRead(messageId)
    }

    @JavascriptInterface
    fun addRemind(bean: String) {
        // The parsed bean is stored on the activity first, so it is still there after a permission
        // request returns; malformed JSON makes Gson throw here.
        val remindBean = Gson().fromJson(bean, RemindBean::class.java)
        activity.remindBean = remindBean
        if (PermissionUtils.hasPermissions(activity, *AppConfig.CALENDAR_PERMISSIONS)) {
            activity.addCalendarRemind()
            return
        }
        // When PermissionUtils reports that a rationale should be shown, a confirm dialog with the
        // permission_tip10 text appears, and its confirm calls handler.proceed(). Otherwise the
        // permissions are requested directly with request code 25, whose result arrives in the
        // activity's onRequestPermissionsResult.
        if (PermissionUtils.shouldShowRationale(activity, *AppConfig.CALENDAR_PERMISSIONS)) {
            val dialogFragment = ConfirmDialogFragment()
            val handler = PermissionRequestHandler(activity)
            dialogFragment.showDialogWithDefaults(activity.supportFragmentManager, activity.getString(R.string.permission_tip10), TaggedDelegate(handler, 2), OnConfirmCallback { handler.proceed() }, null, activity.getString(R.string.permission_show))
        } else {
            ActivityCompat.requestPermissions(activity, AppConfig.CALENDAR_PERMISSIONS, 25)
        }
    }

    @JavascriptInterface
    fun queryRemindEvent(json: String) {
        val gson = Gson()
        // TypeToken keeps the List<String> element type, so Gson can deserialize a JSON array of
        // strings.
        val type = object : TypeToken<List<String>>() {}.type
        val remindIdList = gson.fromJson<List<String>>(json, type)
        // Results go back through ActionDispatcher, which holds the same Gson instance.
        activity.viewModel.queryRemindEvent(remindIdList, ActionDispatcher(gson, activity, 20))
    }

    @JavascriptInterface
    fun getNotificationPermission() {
        // From API 33 notifications need a runtime permission, so it is requested with code 26
        // when missing. Below that there is no such permission, and a dialog pointing to settings
        // is shown only if notifications are turned off.
        if (Build.VERSION.SDK_INT > 32) {
            AppHelper.logDebugXLogPair("WebViewActivity", "getNotificationPermission() > 32")
            if (!PermissionUtils.hasPermissions(activity, *AppConfig.NOTIFICATION_PERMISSIONS)) {
                ActivityCompat.requestPermissions(activity, AppConfig.NOTIFICATION_PERMISSIONS, 26)
            }
        } else {
            AppHelper.logDebugXLogPair("WebViewActivity", "getNotificationPermission() <= 32")
            val notificationManagerCompat = NotificationManagerCompat.from(activity)
            val areNotificationsEnabled: Boolean = notificationManagerCompat.areNotificationsEnabled()
            if (!areNotificationsEnabled) {
                val dialog = ConfirmDialogFragment2()
                dialog.showDialog(
                    activity.supportFragmentManager,
                    activity.getString(R.string.title_notificaiton_permission, activity.getString(R.string.app_name)),
                    activity.getString(R.string.content_notificaiton_permission), { }, CallbackAdapter(activity,28),
                    activity.getString(R.string.permission_setting)
                )
            }
        }
    }

}
