/*
 * Bridges the JavaScript of the page shown in RewardCenterSkipActivity to the app, with fewer
 * handlers than RewardCenterJsInterface: sharing a URL, copying text, closing the screen, reading
 * token, user id and phone, opening further pages and reporting reward-center events. Calls arrive
 * on a WebView background thread, not the main thread.
 */
package com.nornelix.daqiandy.ui.rewardcenter

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.webkit.JavascriptInterface
import androidx.room.ScreenClickAction
import app.logging2.AppHelper
import app.store.UserSession
import app.util3.AppHelpers.showToastIfNotEmpty
import app.analytics.EventTracker
import com.nornelix.daqiandy.ui.share.ShareUtils
import com.nornelix.daqiandy.utils.CommonUtils
import com.hugewaves.vidiwave.R

class RewardCenterSkipJsInterface(
    val activity: RewardCenterSkipActivity,
    val context: RewardCenterSkipActivity,
) : RewardJsBridge(context) {



    @JavascriptInterface
    override fun share(url: String) {
        val pureShareOfferContent = ShareUtils.buildShareContent(null, activity.getString(R.string.reward_center_share), inType = 11, url = url)
        // Builds the same share text as the main bridge, but passes ScreenClickAction(activity,
        // 15) as the third argument.
        ShareUtils.shareText(activity, pureShareOfferContent, ScreenClickAction(activity, 15))
    }

    @JavascriptInterface
    override fun copy(value: String) {
        (context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).let { clipboard ->
            clipboard.setPrimaryClip(android.content.ClipData.newPlainText(null, value))
            activity.apply {
                showToastIfNotEmpty(activity,activity.getString(R.string.share_copy))
                // Reported to EventTracker with 7, not 5 as on the main screen, and with no
                // view-model share report.
                EventTracker.reportRewardsCenter(7)
            }
        }
    }

    @JavascriptInterface
    override fun back() {
        activity.finish()
    }

    @JavascriptInterface
    override fun getToken() : String {
        // Returns an empty string, never null, when no user is logged in or the user has no token.
        UserSession.getCurrentUser()?.let {
            return it.token ?: ""
        }
        return ""
    }

    @JavascriptInterface
    override fun getUserId() : Long? {
        val user = UserSession.getCurrentUser()
        // -1 stands for no logged-in user.
        return if (user != null) user.uid else -1L
    }

    @JavascriptInterface
    fun getUserPhone() : String? {
        // null when no user is logged in or the user has no mobile number.
        return UserSession.getCurrentUser()?.mobile ?: null
    }

    @JavascriptInterface
    override fun openWebView(bean: String) {

    }

    @JavascriptInterface
    override fun openVideo(videoId: Long) {

    }

    @JavascriptInterface
    override fun openFullWebview(url: String) {
        AppHelper.logInfoTagged("openFullWebview===$url")
        // Starts RewardCenterSkipActivity again from this screen, with the new URL under "url".
        context.startActivity(Intent(context, RewardCenterSkipActivity::class.java).apply {
            putExtra("url", url)
        })
    }

    @JavascriptInterface
    override fun isAndroidApp() {

    }

    @JavascriptInterface
    fun getAppIcon(): String? {
        // Decoded fresh on every call and returned Base64-encoded.
        val bitmap = BitmapFactory.decodeResource(activity.resources, R.mipmap.icon_app_round)
        return CommonUtils.bitmapToBase64(bitmap)
    }

    @JavascriptInterface
    fun spin() {
        EventTracker.reportRewardsCenter(6)
    }

    /**
     * 每日签到
     */
    @JavascriptInterface
    fun getDailyReward() {
        EventTracker.reportRewardsCenter(2)
    }

    /**
     * 完成每日任务
     */
    @JavascriptInterface
    fun getDailyTaskReward(taskName: String) {
        // taskName is forwarded as rewardsType.
        EventTracker.reportRewardsCenter(3, rewardsType = taskName)
    }
}
