/*
 * Exposes native functions to the page shown in a WebViewFragment through @JavascriptInterface
 * methods. It extends RewardJsBridge and overrides its back and share calls. Most calls act
 * through the fragment: they read user data from UserSession, store state such as imageName,
 * pendingScript and remindBean on the fragment, or ask the fragment to request permissions, decode
 * an image or finish the activity. JavaScript calls arrive on a WebView background thread, so work
 * that touches views is either posted to the WebView or launched on the fragment's lifecycleScope.
 * Most methods call requireActivity or requireContext, which throw if the fragment is not
 * attached.
 */
package com.nornelix.daqiandy.ui.web

import android.app.Activity
import android.content.Context
import android.os.Build
import android.webkit.JavascriptInterface
import androidx.lifecycle.lifecycleScope
import app.adapter.ActionDispatcher
import app.binding.WebviewLayoutBinding
import app.logging2.AppHelper
import app.media2.ActionRouter
import app.media2.CallbackDelegate
import app.store.UserSession
import app.util3.AppHelpers
import com.google.gson.Gson
import com.nornelix.daqiandy.bean.RemindBean
import com.nornelix.daqiandy.ui.filmdetail.VideoContentLauncher as FilmDetailNavigator
import com.nornelix.daqiandy.ui.homepage.PermissionRequestCallback
import com.nornelix.daqiandy.ui.rewardcenter.RewardJsBridge
import com.nornelix.daqiandy.ui.share.ShareUtils
import com.nornelix.daqiandy.utils.CommonUtils
import com.nornelix.daqiandy.utils.ShareAppType
import com.nornelix.daqiandy.widgets.ConfirmDialogFragment
import com.nornelix.daqiandy.widgets.ConfirmDialogFragment2
import com.hugewaves.vidiwave.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import navigation.NavHelper
import androidx.core.app.NotificationManagerCompat
import permissions.dispatcher.PermissionUtils
import app.callback2.CallbackAdapter
import com.google.gson.reflect.TypeToken as TypeHolder

/**
 * messageId is used only by clickMessageFromAdminItem, and enterType is passed straight to
 * RewardJsBridge.
 */
