/*
 * Exposes native actions to the invite page's JavaScript through JavascriptInterface methods,
 * extending RewardJsBridge. WebView calls these methods on a background thread, so UI work goes
 * either through the WebView's post queue or through the activity's lifecycle scope on Main. The
 * share methods take one of three routes: post an InviteUserShareRunnable with a numeric kind,
 * pass the text to ShareUtils with an InviteShareFailureAction, or first check that the target app
 * is installed and show a toast if it is not. The getters read the current user straight from
 * UserSession.
 */
package com.nornelix.daqiandy.ui.web

import android.webkit.JavascriptInterface
import androidx.lifecycle.lifecycleScope
import com.nornelix.daqiandy.ui.rewardcenter.RewardJsBridge
import com.nornelix.daqiandy.ui.share.ShareUtils
import com.nornelix.daqiandy.utils.AppUtils
import com.nornelix.daqiandy.utils.CommonUtils
import com.nornelix.daqiandy.utils.ShareAppType
import com.hugewaves.vidiwave.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.logging2.AppHelper
import app.store.UserSession

class InviteUserJsBridge(
    private val activity: InviteUserWebViewActivity,
    context: InviteUserWebViewActivity
) : RewardJsBridge(context) {

    @JavascriptInterface
    override fun back() {
        activity.finish()
    }


    @JavascriptInterface
    fun userLogin() {
        AppHelper.logInfoTagged("vip userLogin==")
        // Switches to Main because bridge calls arrive off the UI thread. When login succeeds, or
        // when the user is already logged in, the activity reloads its page. Cancelling login does
        // nothing.
        activity.lifecycleScope.launch(Dispatchers.Main) {
            if (!UserSession.isLoggedIn()) {
                AppUtils.userLogin(activity, onSuccess = {
                    activity.loadUrl()
                }, onCancel = {
                })
            } else {
                activity.loadUrl()
            }
        }
    }

    @JavascriptInterface
    override fun shareCopy(value: String) {
        // Posting to the WebView runs the copy on the UI thread.
        activity.binding.wvWebView.post(
            InviteUserShareRunnable(value, activity)
        )
        AppHelper.logDebugXLogPair("InviteUserWebViewActivi", "shareCopy = $value")
    }


    @JavascriptInterface
    override fun shareMSM(data: String) {
        activity.binding.wvWebView.post(InviteUserShareRunnable(activity,data,1))
        // This is queued on the same view after the share runnable, so the page's
        // onCloseShareModal runs after the SMS share has run.
        activity.binding.wvWebView.post { activity.binding.wvWebView.loadUrl("javascript:onCloseShareModal()") }
        AppHelper.logDebugXLogPair("InviteUserWebViewActivi", "shareMSM = $data")
    }

    @JavascriptInterface
    override fun shareInviteUserFromSystem(data: String) {
        // Uses the for-result share with failure kind 0, while shareToSystem uses plain shareText
        // with kind 1.
        ShareUtils.shareTextForResult(activity, data, InviteShareFailureAction(activity, 0))
    }

    @JavascriptInterface
    override fun shareWhatsApp(data: String) {
        activity.binding.wvWebView.post(InviteUserShareRunnable(activity,data,0))
        AppHelper.logDebugXLogPair("InviteUserWebViewActivi", "shareWhatsApp = $data")
    }

    /***
     * instagram
     * */
    @JavascriptInterface
    override fun shareInstagramApp(data: String) {
        // The base handling runs first. If Instagram is missing, only the install tip, with the
        // app name filled in, is shown, and no share happens.
        super.shareInstagramApp(data)
        if (!CommonUtils.isAppInstalled(activity, ShareAppType.Instagram)) {
            app.util3.AppHelpers.showToastIfNotEmpty(activity, String.format(activity.getString(R.string.share_install_tip),"Instagram"))
            return
        }
        CommonUtils.shareToInstagram(activity, data)
    }

    /***
     * Twitter
     * */
    @JavascriptInterface
    override fun shareTwitter(data: String) {
        super.shareTwitter(data)
        if (!CommonUtils.isAppInstalled(activity, ShareAppType.Twitter)) {
            app.util3.AppHelpers.showToastIfNotEmpty(activity, String.format(activity.getString(R.string.share_install_tip),"Twitter"))
            return
        }
        CommonUtils.shareToTwitter(activity, data)
    }
    /*
    *
    * 原生分享界面
    * */
    @JavascriptInterface
    override fun shareToSystem(data: String) {
        ShareUtils.shareText(activity, data, InviteShareFailureAction(activity, 1))
    }

    @JavascriptInterface
    fun shareFacebook(data: String, url: String) {
        AppHelper.logDebugXLogPair("InviteUserWebViewActivi", "shareFacebook = $data $url")
    }


    /***
     * tg
     * */
    @JavascriptInterface
    override fun shareTelegrams(data: String) {
        AppHelper.logDebugXLogPair("InviteUserWebViewActivi", "shareTelegrams = $data")
        // Kind 2 here, where shareMSM uses 1 and shareWhatsApp uses 0.
        activity.binding.wvWebView.post(InviteUserShareRunnable(activity,data,2))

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
        AppHelper.logDebugXLog("vip getUserMemberLeve===" + UserSession.getCurrentUser()
            ?.vipInfos?.vipType)
        // Falls back to 0 when no user is logged in or the user has no vip info.
        return UserSession.getCurrentUser()?.vipInfos?.vipType ?: 0
    }

    @JavascriptInterface
    fun getFaceBookVisit(): Boolean{
        return UserSession.getFacebookShareFlag()
    }
}
