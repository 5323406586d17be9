/*
 * Exposes reward-center actions to the JavaScript of the page: each @JavascriptInterface method is
 * called by the page and hands its work to the activity's view model, ShareUtils, CommonUtils,
 * UserSession or EventTracker. Share handlers for a task parse its JSON into RewardCenterTaskBean,
 * store it as viewModel.rewardTask, prepare the share text, open the target app and then submit
 * the task by its id. Token, user id and phone are read from UserSession at call time, so they
 * follow login changes. WebView calls these methods on its own background thread, not the main
 * thread.
 */
package com.nornelix.daqiandy.ui.rewardcenter

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.webkit.JavascriptInterface
import ads.display.AdsShowManager
import app.logging2.AppHelper
import app.store.UserSession
import app.analytics.EventTracker
import com.google.gson.Gson
import com.nornelix.daqiandy.bean.RewardCenterTaskBean
import com.nornelix.daqiandy.ui.share.ShareUtils
import com.nornelix.daqiandy.ui.usermessage.UserMessageActivity
import com.nornelix.daqiandy.utils.CommonUtils
import com.nornelix.daqiandy.utils.ShareAppType
import com.hugewaves.vidiwave.R

/**
 * Both constructor properties are typed RewardCenterActivity, and only context is passed to the
 * RewardJsBridge base. Methods without override are bridge entry points this class adds beyond the
 * base.
 */
