/*
 * Exposes methods to JavaScript in a game WebView and hands most calls to a GameWebViewActivity
 * reached through one of four holder fields; a call that needs a holder does nothing while that
 * holder is null. Payment, event and video calls parse the page's JSON strings into beans with
 * Gson or wrap them in a JSONObject, then open a payment dialog, record a tracking event or start
 * an ad load on the activity's view model. The page can set backLdEnabled through setBackLD, and
 * startLoadingSubpackages later reads that flag through hostActivity's owner reference to decide
 * whether start_game is sent before a sub-package download.
 */
package app.jsbridge

import kotlin.jvm.internal.Ref

import app.adapter.ActionDispatcher2
import app.analytics.EventTracker
import android.webkit.JavascriptInterface
import androidx.lifecycle.lifecycleScope
import app.binding.GameWebViewBinding
import app.media2.ActionRouter
import app.media2.CallbackDelegate
import com.alibaba.fastjson2.JSONObject
import com.google.gson.Gson
import com.nornelix.daqiandy.app.DqApplication
import com.nornelix.daqiandy.bean.GameBuyGoldBean
import com.nornelix.daqiandy.bean.GameEventBean
import com.nornelix.daqiandy.download.AdDownloader
import com.nornelix.daqiandy.member.VipConfig
import com.nornelix.daqiandy.ui.filmdetail.ContextualCallbackDispatcher
import com.nornelix.daqiandy.ui.filmdetail.comment.CommentActionLambda
import com.nornelix.daqiandy.ui.game.GameAdsLoadContinuation
import com.nornelix.daqiandy.ui.game.GameWebViewActivity
import com.nornelix.daqiandy.ui.game.subPackDownloadCoroutine
import com.nornelix.daqiandy.ui.game.VipPaymentChannelHandler
import com.nornelix.daqiandy.ui.vip.VipPageCallbacks
import util.HashUtils
import java.io.File
import kotlinx.coroutines.launch
import launcher.ActivityLauncher
import app.logging2.AppHelper
import storage.AppNavigator
import app.support2.AppUtils

/**
 * web回调处理
 */
class JsBridge {
    /**
     * The target must be a GameWebViewActivity, because androidPay casts it without a check.
     */
    @JvmField
    var payHandler: ActionRouter? = null
    /**
     * Read only by showVideo, which also casts its target to GameWebViewActivity.
     */
    @JvmField
    var videoHandler: CallbackDelegate? = null
    /**
     * Shared by saveEvent and contactUs, and each of them casts its target to GameWebViewActivity.
     */
    @JvmField
    var contactHandler: AdDownloader? = null
    /**
     * Accepts a message from the page and discards it.
     */
    @JavascriptInterface
    fun log(message: String?) {
    }
    /**
     * A dialog is shown only when the parsed bean has a non-null payment and a non-empty order_no;
     * in every other case the call returns without telling the page.
     */
    @JavascriptInterface
    fun androidPay(param: String?) {
        payHandler?.let { handler ->
            val json = JSONObject()
            json.put("param", param)
            val activity = handler.target as GameWebViewActivity
            // The param text goes into the JSONObject and is read straight back, so data carries
            // the same text as param.
            val data = json.getString("param")
            AppHelper.logError("GameWebViewActivity===WebView:pay:$data")
            val gson = Gson()
            // Malformed JSON makes Gson throw here, so no dialog is created.
            val buyGoldBean = gson.fromJson(data, GameBuyGoldBean::class.java)
            val payment = buyGoldBean.payment
            if (payment != null) {
                val orderNo = buyGoldBean.order_no
                orderNo?.let {
                    if (orderNo.length > 0) {
                        val order_no = buyGoldBean.order_no
                        // Name and id are null when the activity has no gameBean, and they are
                        // passed on to the channel handler as they are.
                        val gameName = activity.gameBean?.name
                        val id = activity.gameBean?.id
                        val vipPromptDialog = ActivityLauncher.createPaymentDialog(true, false, false, null, "")
                        // The dialog is kept on the activity so that the callbacks below are
                        // attached through activity.vipPromptDialog after show().
                        activity.vipPromptDialog = vipPromptDialog
                        vipPromptDialog.show(activity.supportFragmentManager, "VipPaymentChannelDialog")

                        activity.vipPromptDialog?.let { dialog ->
                            val channelHandler = VipPaymentChannelHandler(activity, payment, order_no, gameName, id)
                            val closeHandler = { activity.vipPromptDialog = null }
                            dialog.confirmCallback = channelHandler
                            dialog.cancelCallback = closeHandler
                        }
                    }
                }
            }
        }
    }
    @JavascriptInterface
    fun getUserID(): String? {
        // Returns whatever the host stored in userId, or null if it was never set.
        return  userId
    }
    @JvmField
    var userId: String? = null //用户id
    /**
     * 设置返回按钮是否监听webview的startGame
     */
    @JavascriptInterface
    fun setBackLD(backLD:Boolean){
        // startLoadingSubpackages reads this flag to decide whether start_game is sent when
        // sub-packages are missing.
        backLdEnabled=backLD
    }

    /**
     * 获取渠道
     */
    @JavascriptInterface
    fun getAppChannel():String?{
        // Reads the channel from the application instance on each call and logs it before
        // returning; the value may be null.
        val channel = AppUtils.getUmengChannel(DqApplication.instance)
        HashUtils.log("getAppChannel=====",channel)
        return channel
    }

