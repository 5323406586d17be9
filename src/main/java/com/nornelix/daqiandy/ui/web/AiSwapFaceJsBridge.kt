/*
 * Exposes methods to the page in AiSwapFaceWebViewActivity's WebView and extends RewardJsBridge
 * with share targets, closing the page, and reads of movie and user data. WebView calls these
 * methods on a background thread. Share actions are therefore posted to the WebView, and login
 * work runs in the activity's lifecycleScope. The user getters read UserSession on each call, so
 * they follow the current login state. saveBitmapToGallery sets the file name on the activity,
 * saves on IO, and then shows a toast on the main thread.
 */
package com.nornelix.daqiandy.ui.web

import android.webkit.JavascriptInterface
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import com.google.gson.Gson
import com.nornelix.daqiandy.ui.rewardcenter.RewardJsBridge
import com.nornelix.daqiandy.ui.share.ShareUtils
import com.nornelix.daqiandy.utils.CommonUtils
import com.nornelix.daqiandy.utils.ShareAppType
import com.hugewaves.vidiwave.R
import app.logging2.AppHelper
import app.store.UserSession
import app.util3.AppHelpers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AiSwapFaceJsBridge(
    val activity: AiSwapFaceWebViewActivity, context: AiSwapFaceWebViewActivity
) : RewardJsBridge(context) {


    /**
     * 分享到系统
     */
    @JavascriptInterface
    override fun shareToSystem(data: String) {
        // On failure a toast with the share_faile text is shown, and the page is not told
        // anything.
        ShareUtils.shareText(activity, data, onErro = {
            run {
                app.util3.AppHelpers.showToastIfNotEmpty(
                    activity, activity.getString(R.string.share_faile)
                )
            }
        })
    }


    @JavascriptInterface
    override fun shareInviteUserFromSystem(data: String) {
        // Same error handling as shareToSystem, but goes through ShareUtils.shareTextForResult.
        ShareUtils.shareTextForResult(activity, data, onErro = {
            run {
                app.util3.AppHelpers.showToastIfNotEmpty(
                    activity, activity.getString(R.string.share_faile)
                )
            }
        })
    }

    /**
     * 分享为whatsapp
     */
    @JavascriptInterface
    override fun shareWhatsApp(data: String) {
        // Posted to the WebView's thread. The third argument differs per method: 1 here, 0 in
        // shareMSM, 2 in shareTelegrams. shareCopy uses the two-argument constructor.
        activity.binding.wvWebView.post(ShareActionRunnable(activity, data, 1))
        AppHelper.logDebugXLogPair("AiSwapFaceWebViewActivity", "shareWhatsApp = $data")
    }

    /**
     * 分享为shareCopy
     */
    @JavascriptInterface
    override fun shareCopy(value: String) {
        activity.binding.wvWebView.post(ShareActionRunnable(value, activity))
        AppHelper.logDebugXLogPair("AiSwapFaceWebViewActivity", "shareCopy = $value")
    }

    /**
     * 分享为shareMSM
     */
    @JavascriptInterface
    override fun shareMSM(data: String) {
        activity.binding.wvWebView.post(ShareActionRunnable(activity, data, 0))
        // Posts on one view run in order, so the page's onCloseShareModal() runs after the share
        // runnable.
        activity.binding.wvWebView.post { activity.binding.wvWebView.loadUrl("javascript:onCloseShareModal()") }
        AppHelper.logDebugXLogPair("AiSwapFaceWebViewActivity", "shareMSM = $data")
    }

    /**
     * 分享为shareFacebook
     */
    @JavascriptInterface
    fun shareFacebook(data: String, url: String) {
        AppHelper.logDebugXLogPair("AiSwapFaceWebViewActivity", "shareFacebook = $data $url")
    }


    /**
     * 分享为shareTelegrams
     */
    @JavascriptInterface
    override fun shareTelegrams(data: String) {
        AppHelper.logDebugXLogPair("AiSwapFaceWebViewActivity", "shareTelegrams = $data")
        activity.binding.wvWebView.post(ShareActionRunnable(activity, data, 2))
    }


    /**
     * 分享为shareTwitter
     */
    @JavascriptInterface
    override fun shareTwitter(data: String) {
        // The parent's handling runs first, even when Twitter turns out not to be installed.
        super.shareTwitter(data)
        // When the app is missing, shows a toast with share_install_tip filled with "Twitter" and
        // stops.
        if (!CommonUtils.isAppInstalled(activity, ShareAppType.Twitter)) {
            app.util3.AppHelpers.showToastIfNotEmpty(
                activity, String.format(activity.getString(R.string.share_install_tip), "Twitter")
            )
            return
        }
        CommonUtils.shareToTwitter(activity, data)
    }

    /**
     * 分享为InstaGram
     */
    @JavascriptInterface
    override fun shareInstagramApp(data: String) {
        // Same order as shareTwitter: the parent call first, then the install check for Instagram.
        super.shareInstagramApp(data)
        if (!CommonUtils.isAppInstalled(activity, ShareAppType.Instagram)) {
            app.util3.AppHelpers.showToastIfNotEmpty(
                activity, String.format(activity.getString(R.string.share_install_tip), "Instagram")
            )
            return
        }
        CommonUtils.shareToInstagram(activity, data)
    }

    @JavascriptInterface
    override fun back() {
        activity.finish()
    }

    @JavascriptInterface
    fun getMovieData():String{
        // Serialises movieData to JSON with a new Gson on each call. A null value becomes the
        // string "null".
        return Gson().toJson(activity.movieData)
    }

    @JavascriptInterface
    fun getUserImg(): String? {
        AppHelper.logDebugXLog("vip getUserImg===${UserSession.getCurrentUser()?.userImg}")
        // Null when no user is signed in or the user has no image.
        return UserSession.getCurrentUser()?.userImg
    }

    @JavascriptInterface
    fun getUserNickName(): String? {
        AppHelper.logDebugXLog("vip getUserNickName===${UserSession.getCurrentUser()?.userImg}")
        return UserSession.getCurrentUser()?.nickname
    }

    @JavascriptInterface
    fun getUserMemberLeve(): Int {
        AppHelper.logDebugXLog("vip getUserMemberLeve===${UserSession.getCurrentUser()?.vipInfos?.vipType}")
        // Returns 0 when there is no user or no vipInfos.
        return UserSession.getCurrentUser()?.vipInfos?.vipType ?: 0
    }


    @JavascriptInterface
    fun userLogin() {
        AppHelper.logInfoTagged("vip userLogin==")

        // Runs on the main thread in lifecycleScope, so the work is cancelled when the activity is
        // destroyed.
        activity.lifecycleScope.launch(Dispatchers.Main) {
            loginSuccessObserverCoroutine(activity)
        }
    }


    @JavascriptInterface
    fun saveBitmapToGallery(name: String, base64: String) {
        AppHelper.logDebugXLog("base64 length:${base64.length}")

        // Set before the save is launched.
        activity.imageFileName = name
        activity.lifecycleScope.launch {
            // This IO scope is not tied to the activity, so the save keeps running after the
            // activity is destroyed. The outer lifecycleScope launch only starts it.
            CoroutineScope(Dispatchers.IO).launch extraContext@{
                val isSave = saveBase64Image(base64, activity)
                // When the save fails, the user sees nothing.
                if (isSave.not()) return@extraContext

                CoroutineScope(Dispatchers.IO)
                    .launch(Dispatchers.Main) {
                        Toast.makeText(
                            activity, activity.getString(R.string.toast_save_succ), Toast.LENGTH_SHORT
                        ).show()
                    }
            }
        }
    }

}