class RewardCenterJsInterface(

    val activity: RewardCenterActivity,
    val context: RewardCenterActivity,
) : RewardJsBridge(context) {

    @JavascriptInterface
    override fun pushMessage(taskId: String) {
        activity.apply {
            // Sends the push only while notifications are enabled; otherwise it opens the
            // notification settings and sends nothing, so the page has to call again once the user
            // has enabled them.
            if (notificationsEnabled) {
                viewModel.launch({
                    viewModel.sendPushMessage(activity)
                }, {}, {}, false)
            } else {
                CommonUtils.openNotificationSettings(this)
            }
        }
    }

    @JavascriptInterface
    override fun rewardedVideoAds() {
        var isRewarded = false
        val adsShowManager = AdsShowManager.getInstance()
        // The reward listener is set on the singleton before show is called, so it is in place
        // before the ad can report a reward.
        adsShowManager.rewardListener = { isRewarded = true }
        AdsShowManager.getInstance().show("cricket_detail_playstream_ads", false, null, null, false)
    }

    @JavascriptInterface
    override fun supplementProfile(taskId: String) {
        activity.startActivity(Intent(activity, UserMessageActivity::class.java))
    }

    @JavascriptInterface
    override fun watchVideo(taskId: String) {
        // taskId is ignored; watchVideo and rateVideo differ only in the value passed to
        // startVideoTask, 0 here and 1 in rateVideo.
        activity.viewModel.startVideoTask(0)
    }

    @JavascriptInterface
    override fun rateVideo(taskId: String) {
        activity.viewModel.startVideoTask(1)
    }

    @JavascriptInterface
    override fun share(url: String) {
        // Wraps the page's url in the reward_center_share text with inType 11 before sharing,
        // while shareToSystem below shares its data as given.
        val pureShareOfferContent = ShareUtils.buildShareContent(null, activity.getString(R.string.reward_center_share), inType = 11, url = url)
        // Each share path passes its own number to ShareFailureToast: 0 here, 1 in shareToSystem
        // and 2 in shareInviteUserFromSystem.
        ShareUtils.shareText(activity, pureShareOfferContent, ShareFailureToast(activity, 0))
    }

    @JavascriptInterface
    override fun shareToSystem(data: String) {
        ShareUtils.shareText(activity, data, ShareFailureToast(activity, 1))
    }

    @JavascriptInterface
    override fun shareInviteUserFromSystem(data: String) {
        // Uses shareTextForResult rather than shareText, unlike the other two system share paths.
        ShareUtils.shareTextForResult(activity, data, ShareFailureToast(activity, 2))
    }

    @JavascriptInterface
    override fun shareFacebook(data: String) {
        val gson = Gson()
        val dailyTaskBean = gson.fromJson(data, RewardCenterTaskBean::class.java)
        // Only stores the parsed task; nothing is shared, reported or submitted here. Malformed
        // JSON makes Gson throw JsonSyntaxException.
        activity.viewModel.rewardTask = dailyTaskBean
    }

    @JavascriptInterface
    override fun shareWhatsApp(data: String) {
        val gson = Gson()
        val dailyTaskBean = gson.fromJson(data, RewardCenterTaskBean::class.java)
        activity.apply {
            // rewardTask is set before the install check, so it is replaced even when WhatsApp is
            // not installed.
            viewModel.rewardTask = dailyTaskBean
            if (CommonUtils.isAppInstalled(activity, ShareAppType.WhatsApp)) {
                viewModel.reportShare(4, activity)
                // Runs right before shareText is read; WhatsApp uses shareTypeB, Instagram
                // shareTypeC and Twitter shareTypeA.
                prepareShareText(shareTypeB)
                CommonUtils.shareToWhatsApp(activity, shareText)
                // The task is submitted right after the share call returns; the let skips the
                // submit only if rewardTask is null.
                viewModel.rewardTask?.let {
                    viewModel.submitTask(activity, it.taskId)
                }
            } else {
                // When the app is missing, a toast with the app name filled into the tip is shown
                // and nothing is reported, shared or submitted.
                app.util3.AppHelpers.showToastIfNotEmpty(
                    activity,
                    String.format(activity.getString(R.string.reward_center_install_tip), "WhatsApp"),
                )
            }
        }
    }

    @JavascriptInterface
    override fun shareInstagramApp(data: String) {
        val gson = Gson()
        val dailyTaskBean = gson.fromJson(data, RewardCenterTaskBean::class.java)
        activity.apply {
            viewModel.rewardTask = dailyTaskBean
            // Same flow as shareWhatsApp, with report value 6, shareTypeC and the
            // share_install_tip string for the missing-app toast.
            if (CommonUtils.isAppInstalled(activity, ShareAppType.Instagram)) {
                viewModel.reportShare(6, activity)
                prepareShareText(shareTypeC)
                CommonUtils.shareToInstagram(activity, shareText)
                viewModel.rewardTask?.let {
                    viewModel.submitTask(activity, it.taskId)
                }
            } else {
                app.util3.AppHelpers.showToastIfNotEmpty(
                    activity,
                    String.format(activity.getString(R.string.share_install_tip), "Instagram"),
                )
            }
        }
    }

    @JavascriptInterface
    override fun shareTwitter(data: String) {
        val gson = Gson()
        val dailyTaskBean = gson.fromJson(data, RewardCenterTaskBean::class.java)
        activity.apply {
            viewModel.rewardTask = dailyTaskBean
            // Same flow as shareWhatsApp, with report value 3 and shareTypeA.
            if (CommonUtils.isAppInstalled(activity, ShareAppType.Twitter)) {
                viewModel.reportShare(3, activity)
                prepareShareText(shareTypeA)
                CommonUtils.shareToTwitter(activity, shareText)
                viewModel.rewardTask?.let {
                    viewModel.submitTask(activity, it.taskId)
                }
            } else {
                app.util3.AppHelpers.showToastIfNotEmpty(
                    activity,
                    String.format(activity.getString(R.string.reward_center_install_tip), "Twitter"),
                )
            }
        }
    }

    @JavascriptInterface
    override fun copy(value: String) {
        (context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).let { clipboard ->
            clipboard.setPrimaryClip(android.content.ClipData.newPlainText(null, value))
            // Once the clip is set, a toast confirms the copy and it is reported through both
            // viewModel.reportShare and EventTracker.
            activity.apply {
                app.util3.AppHelpers.showToastIfNotEmpty(activity,activity.getString(R.string.share_copy))
                viewModel.reportShare(5, activity)
                EventTracker.reportRewardsCenter(5)
            }
        }
    }

    @JavascriptInterface
    override fun back() {
        activity.finish()
    }

    @JavascriptInterface
    override fun getToken() : String {
        // Returns an empty string, never null, both when no user is logged in and when the user
        // has no token.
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
        // Opens the URL in RewardCenterSkipActivity, passed under the "url" extra key.
        context.startActivity(Intent(context, RewardCenterSkipActivity::class.java).apply {
            putExtra("url", url)
        })
    }

    @JavascriptInterface
    override fun isAndroidApp() {

    }

    @JavascriptInterface
    fun getAppIcon(): String? {
        // Decodes the round app icon on every call and returns it Base64-encoded for the page.
        val bitmap = BitmapFactory.decodeResource(activity.resources, R.mipmap.icon_app_round)
        return CommonUtils.bitmapToBase64(bitmap)
    }

    @JavascriptInterface
    fun spin() {
        // Only reports the event; nothing else happens on the app side.
        EventTracker.reportRewardsCenter(6)
    }

    /**
     * 每日签到
     */
    @JavascriptInterface
    fun getDailyReward() {
        // Only reports to EventTracker; the check-in itself is not handled here.
        EventTracker.reportRewardsCenter(2)
    }

    /**
     * 完成每日任务
     */
    @JavascriptInterface
    fun getDailyTaskReward(taskName: String) {
        // taskName is forwarded to EventTracker as rewardsType.
        EventTracker.reportRewardsCenter(3, rewardsType = taskName)
    }

    @JavascriptInterface
    fun getPushState() : Boolean {
        androidx.media3.exoplayer.f_2.v("notificationEnabled==", activity.notificationsEnabled)
        // Read at call time, so the page always gets the activity's current flag.
        return activity.notificationsEnabled
    }
}