    @JavascriptInterface
    fun saveEvent(event:String){
        // A missing eventName skips recording, and paramKey and paramValue may each be null.
        contactHandler?.let { handler ->
            AppHelper.logInfoTagged("GameWebViewActivity====saveEvent()====$event")
            val gson = Gson()
            val gameEventBean = gson.fromJson(event, GameEventBean::class.java)
            val eventName=gameEventBean.eventName
            eventName?.let {name->
                val activity= handler.target as GameWebViewActivity
                val gameBean = activity.gameBean
                val gameName = gameBean?.name

                val paramKey = gameEventBean.paramKey
                val paramValue = gameEventBean.paramValue

                // contactUs logs through the same method with 0 and an empty name, while this call
                // passes 1 and the page's event name with the current game name.
                EventTracker.logRechargeEvent(1,name,gameName,paramKey,paramValue)
            }
        }
    }

    @JavascriptInterface
    fun showVideo(videoId:String?){
        // The video id is wrapped under video_id. That object and the number 2 go to
        // CommentActionLambda, which is then passed to GameAdsLoadContinuation and run inside the
        // view model's launch.
        videoHandler?.let { handler ->
            val json = JSONObject()

            json.put("video_id", videoId)
            AppHelper.logError("GameWebViewActivity===WebView:video:"+json["video_id"])

            val activity= handler.target as GameWebViewActivity
            val viewModel = activity.viewModel
            val onVideoResult = CommentActionLambda(activity, json, 2)
            // A new BooleanRef is made for each call, so separate showVideo calls share no result
            // state.
            val resultRef = Ref.BooleanRef()
            viewModel.launch({ GameAdsLoadContinuation(resultRef) { onVideoResult() }.invoke() }, {}, {}, false, false)
        }
    }
    @JavascriptInterface
    fun contactUs() {
        // Nothing happens unless VipConfig returns an order-history item with a non-null value;
        // only then is a type-0 event logged and that value opened in a web view.
        contactHandler?.let { handler ->
            AppHelper.logInfoTagged("GameWebViewActivity====contactUs()")
            val configItem =  VipConfig.getVipOrderHistoryUrl()
            configItem?.let{item->
                item.value?.let{value->
                    val activity= handler.target as GameWebViewActivity
                    val gameBean = activity.gameBean
                    EventTracker.logRechargeEvent(0,"",gameBean?.name,null,null)
                    VipPageCallbacks.openWebView(activity, value)
                }
            }
        }
    }
    /**
     * 检查subPackages是否存在或 文件夹名为空
     */
    @JavascriptInterface
    fun startLoadingSubpackages(){
        // When the sub-package folder exists as a directory, or the activity has no gameBean, the
        // page gets finishSubPack at once. When the folder is missing, start_game is sent first if
        // the owner's backLdEnabled is set, and a download starts only when
        // SubPackageSwitch.enabled; with the switch off, nothing more is sent.
        val dispatcher = hostActivity
        if (dispatcher!=null){
            val activity= dispatcher.payload as GameWebViewActivity
            if (activity.gameBean!=null){
                // A null folder_name or subpackages_name becomes the text "null" inside this
                // string template.
                val subpackagePath = AppNavigator.getStoragePath(activity, "${activity.gameBean!!.folder_name}/${activity.gameBean!!.subpackages_name}")
                val file = File(subpackagePath)
                if (!file.exists()||!file.isDirectory){
                    // The flag comes from the JsBridge held in the dispatcher's owner ObjectRef,
                    // not from this instance.
                    val backLD = ((dispatcher.owner as Ref.ObjectRef<*>).element as JsBridge).backLdEnabled
                    if (activity.gameBean!=null){
                        if (backLD){
                            activity.sendWebEvent((activity.binding as GameWebViewBinding).webView,"start_game", JSONObject())
                        }
                        if (SubPackageSwitch.enabled){
                            // The path is computed again into an ObjectRef, so the download
                            // coroutine receives it as a reference.
                            val folderPath = Ref.ObjectRef<String>()
                            folderPath.element = AppNavigator.getStoragePath(activity, "${activity.gameBean!!.folder_name}/${activity.gameBean!!.subpackages_name}")
                            val fileName = activity.gameBean!!.subpackages_file_name
                            val zipUrl = activity.gameBean!!.subpackages_url
                            // The file name is appended with no separator added; for example,
                            // folder "/g/sub/" and "p.zip" give "/g/sub/p.zip".
                            val destinationPath = "${folderPath.element}$fileName"
                            AppHelper.logError("GameWebViewActivity===zipUrl$zipUrl")
                            AppHelper.logError("GameWebViewActivity===destinationPath$destinationPath")
                            // 下载subPackages压缩文件
                            activity.lifecycleScope.launch { subPackDownloadCoroutine(zipUrl.orEmpty(), destinationPath, folderPath, activity, backLD) }
                            return
                        }
                        AppHelper.logError("GameWebViewActivity===startDownLoadSubPack---1111")
                    }
                    return
                }
            }
            activity.sendWebEvent((activity.binding as GameWebViewBinding).webView,"finishSubPack", JSONObject())
        }
    }

    @JvmField
    var hostActivity: ContextualCallbackDispatcher? = null
    @JvmField
    var backLdEnabled =false
}
