/*
 * Exposes purchase-screen actions and user data to the page in the VIP WebView through a
 * JavaScript interface, building on the reward bridge. JavaScript interface calls arrive on a
 * WebView thread, so methods that touch views or activity state move to the main thread through
 * lifecycleScope, a new main-thread scope, or the WebView's post queue. Getters read the current
 * user from UserSession, or read extras and view model fields from the activity, and return
 * strings or ints to the page. Payment results go back to the activity's view model, or end the
 * activity.
 */
package com.nornelix.daqiandy.ui.vip

import app.store.UserSession
import android.app.Activity
import android.content.Intent
import android.os.Build
import android.webkit.JavascriptInterface
import androidx.core.app.ActivityCompat
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.lifecycleScope
import com.nornelix.daqiandy.member.VipConfig
import com.nornelix.daqiandy.ui.rewardcenter.RewardJsBridge
import com.nornelix.daqiandy.ui.share.ShareUtils
import com.nornelix.daqiandy.utils.CommonUtils
import com.nornelix.daqiandy.utils.ShareAppType
import com.nornelix.daqiandy.widgets.ConfirmDialogFragment2
import com.hugewaves.vidiwave.R
import com.jeremyliao.liveeventbus.LiveEventBus
import app.support2.AppUtils.Companion.getUmengChannel as getOsVersion
import app.logging.DispatchAdapter
import app.analytics.FilterTypeEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import logging.logInfo
import logging.logDebug
import logging.logWithTag
import navigation.NavHelper
import permissions.dispatcher.PermissionUtils
import timeutil.getCountdownSeconds
import toast.ToastUtils
import com.nornelix.daqiandy.ui.web.PermissionGroups.NOTIFICATION_PERMISSIONS

/**
 * Both parameters have the same type: context goes to the base bridge and to the channel check in
 * orderClick, and activity is used everywhere else.
 */
