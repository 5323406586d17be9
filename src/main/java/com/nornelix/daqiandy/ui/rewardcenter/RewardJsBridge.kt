/*
 * Defines the methods that reward-centre web pages can call from JavaScript; mContext is used to
 * start screens and to read device data. Share, task and navigation hooks are open no-ops here, so
 * each subclass overrides only the ones its screen needs. The getters return user, device, app and
 * server details read from the current session and app-wide helpers. Bridge calls arrive on the
 * WebView's background thread, so UI work has to be posted to the main looper, as showTopStateBar
 * does.
 */
package com.nornelix.daqiandy.ui.rewardcenter

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.webkit.JavascriptInterface
import androidx.media3.exoplayer.f_2
import app.logging2.AppHelper
import app.store.UserSession
import app.support2.AppUtils
import app.support2.DeviceInfo
import com.bytedance.sdk.openadsdk.core.SharedHelpers
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.nornelix.base.base.BaseActivity
import com.nornelix.daqiandy.app.AppContextHelper
import com.nornelix.daqiandy.app.DqApplication
import com.nornelix.daqiandy.config.ConfigKeys
import com.nornelix.daqiandy.config.ServerUrlCache
import com.nornelix.daqiandy.ui.filmdetail.fragment.UiTaskRunnable
import com.nornelix.daqiandy.ui.sportcircketdetail.CricketContentActivity
import com.nornelix.daqiandy.ui.sportlive.SportLiveTVNewActivity
import com.nornelix.daqiandy.ui.vip.PremiumPurchaseWebViewActivity
import com.nornelix.daqiandy.ui.vip.VipPageCallbacks

abstract class RewardJsBridge(val mContext: Context, private val entranceType: Int) {
    /**
     * Builds a bridge for an activity with entrance type 1.
     */
    constructor(activity: BaseActivity<*>) : this(activity, 1)

    @JavascriptInterface
    open fun shareToSystem(data: String) {

    }

    @JavascriptInterface
    open fun share(url: String) {

    }

    @JavascriptInterface
    open fun copy(value: String) {

    }

    @JavascriptInterface
    open fun shareFacebook(data: String) {

    }

    @JavascriptInterface
    open fun shareTwitter(data: String) {

    }

    @JavascriptInterface
    open fun shareTelegrams(data: String) {

    }

    @JavascriptInterface
    open fun shareWhatsApp(data: String) {

    }

    @JavascriptInterface
    open fun shareMSM(data: String) {

    }

    @JavascriptInterface
    open fun shareInstagramApp(data: String) {

    }

    @JavascriptInterface
    open fun shareInviteUserFromSystem(data: String) {

    }

    @JavascriptInterface
    open fun shareCopy(data: String) {

    }

    @JavascriptInterface
    open fun rewardedVideoAds() {

    }

    @JavascriptInterface
    open fun openFullWebview(url: String) {

    }

    @JavascriptInterface
    open fun back() {
    }

    /**
     * Returns the entrance type fixed at construction, which is 1 when the activity constructor is
     * used.
     */
    @JavascriptInterface
    open fun getEnterType(): Int {
        return entranceType
    }

    /**
     * 包名
     */
    @JavascriptInterface
    fun getPackageName(): String? {
        return SharedHelpers.getPackageName(DqApplication.Companion)
    }

    /**
     * 获取当前app渠道
     */
    @JavascriptInterface
    fun getChannelName(): String? {
        return f_2.D(DqApplication.Companion)
    }

    /**
     * 获取 guid
     */
    @JavascriptInterface
    open fun getGuid(): String? {
        // Any exception while reading the GUID gives the page an empty string instead of failing
        // the call.
        return try {
            AppContextHelper.getApp().getGuid()
        } catch (e: java.lang.Exception) {
            ""
        }
    }

    /**
     * 邀请域名
     */
    @JavascriptInterface
    open fun getInviteDomain(): String? {
        return ServerUrlCache.getCurrentServer().createInviteDomain()
    }

    /**
     * 获取 userId
     */
    @JavascriptInterface
    open fun getUserId(): Long? {
        // Returns null when no user is signed in.
        val currentUser = UserSession.getCurrentUser()
        return currentUser?.uid
    }

    @JavascriptInterface
    open fun getUserIdStr(): String {
        val currentUser = UserSession.getCurrentUser()
        AppHelper.logInfo("uid====" + currentUser?.uid.toString())
        // With no user, toString on the null uid gives the text null, not an empty string.
        return currentUser?.uid.toString()
    }

    @JavascriptInterface
    open fun getToken(): String? {
        val currentUser = UserSession.getCurrentUser()
        return currentUser?.token
    }