class WebViewJsBridge(
    val fragment: WebViewFragment,
    context: Context,
    enterType: Int,
    val messageId: Long,
) : RewardJsBridge(context, enterType) {

    @JavascriptInterface
    override fun back() {
        // Unlike finishActivity, this finishes the activity directly on the calling thread instead
        // of launching onto Main.
        fragment.requireActivity().finish()
    }

    @JavascriptInterface
    fun clickMessageFromAdminItem() {
        // The id comes from this bridge's constructor; the page does not pass one.
        fragment.viewModel.markMessageRead(messageId)
    }

    @JavascriptInterface
    fun getFaceBookVisit(): Boolean? {
        return UserSession.getFacebookShareFlag()
    }

    @Suppress("UNCHECKED_CAST")
    @JavascriptInterface
    fun finishActivity() {
        // SimpleCoroutine is a prebuilt suspend lambda, run on the main thread
        fragment.lifecycleScope.launch(
            Dispatchers.Main,
            block = { fragment.requireActivity().finish() }
        )
    }

    @Suppress("UNCHECKED_CAST")
    @JavascriptInterface
    fun saveBitmapToGallery(
        name: String,
        base64: String,
    ) {
        // The name is stored before the decode is launched, so it is already set when the decode
        // runs.
        fragment.imageName = name
        // With no dispatcher given, lifecycleScope runs the block on Dispatchers.Main.immediate.
        // The block is cancelled when the fragment's lifecycle is destroyed.
        fragment.lifecycleScope.launch(
            block = { fragment.decodeImageCoroutine(base64) }
        )
    }

    @JavascriptInterface
    fun getUserNickName(): String? {
        // Returns null when there is no current user.
        return UserSession.getCurrentUser()?.nickname
    }

    @JavascriptInterface
    fun getUserImg(): String? {
        return UserSession.getCurrentUser()?.userImg
    }

    @JavascriptInterface
    fun getUserMemberLeve(): Int {
        // Falls back to 0 when there is no user, no vipInfos or no vipType, so the page gets a
        // number in every case.
        return UserSession.getCurrentUser()?.vipInfos?.vipType ?: 0
    }

    @JavascriptInterface
    override fun shareToSystem(data: String) {
        // This cast throws ClassCastException if the fragment's context is not an Activity.
        val context = fragment.requireContext() as Activity
        ShareUtils.shareText(
            context,
            data,
            LoginSuccessAction(fragment, 0)
        )
    }

    @JavascriptInterface
    override fun shareInviteUserFromSystem(data: String) {
        // Unlike shareToSystem, this calls shareTextForResult with requireActivity and passes 1
        // instead of 0 to LoginSuccessAction.
        ShareUtils.shareTextForResult(
            fragment.requireActivity(),
            data,
            LoginSuccessAction(fragment, 1)
        )
    }

    /**
     * shareMSM, shareTelegrams and shareWhatsApp each post a FragmentShareRunnable to the WebView,
     * so it runs on the UI thread. They differ only in the int argument: 2 here, 1 and 0 in the
     * next two methods. The binding cast throws if the binding is not a WebviewLayoutBinding.
     */
    @JavascriptInterface
    override fun shareMSM(data: String) {
        (fragment.binding as WebviewLayoutBinding).webView.post(FragmentShareRunnable(fragment, data, 2))
    }

    @JavascriptInterface
    override fun shareTelegrams(data: String) {
        (fragment.binding as WebviewLayoutBinding).webView.post(FragmentShareRunnable(fragment, data, 1))
    }

    @JavascriptInterface
    override fun shareWhatsApp(data: String) {
        (fragment.binding as WebviewLayoutBinding).webView.post(FragmentShareRunnable(fragment, data, 0))
    }

    @JavascriptInterface
    override fun shareInstagramApp(data: String) {
        // If the app is not installed, the user sees the install tip formatted with "Instagram"
        // and nothing is shared. shareTwitter follows the same pattern.
        if (!CommonUtils.isAppInstalled(
                fragment.requireContext(),
                ShareAppType.Instagram
            )
        ) {
            AppHelpers.showFragmentMessageResult(fragment, String.format(fragment.getString(R.string.share_install_tip), "Instagram"))
        } else {
            CommonUtils.shareToInstagram(
                fragment.requireContext(),
                data
            )
        }
    }

    @JavascriptInterface
    override fun shareTwitter(data: String) {
        if (!CommonUtils.isAppInstalled(
                fragment.requireContext(),
                ShareAppType.Twitter
            )
        ) {
            AppHelpers.showFragmentMessageResult(fragment, String.format(fragment.getString(R.string.share_install_tip), "Twitter"))
        } else {
            CommonUtils.shareToTwitter(
                fragment.requireContext(),
                data
            )
        }
    }

    @JavascriptInterface
    fun shareFacebook(
        data: String,
        url: String
    ) {
        AppHelper.logDebugXLogPair(TAG, "shareFacebook = $data $url")
    }

    /**
     * Uses the two-argument FragmentShareRunnable constructor, with the value first, and posts it
     * to the UI thread like the other shares.
     */
    @JavascriptInterface
    override fun shareCopy(value: String) {
        (fragment.binding as WebviewLayoutBinding).webView.post(FragmentShareRunnable(value, fragment))
    }

    @JavascriptInterface
    fun getNotificationPermission() {
        // Because SDK_INT > S_V2, this branch covers API 33 and above, where notification
        // permission is a runtime permission.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.S_V2) {
            AppHelper.logDebugXLogPair(
                TAG,
                "getNotificationPermission() > 32"
            )

            if (PermissionUtils.hasSelfPermissions(fragment.requireActivity(), *PermissionGroups.NOTIFICATION_PERMISSIONS_ALT)) {
                AppHelper.logDebugXLogPair(TAG, "needNotificationPremiss")
                fragment.requestNotificationPermission()
            } else {
                // The same request code, 29, is also given to the CallbackAdapter on the
                // older-version branch.
                fragment.requestPermissions(
                    PermissionGroups.NOTIFICATION_PERMISSIONS_ALT,
                    29
                )
            }
        } else {
            AppHelper.logDebugXLogPair(
                TAG,
                "getNotificationPermission() <= 32"
            )

            // Below API 33 only the app-level notifications switch is checked. A confirm dialog
            // appears when it is off, and a toast appears when it is on.
            if (!NotificationManagerCompat.from(fragment.requireContext()).areNotificationsEnabled()) {
                ConfirmDialogFragment2().showDialog(
                    fragment.parentFragmentManager,
                    fragment.getString(
                        R.string.title_notificaiton_permission,
                        fragment.getString(R.string.app_name)
                    ),
                    fragment.getString(R.string.content_notificaiton_permission),
                    { },
                    CallbackAdapter(fragment, 29),
                    fragment.getString(R.string.permission_setting)
                )
            } else {
                AppHelpers.showFragmentToast(fragment, R.string.notification_permission_granted)
            }
        }
    }

    @JavascriptInterface
    fun requestFun(fName: String) {
        // Only stores the name, and each call replaces the previous value.
        fragment.pendingScript = fName
    }

    @JavascriptInterface
    fun queryRemindEvent(json: String) {
        val gson = Gson()
        // The anonymous TypeToken subclass keeps List<String> at runtime for Gson. Malformed JSON
        // makes fromJson throw before queryRemindEvent is reached, and the same Gson instance goes
        // to the ActionDispatcher.
        fragment.viewModel.queryRemindEvent(gson.fromJson(json, object :
            TypeHolder<List<String>>() {
        }.type), ActionDispatcher(gson, fragment, 21))
    }

    @JavascriptInterface
    fun addKeyboardListener() {
        val layBinding = fragment.binding as WebviewLayoutBinding
        val container = layBinding.root
        // The flag stops globalLayoutListener from being registered twice. removeKeyboardListener
        // resets it, so add and remove calls pair up.
        if (fragment.layoutListenerAttached.get()) {
            return
        }
        container.viewTreeObserver.addOnGlobalLayoutListener(fragment.globalLayoutListener)
        fragment.layoutListenerAttached.set(true)
    }

    @JavascriptInterface
    fun removeKeyboardListener() {
        val layBinding = fragment.binding as WebviewLayoutBinding
        val container = layBinding.root
        // Returns early when no listener is registered, so a repeated remove has no effect.
        if (!fragment.layoutListenerAttached.get()) {
            return
        }
        container.viewTreeObserver.removeOnGlobalLayoutListener(fragment.globalLayoutListener)
        fragment.layoutListenerAttached.set(false)
    }

    @JavascriptInterface
    fun addRemind(bean: String) {
        AppHelper.logInfoTagged(TAG + ":" + bean)

        // The parsed bean is stored on the fragment before any permission step, so it is kept
        // across the dialog and request paths. Malformed JSON throws here.
        fragment.remindBean = Gson().fromJson(bean, RemindBean::class.java)
        if (PermissionUtils.hasSelfPermissions(fragment.requireActivity(), *PermissionGroups.CALENDAR_PERMISSIONS_ALT)) {
            // Calendar permission is already held, so the reminder is added right away.
            fragment.addRemindToCalendar()
        } else if (PermissionUtils.shouldShowRequestPermissionRationale(fragment, *PermissionGroups.CALENDAR_PERMISSIONS_ALT)) {
            // Reached when Android advises explaining the permission. The dialog receives 28 and
            // 24 for its two callbacks, and the direct request below also uses 28.
            val permissionCallback = PermissionRequestCallback(fragment)
            ConfirmDialogFragment().showDialogWithDefaults(
                fragment.parentFragmentManager,
                fragment.getString(R.string.permission_tip10),
                ActionRouter(permissionCallback, 28),
                CallbackDelegate(permissionCallback, 24),
                showButtonText = fragment.getString(R.string.permission_show)
            )
        } else {
            // This is a first request, or the user chose not to be asked again, so the request is
            // made directly.
            fragment.requestPermissions(
                PermissionGroups.CALENDAR_PERMISSIONS_ALT,
                28
            )
        }
    }

    @JavascriptInterface
    fun jumpToVideoContentActivity(filmId: String) {
        // toLong throws NumberFormatException if filmId is not numeric. inputType is always "900"
        // when the video is opened from this bridge.
        FilmDetailNavigator.startVideoActivity(fragment.requireContext(), filmId.toLong(), inputType = "900")
    }

    @JavascriptInterface
    fun jumpToActorDetailActivity(id: String) {
        // toLong throws NumberFormatException if id is not numeric.
        NavHelper.openCharacterTopic(fragment.requireContext(), id.toLong())
    }

    @Suppress("UNCHECKED_CAST")
    @JavascriptInterface
    fun userLogin() {
        // Runs initViewModelCoroutine on the main thread within the fragment's lifecycle, so it is
        // cancelled along with it.
        fragment.lifecycleScope.launch(
            Dispatchers.Main,
            block = { fragment.initViewModelCoroutine() }
        )
    }

    companion object {
        /**
         * Log lines from this bridge use the fragment's name as their tag, not the bridge's.
         */
        private val TAG = "WebViewFragment"
    }
}