class PremiumPurchaseJsBridge(val activity: PremiumPurchaseWebViewActivity, val context: PremiumPurchaseWebViewActivity) : RewardJsBridge(
    context
) {
    @JavascriptInterface
    fun stopSwipeScreen() {
        // Disabling swipe-back changes the UI, so it runs on the main thread rather than on the
        // JavaScript call thread.
        activity.lifecycleScope.launch(Dispatchers.Main) {
            activity.disableSwipeBack()
        }
    }

    @JavascriptInterface
    fun paySuccess() {
        // Reloading VIP info lets the view model pick up the membership the page has just reported
        // as paid.
        activity.viewModel.loadVipInfo()
    }

    @JavascriptInterface
    fun payFailed() {
        // When pageNumber is 0, listeners of "vip_purchase" get FilterTypeEvent(2). Any other
        // value returns RESULT_OK with a failed purchase type to the caller instead. Either way
        // the activity finishes.
        if (activity.viewModel.pageNumber == 0) {
            LiveEventBus.get<Any>("vip_purchase").post(FilterTypeEvent(2))
        } else {
            val intent = Intent()
            intent.putExtra("purchase_type", "purchase_type_failed")
            activity.setResult(Activity.RESULT_OK, intent)
        }
        activity.finish()
    }

    @JavascriptInterface
    override fun back() {
        activity.lifecycleScope.launch(Dispatchers.Main) {
            activity.handleBackPressed()
        }
    }

    @JavascriptInterface
    fun getBalanceCoin() {
        logDebug("vip requestOrderState ==getCoin")
    }

    @JavascriptInterface
    fun orderClick(orderId: String, amount: String) {
        // The order starts only when getOsVersion(context) returns "INGoogle13"; on any other
        // value the click is ignored. orderId must be numeric, because toLong throws on text such
        // as "abc".
        if (getOsVersion(context) == "INGoogle13"){
            logInfo("order===Click====orderId==${orderId}===amount==${amount}")
            activity.viewModel.startDownload(activity, amount, orderId.toLong())
        }
    }


    @JavascriptInterface
    fun getSelectMonth() :String{
        val month = activity.viewModel.operationSelectMonth
        return  month.toString()
    }



    @JavascriptInterface
    fun getClipBoardStr() :String?{
        return com.bumptech.glide.ClipboardUtils.getText()
    }

    @JavascriptInterface
    fun getNotificationPermission(){
        // Above S_V2 (API 32), notifications need a runtime permission, which is requested here
        // with request code 14. On older versions, a dialog pointing to settings appears only when
        // notifications are disabled.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.S_V2) {
            logWithTag("PremiumPurchaseWebViewA", "getNotificationPermission() > 32")
            val permissions = NOTIFICATION_PERMISSIONS
            if (!PermissionUtils.hasSelfPermissions(activity, *permissions)) {
                ActivityCompat.requestPermissions(activity, permissions, 14)
            }
        } else {
            logWithTag("PremiumPurchaseWebViewA", "getNotificationPermission() <= 32")
            // 之前未开启通知权限时弹窗
            if (!NotificationManagerCompat.from(activity).areNotificationsEnabled()) {
                ConfirmDialogFragment2.showDialog(ConfirmDialogFragment2(), activity.supportFragmentManager,
                    activity.getString(
                        R.string.title_notificaiton_permission,
                        activity.getString(R.string.app_name)
                    ),
                    activity.getString(R.string.content_notificaiton_permission),
                    NavHelper(29), DispatchAdapter(activity, 25), activity.getString(R.string.permission_setting))
            }
        }
    }
    @JavascriptInterface
    fun getUserNickName():String? {
        // Only the logged image comes from this first lookup. The returned nickname is null when
        // no user is signed in.
        var currentUser = UserSession.getCurrentUser()
        logDebug("vip getUserNickName===${currentUser?.userImg}")
        return UserSession.getCurrentUser()?.nickname
    }

    @JavascriptInterface
    fun getMemberDate():String? {
        var currentUser = UserSession.getCurrentUser()
        logDebug("vip getMemberDate===${currentUser?.vipInfos?.endDate}")
        // The page receives endDate as a string, or null when the user, VIP info or end date is
        // missing.
        return UserSession.getCurrentUser()?.vipInfos?.endDate?.toString()
    }

    @JavascriptInterface
    fun isShowAds(orderId: Int){
        // The ad state is handled on the main thread in a standalone scope that is not tied to the
        // activity lifecycle.
        CoroutineScope(Dispatchers.Main).launch {
            // An ad loads only when orderId is 2 and none has been displayed yet. For example,
            // orderId 2 with hasDisplayAd false loads one, while orderId 1, or orderId 2 after an
            // ad has shown, cancels loading.
            if (orderId!=2||activity.viewModel.hasDisplayAd.value){
                activity.viewModel.cancelLoadAd()

            }else{
                activity.viewModel.loadAdAfterOrder()
            }
        }

    }


    @JavascriptInterface
    fun getUserMemberLeve():Int {
        var currentUser = UserSession.getCurrentUser()
        logDebug("vip getUserMemberLeve===${currentUser?.vipInfos?.vipType}")
        // Falls back to 0 when there is no user, no VIP info or no VIP type.
        return UserSession.getCurrentUser()?.vipInfos?.vipType?:0

    }


    @JavascriptInterface
    fun getUserImg():String? {
        var currentUser = UserSession.getCurrentUser()
        logDebug("vip getUserImg===${currentUser?.userImg}")
        return UserSession.getCurrentUser()?.userImg

    }
    @JavascriptInterface
    fun userLogin(){
        logInfo("vip userLogin==")
        activity.lifecycleScope.launch(Dispatchers.Main) {
            // The callback given to login reloads VIP info, so the page's membership data follows
            // the newly signed-in user.
            activity.viewModel.login(activity) { activity.viewModel.loadVipInfo() }
        }

    }

    @JavascriptInterface
    fun getFaceBookVisit():Boolean {
        return UserSession.getFacebookShareFlag()
    }



    @JavascriptInterface
    fun getEnterFromMineActivity() :Boolean{
        // True only when inputJumpType equals 38.
        return activity.viewModel.inputJumpType == 38
    }
    @JavascriptInterface
    fun getActivityCountdownSeconds(dayCount: String?,endTime: String?) :Int{
        // A null or non-numeric endTime becomes null before it reaches getCountdownSeconds, while
        // dayCount is passed through unchanged and logged as activityId.
        val countdown = endTime?.toLongOrNull()
        val second = getCountdownSeconds(dayCount,countdown)
        logInfo("getActivityCountdownSeconds activityId:$dayCount--countdown:$endTime second:${second}")
        return second
    }

    @JavascriptInterface
    fun inputActivityType() :Int{
        // Returns -1 when the launching intent has no type_input extra.
        val inputType = activity.intent.getIntExtra("type_input", -1)
        logDebug("vip inputType===$inputType")
        return inputType
    }


    @JavascriptInterface
    fun inputFilmName() :String?{
        val filmName = activity.intent.getStringExtra("type_film_name")
        logDebug("VipWebViewActivity===filmName===$filmName")
        return filmName

    }

    @JavascriptInterface
    fun inputFilmId() :String?{
        // A lastSyncTime of -1 is treated as absent and yields null; any other value, for example
        // 12345, is returned as "12345".
        val inputFilmId = if (activity.viewModel.lastSyncTime == -1L) null else activity.viewModel.lastSyncTime.toString()
        logDebug("VipWebViewActivity===inputFilmId===$inputFilmId")
        return  inputFilmId

    }

    @JavascriptInterface
    override fun shareTelegrams(data: String) {
        logWithTag("PremiumPurchaseWebViewA", "shareTelegrams = $data")
        // Posting to the WebView runs the share on the UI thread. The integer differs per channel:
        // 1 here, 3 for WhatsApp and 2 for SMS.
        activity.binding.vipWeb.post(ShareActionRunnable(activity,data,1))
    }

    @JavascriptInterface
    override fun shareWhatsApp(data: String) {
        activity.binding.vipWeb.post(ShareActionRunnable(activity,data,3))
        logWithTag("PremiumPurchaseWebViewA", "shareWhatsApp = $data")
    }

    @JavascriptInterface
    override fun shareMSM(data: String) {
        activity.binding.vipWeb.post(ShareActionRunnable(activity,data,2))
        // Posts on one view run in order, so the page's share modal closes through
        // onCloseShareModal only after the SMS share runnable has run.
        activity.binding.vipWeb.post { activity.binding.vipWeb.loadUrl("javascript:onCloseShareModal()") }
        logWithTag("PremiumPurchaseWebViewA", "shareMSM = $data")
    }

    @JavascriptInterface
    override fun shareCopy(value: String) {
        // Copying uses the two-argument ShareActionRunnable with the value first and no channel
        // number.
        activity.binding.vipWeb.post(ShareActionRunnable(value,activity))
        logWithTag("PremiumPurchaseWebViewA", "shareCopy = $value")
    }

    @JavascriptInterface
    fun shareFacebook(data: String,url: String) {
        logWithTag("PremiumPurchaseWebViewA", "shareFacebook = $data $url")
    }

    @JavascriptInterface
    override fun shareToSystem(data: String) {
        // System sharing passes PremiumPurchaseSwitchAction with 6. The invite share below uses
        // the for-result variant with 5.
        ShareUtils.shareText(activity, data, PremiumPurchaseSwitchAction(activity, 6))
    }

    @JavascriptInterface
    override fun shareTwitter(data: String) {
        // The base implementation runs first. If Twitter is not installed, share_install_tip is
        // formatted with "Twitter" and shown as a toast, and sharing stops there.
        super.shareTwitter(data)
        if (!CommonUtils.isAppInstalled(activity, ShareAppType.Twitter)) {
            val string = activity.getString(R.string.share_install_tip)
            ToastUtils.showToast(activity, String.format(string, "Twitter"))
            return
        }
        CommonUtils.shareToTwitter(activity, data)

    }

    @JavascriptInterface
    override fun shareInstagramApp(data: String) {
        // Same order as Twitter: base call, install check with an "Instagram" toast, then a direct
        // share only when the app is present.
        super.shareInstagramApp(data)
        if (!CommonUtils.isAppInstalled(activity, ShareAppType.Instagram)) {
            val string = activity.getString(R.string.share_install_tip)
            ToastUtils.showToast(activity, String.format(string, "Instagram"))
            return
        }
        CommonUtils.shareToInstagram(activity, data)
    }

    @JavascriptInterface
    override fun shareInviteUserFromSystem(data: String) {
        ShareUtils.shareTextForResult(activity, data, PremiumPurchaseSwitchAction(activity, 5))
    }

    @JavascriptInterface
    fun isRefreshPage(isRefreshPage: Boolean) {
        logDebug("isRefreshPage===$isRefreshPage")
        // The page's boolean is written straight into the activity's isFirstLaunchFlag.
        activity.isFirstLaunchFlag = isRefreshPage
    }

    @JavascriptInterface
    fun contactUs() {
        // When getContactUs returns null, the contact config is requested with argument 1 and
        // nothing opens on this call. Otherwise the contact page opens at once.
        val feedBack = VipConfig.getContactUs(null)
        if (feedBack == null) {
            activity.viewModel.loadContactConfig(1)
            return
        }
        activity.openContactUs(feedBack)

    }

    @JavascriptInterface
    override fun openSystemBrowser(url: String) {
        logDebug("vip openSystemBrowser url====${url}  isPayBack==${activity.isPayBack}")
        // The flag is set in a coroutine queued on the main thread, while openWebUrl is called
        // right away on the JavaScript thread.
        activity.lifecycleScope.launch(Dispatchers.Main) {
            activity.isPayBack = true
        }
        activity.openWebUrl(url)
    }
}