    /**
     * 会员剩余天数
     */
    @JavascriptInterface
    open fun getUserVipExpireDays(): Int? {
        val currentUser = UserSession.getCurrentUser()
        return currentUser?.expireDays
    }

    /**
     * 判断应用是否为游客模式
     */
    @JavascriptInterface
    fun getGuestModel(): Int {
        // Returns 1 or 0 from the stored guest flag, which defaults to false, so the page gets a
        // number rather than a boolean.
        return if ((AppHelper.getBooleanValue(ConfigKeys.mmkv, ConfigKeys.guestModelFlag, false))) 1 else 0
    }

    //android 获取GAID
    @JavascriptInterface
    open fun getGaid(): String? {
        var adInfo: AdvertisingIdClient.Info?
        var mgaid: String? = null

        // getAdvertisingIdInfo blocks and must not run on the main thread; bridge calls already
        // run off it. Any failure is logged and gives the page an empty string.
        try {
            adInfo = AdvertisingIdClient.getAdvertisingIdInfo(mContext)
            mgaid = adInfo.id
        } catch (e: java.lang.Exception) {
            AppHelper.logInfo("AdvertisingIdClient====1111")
        }

        return mgaid ?: ""
    }

    @JavascriptInterface
    open fun getDeviceId(): String? {
        return DeviceInfo.getDeviceId(mContext)
    }

    /**
     * App 版本名称
     */
    @JavascriptInterface
    open fun getAppVersionName(): String {
        // A missing version name becomes an empty string.
        return AppUtils.getVersionName(AppContextHelper.getApp()).orEmpty()
    }

    /**
     * App 版本号
     */
    @JavascriptInterface
    open fun getAppVersionCode(): Int {
        return AppUtils.getVersionCode(AppContextHelper.getApp())
    }

    /**
     * 是否是Android App 进来的
     */
    @JavascriptInterface
    open fun isAndroidApp() {

    }

    /**
     * 打开视频
     */
    @JavascriptInterface
    open fun openVideo(episodeId: Long) {

    }

    /**
     * 观看视频任务
     */
    @JavascriptInterface
    open fun watchVideo(taskId: String) {

    }

    /**
     * App 评分
     */
    @JavascriptInterface
    open fun rateVideo(taskId: String) {

    }

    /**
     * App 推送
     */
    @JavascriptInterface
    open fun pushMessage(taskId: String) {

    }

    /**
     * 打开网页
     */
    @JavascriptInterface
    open fun openWebView(bean: String) {
        VipPageCallbacks.openWebView(mContext, url = bean)
    }

    /**
     * App 跳转
     */
    @JavascriptInterface
    open fun jumpPage(type: Int, url: String) {
        AppHelper.logInfo("jumpPage====type==" + type + "===url==" + url)
        // Type 1 opens the given URL in a web view. Type 0 opens the premium purchase screen with
        // source 44 and ignores url. Any other type does nothing.
        when (type) {
            1 -> {
                VipPageCallbacks.openWebView(mContext, url)
            }

            0 -> {
                PremiumPurchaseWebViewActivity.start(mContext, from = 44)
            }

            else -> return
        }
    }

    @JavascriptInterface
    fun openCricketDetail(id: String) {
        // The ID must be numeric text; otherwise toLong throws NumberFormatException and the call
        // ends without opening anything.
        CricketContentActivity.start(mContext, id.toLong())
    }

    @JavascriptInterface
    fun openSportDetail(matchId: String, matchType: String) {
        // Both strings must parse as numbers, or toLong and toInt throw before navigation. The
        // final 0 is passed unchanged.
        SportLiveTVNewActivity.navigate(mContext, matchId.toLong(), matchType.toInt(), 0)
    }


    @JavascriptInterface
    open fun openSystemBrowser(url: String) {
        AppHelper.logInfo("openBrowser===$url")
        // Hands the URL to whatever app handles ACTION_VIEW for it, usually a browser for http
        // links.
        val uri = Uri.parse(url)
        val intent = Intent(Intent.ACTION_VIEW, uri)
        mContext.startActivity(intent)
    }

    /**
     * App 通知 补充个人信息
     */
    @JavascriptInterface
    open fun supplementProfile(taskId: String) {

    }

    /**
     * App 通知 showTopStateBar
     */
    @JavascriptInterface
    open fun showTopStateBar() {
        AppHelper.logInfo("showTopStateBar====111")
        // Only an Activity context gets the UI task. The Handler on its main looper moves the work
        // off the bridge thread, and UiTaskRunnable receives this bridge with 7.
        if (mContext is Activity) {
            AppHelper.logInfo("showTopStateBar====222")
            val handler = Handler(mContext.mainLooper)
            handler.post(UiTaskRunnable(this, 7))
        }
    }


}
