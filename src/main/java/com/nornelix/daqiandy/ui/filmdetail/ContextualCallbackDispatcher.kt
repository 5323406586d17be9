/*
 * Routes callbacks from many unrelated screens, dialogs, services and list adapters through one
 * class that implements all of their listener interfaces. Each instance carries an integer tag and
 * two untyped slots, owner and payload. A callback method switches on the tag, casts the two slots
 * to the types that branch expects, and then calls into the matching screen, view model, service
 * or analytics helper. Any tag a when-based method does not name falls into its else branch, so
 * callers must build the instance with the tag and slot types the later callback will cast to, or
 * the cast throws when the callback fires.
 */
package com.nornelix.daqiandy.ui.filmdetail

import android.content.Context
import android.os.BaseBundle
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.view.View
import com.alibaba.fastjson2.JSONObject
import com.android.installreferrer.api.InstallReferrerStateListener
import com.google.gson.Gson
import com.nornelix.base.bean.LanguageBean
import com.nornelix.daqiandy.adapter.RechargeItemAdapter
import com.nornelix.daqiandy.bean.ActivitiesBean
import com.nornelix.daqiandy.bean.AdsBean
import com.nornelix.daqiandy.bean.BannerBean
import com.nornelix.daqiandy.bean.BottomSelectItemBean
import com.nornelix.daqiandy.bean.DownloadFileBean
import com.nornelix.daqiandy.bean.LiveTvCategory
import com.nornelix.daqiandy.bean.MultipleFirstRechargeItem
import com.nornelix.daqiandy.bean.OperationHomeDialogLocalBean
import com.nornelix.daqiandy.bean.PhoneLanguageBean
import com.nornelix.daqiandy.bean.VipPaymentChannelBean
import com.nornelix.daqiandy.config.AppConfig
import com.nornelix.daqiandy.dataplatform.DataPlatformManager
import com.nornelix.daqiandy.devicefeature.InstallReferrerUtilsService
import com.nornelix.daqiandy.requestBody.VoicePhoneCodeBody
import com.nornelix.daqiandy.ui.filmdetail.comment.CommentDetailActivity
import com.nornelix.daqiandy.ui.filmdetail.fragment.FirstRechargeDialogFragment
import com.nornelix.daqiandy.ui.filmdetail.fragment.FirstRechargeListener
import com.nornelix.daqiandy.ui.filmdetail.fragment.MultipleRechargeDialogFragment
import com.nornelix.daqiandy.ui.filmdetail.fragment.MultipleRechargeListener
import com.nornelix.daqiandy.ui.game.GameWebViewActivity
import com.nornelix.daqiandy.ui.game.GameWebViewTask
import com.nornelix.daqiandy.ui.homepage.HomePageFragment
import com.nornelix.daqiandy.ui.livetv.LiveTvFragment
import com.nornelix.daqiandy.ui.livetvdetail.LiveTvAdsErrorBlock
import com.nornelix.daqiandy.ui.livetvdetail.LiveTvAdsFinallyBlock
import com.nornelix.daqiandy.ui.livetvdetail.LiveTvAdsJumpBlock
import com.nornelix.daqiandy.ui.livetvdetail.LiveTvVideoDetailActivity
import com.nornelix.daqiandy.ui.login.phone.EnterCodeDialogFragment as PhoneLoginFragment
import com.nornelix.daqiandy.ui.login.phone.SendVoiceCodeBlock
import com.nornelix.daqiandy.ui.login.phone.SendVoiceCodeErrorBlock
import com.nornelix.daqiandy.ui.login.phone.SendVoiceCodeFinallyBlock
import com.nornelix.daqiandy.ui.main.MainActivity
import com.nornelix.daqiandy.ui.setting.SubmitLanguageCoroutine
import com.nornelix.daqiandy.ui.setting.SettingActivity
import com.nornelix.daqiandy.ui.sportcircket.CricketAdsErrorBlock
import com.nornelix.daqiandy.ui.sportcircket.CricketAdsFinallyBlock
import com.nornelix.daqiandy.ui.sportcircket.CricketAdsJumpBlock
import com.nornelix.daqiandy.ui.sportcircket.CricketFragment
import com.nornelix.daqiandy.ui.videofeature.VideoFeatureActivity
import com.nornelix.daqiandy.ui.videofeature.VideoFeatureViewModel
import com.nornelix.daqiandy.ui.vip.VipResultCallback as CpfInputListener
import com.nornelix.daqiandy.ui.vip.CreateOrderBlock
import com.nornelix.daqiandy.ui.vip.CreateOrderErrorBlock
import com.nornelix.daqiandy.ui.vip.CreateOrderFinallyBlock
import com.nornelix.daqiandy.ui.vip.PremiumPurchaseWebViewActivity
import com.nornelix.daqiandy.ui.vip.RenewVipDialog as VipFragment
import com.nornelix.daqiandy.ui.wifidirect.WifiDirectTransferService
import com.nornelix.daqiandy.utils.CommonUtils
import com.nornelix.daqiandy.utils.AppUtils.Companion as InstallReferrerUtils
import com.nornelix.daqiandy.utils.RegionUtils
import com.nornelix.daqiandy.app.DqApplication
import com.nornelix.daqiandy.utils.WifiTransferListener
import com.nornelix.daqiandy.widgets.InfoDialogFragment
import com.nornelix.daqiandy.widgets.ConfirmListener
import com.nornelix.daqiandy.widgets.ads.AdClickListener
import com.nornelix.daqiandy.widgets.OnConfirmCallback
import com.nornelix.daqiandy.widgets.ads.MaxRewardViewListener
import com.hugewaves.vidiwave.R
import support.DeviceIdUtils as AppInfo
import common.BottomSelectListener
import app.support2.LiveEventBus2
import app.binding.CommentDetailBinding as ActivityCommentDetailBinding
import app.binding.GameWebViewBinding as ActivityGameWebViewBinding
import dialog.OperationDialogListener
import app.analytics.EventTracker
import event.TransferState
import app.logging2.AppHelper
import keyboard.InputStateListener
import kotlin.jvm.internal.Ref
import app.store.HttpPrefs
import launcher.PremiumPurchaseLauncher
import unzip.UnzipListener
import java.io.File
import java.io.IOException

/** The name the popups, the game page and the comment screen give this dispatcher. */
typealias LanguageSelectCallback = ContextualCallbackDispatcher

/** The name the detail screen gives this dispatcher as the retain recharge dialog's listener. */
typealias RetainWindowCallback = ContextualCallbackDispatcher

/**
 * Shared callback implementation; [tag] selects which screen's behaviour a call runs.
 */
class ContextualCallbackDispatcher :
    AdClickListener,
    OnConfirmCallback,
    MaxRewardViewListener,
    MultipleRechargeListener,
    BottomSelectListener,
    com.chad.library.adapter.base.listener.OnItemClickListener,
    UnzipListener,
    InputStateListener,
    ConfirmListener,
    FirstRechargeListener,
    CpfInputListener,
    WifiTransferListener,
    InstallReferrerStateListener,
    OperationDialogListener {

    /**
     * Picks the branch inside each when-based callback. For example, tag 5 gives onProgress and
     * close their retain-window handling and makes show do nothing, while the two-argument
     * constructor always sets 0, which sends confirm to the download path.
     */
    val tag: Int

    /**
     * Untyped slot whose meaning depends on the tag: a fragment or activity in some branches, and
     * a bean, adapter, file path or service in others. It is never reassigned, so a dispatcher
     * stays bound to what it was built with.
     */
    val owner: Any?

    val payload: Any?

    constructor(activity: VideoContentActivity, owner: Any?, tag: Int) {
        // Here the video screen is stored as the payload, not the owner, so branches built this
        // way cast payload to VideoContentActivity.
        this.tag = tag
        this.payload = activity
        this.owner = owner
    }

    /**
     * Slots are stored exactly as passed, with no type checks; the first cast happens only when a
     * callback fires.
     */
    constructor(owner: Any?, payload: Any?, tag: Int) {
        this.tag = tag
        this.owner = owner
        this.payload = payload
    }

    /** A screen's bridge or popup host: the screen is the payload, what it hands on the owner. */
    constructor(activity: Any?, argument: Any?) : this(argument, activity, 0)

    /** The screen a popup or page bridge acts for. */
    val activity: Any? get() = payload

    /** What came with the screen: its view model, context or page bridge. */
    val argument: Any? get() = owner

    /** The fragment that a list's callback acts for (the owner). */
    val fragment: Any? get() = owner

    private fun reset() {
    }

    /**
     * Show failures are ignored: nothing is logged or retried.
     */
    override fun onShowFailed() {
    }

    /**
     * Called with the chosen plan period. Tag 5 expects an ActivitiesBean owner and the video
     * screen as payload. Every other tag expects a MainActivity payload and opens the purchase
     * page instead of the in-screen channel picker.
     */
    override fun onProgress(period: Int?) {
        when (tag) {
            5 -> {
                val bean = owner as ActivitiesBean
                EventTracker.logRetainWindowEvent(2, bean.activityId)
                val activity = payload as VideoContentActivity
                // Three-way choice: a purchase allowed without login goes straight to the channel
                // picker, a logged-out user goes through checkLoginAndRun with a
                // LoginPurchaseAction carrying the same bean and period, and a logged-in user gets
                // the picker as well.
                if (activity.viewModel.purchaseWithoutLogin) {
                    // Missing discount info for the period yields a price of 0, so the picker is
                    // shown with formatPrice(0.0, ...) rather than failing; a price of 499 would
                    // be formatted from 499.0.
                    val price = bean.getCurrentDiscountInfos(period)?.price ?: 0
                    VideoContentActivity.showVipPaymentChannel(activity, RegionUtils.formatPrice(price.toDouble(), activity.application as DqApplication), bean, period)
                } else if (!activity.viewModel.isLogin()) {
                    activity.viewModel.checkLoginAndRun(activity, LoginPurchaseAction(bean, period, activity, 0))
                } else {
                    val price = bean.getCurrentDiscountInfos(period)?.price ?: 0
                    VideoContentActivity.showVipPaymentChannel(activity, RegionUtils.formatPrice(price.toDouble(), activity.application as DqApplication), bean, period)
                }
            }

            else -> {
                val bean = owner as ActivitiesBean
                EventTracker.trackPopupEvent(2, bean.activityId)
                (payload as MainActivity).dismissActivityDialog()
                // The popup is dismissed first. Then the purchase page starts with entrance 37, no
                // film id, and the bean's retain image, activity id and the selected period.
                PremiumPurchaseLauncher.start(
                    payload,
                    filmId = null,
                    entrance = 37,
                    retainImage = bean.retainImage,
                    activityId = bean.activityId,
                    activityPeriod = period
                )
            }
        }
    }

    /**
     * Payload here is a Ref.BooleanRef held with the reward view; its current value is only
     * logged, not changed.
     */
    override fun btnTopViewClose() {
        AppHelper.logInfoTagged(
            "MaxRewardView=====topViewClosePop==closePop=" + (payload as Ref.BooleanRef).element + "===adsCount==-1"
        )
    }

    override fun onUnzipFailed(e: IOException) {
        AppHelper.logError("GameWebViewActivity===zip4jUnZip onFailure" + e.message + " zip4jUnZip error!")
        val activity = payload as GameWebViewActivity
        // The error is logged and GameWebViewTask with the value 3 is posted to the activity's
        // handler. If the handler is null, the safe call skips the post and nothing else happens.
        activity.handler?.post(GameWebViewTask(activity, 3))
    }

    /**
     * Ad or banner click. Only tag 1 keeps the screen in payload; tags 12, 13, 14, 19 and 20 keep
     * the screen in owner and the clicked item in payload. Any other tag treats payload as a
     * reward view's BooleanRef and only logs it.
     */
    override fun click() {
        when (tag) {
            1 -> {
                val activity = payload as VideoContentActivity
                val viewModel = activity.viewModel
                val ads = owner as AdsBean
                // The click is reported before the next banner is loaded; both calls use the same
                // ownerAds.
                viewModel.reportBannerClick(ads.ownerAds, false)
                activity.viewModel.loadBannerAd(ads.ownerAds, activity, activity.pageSource)
            }

            12 -> {
                val fragment = owner as HomePageFragment
                val banner = payload as BannerBean
                // The click is counted only when the banner has an id, converted to Long; the jump
                // runs even when the banner has no id.
                banner.id?.let { id -> fragment.viewModel.clickBanner(1, id.toLong()) }
                fragment.viewModel.jumpBanner(fragment, false, false, banner)
            }

            13 -> {
                val category = payload as LiveTvCategory
                val fragment = owner as LiveTvFragment
                val activity = fragment.activity
                // Navigation needs the host activity, so a detached fragment skips it, but the
                // click is still reported below.
                if (activity != null) {
                    CommonUtils.handleBannerClick(activity, category.ownerAds)
                }
                fragment.viewModel.reportBannerClick(category.ownerAds, false)
            }

            14 -> {
                val activity = owner as LiveTvVideoDetailActivity
                val ads = payload as AdsBean
                val ownerAds = ads.ownerAds
                // Viewing is reported only when both ownerAds and its id are present. The jump
                // block is launched regardless, even with a null ownerAds.
                if (ownerAds != null) {
                    val id = ownerAds.id
                    if (id != null) {
                        DataPlatformManager.getInstance().reportViewing(id.toLong(), null, 1)
                    }
                }
                activity.viewModel.launch(
                    LiveTvAdsJumpBlock(ads.ownerAds, activity, null),
                    LiveTvAdsErrorBlock(2, null),
                    LiveTvAdsFinallyBlock(1, null),
                    false,
                    false
                )
            }

            19 -> {
                val fragment = owner as CricketFragment
                val ads = payload as AdsBean
                // The click is reported before the attach check, so a detached fragment still
                // counts it but launches no jump.
                fragment.viewModel.onBannerClicked(ads.ownerAds, false)
                val activity = fragment.activity
                if (activity != null) {
                    fragment.viewModel.launch(
                        CricketAdsJumpBlock(ads.ownerAds, activity, null),
                        CricketAdsErrorBlock(2, null),
                        CricketAdsFinallyBlock(1, null),
                        false,
                        false
                    )
                }
            }

            20 -> {
                val activity = owner as VideoFeatureActivity
                val ownerAds = (payload as AdsBean).ownerAds
                // Only the navigation helper runs here; nothing is reported for this tag.
                CommonUtils.handleBannerClick(activity, ownerAds)
            }

            else -> {
                androidx.media3.exoplayer.f_2.v("MaxRewardView=====click===", (payload as Ref.BooleanRef).element)
            }
        }
    }

    /**
     * Tag 5 logs retain window event 1, and any other tag logs popup event 5. Both read the
     * activity id from an ActivitiesBean owner, the same owner contract as onProgress.
     */
    override fun close() {
        when (tag) {
            5 -> EventTracker.logRetainWindowEvent(1, (owner as ActivitiesBean).activityId)
            else -> EventTracker.trackPopupEvent(5, (owner as ActivitiesBean).activityId)
        }
    }

    /**
     * Tag 0 confirms a download. Any other tag, such as the 16 set in onBottomItemSelected, sends
     * a voice login code.
     */
    override fun confirm() {
        when (tag) {
            0 -> {
                val activity = payload as VideoContentActivity
                val file = owner as DownloadFileBean
                // Only type 2 films can take the slower path. Every other type, and type 2 once
                // downloadReady is true, calls startDownload directly.
                if (file.film.type == 2) {
                    if (activity.viewModel.downloadReady) {
                        activity.viewModel.startDownload(activity, file)
                    } else {
                        val viewModel = activity.viewModel
                        // containerLayout is force-unwrapped, so a null layout throws before the
                        // event is posted or the download block launched. The fly animation and
                        // the value 1 on download_view_state both come before the block starts.
                        CommonUtils.animateFlyToView(activity, file.containerLayout!!, file.avatar, file.imgDownload)
                        LiveEventBus2.instance.with("download_view_state").postValue(1)
                        viewModel.launch(
                            DownloadFilmBlock(viewModel, activity, file, null),
                            DownloadFilmErrorBlock(2, null),
                            DownloadFilmFinallyBlock(1, null)
                        )
                    }
                } else {
                    activity.viewModel.startDownload(activity, file)
                }
            }

            else -> {
                val fragment = owner as PhoneLoginFragment
                val activity = fragment.activity
                if (activity != null) {
                    // This runs only while the fragment is attached. Payload is the language
                    // picked in the bottom sheet, and its value becomes the first field of the
                    // request.
                    val language = payload as PhoneLanguageBean
                    val viewModel = fragment.viewModel
                    val phone = fragment.phone
                    val areaCode = fragment.areaCode
                    val deviceId = AppInfo.getDeviceId(activity)
                    // phone, areaCode and deviceId are force-unwrapped, so a null in any of them
                    // throws here and no request is launched. The body goes into a Ref.ObjectRef
                    // handed to SendVoiceCodeBlock.
                    val body = Ref.ObjectRef<VoicePhoneCodeBody>()
                    body.element = VoicePhoneCodeBody(language.value, phone!!, areaCode!!, deviceId!!)
                    viewModel.launch(
                        SendVoiceCodeBlock(viewModel, body, activity, null),
                        SendVoiceCodeErrorBlock(2, null),
                        SendVoiceCodeFinallyBlock(1, null)
                    )
                }
            }
        }
    }

    /**
     * Each progress tick becomes a TransferState keyed by the file name in payload, with speed and
     * timestamp passed through, and is handed to the service in owner.
     */
    override fun onTransferProgress(progress: Int, timestamp: Long, speed: String) {
        val service = owner as WifiDirectTransferService
        val state = TransferState(payload as String, progress, speed, timestamp, 2, 0)
        service.publishProgress(state)
    }

    override fun onDismiss() {
    }

    /**
     * The selected item's value is used as an index into the list held in payload (tag 15) or in
     * owner (other tags), so it must be in range; value 2 picks the third entry.
     */
    override fun onBottomItemSelected(item: BottomSelectItemBean) {
        when (tag) {
            15 -> {
                val fragment = owner as PhoneLoginFragment
                val language = (payload as List<*>)[item.value] as PhoneLanguageBean
                val string = fragment.getString(R.string.bottom_login_code_call_phone1)
                // The string resource's placeholders are filled with areaCode first, then phone.
                val message = String.format(string, fragment.areaCode, fragment.phone)
                val dialog = InfoDialogFragment()
                val bundle = Bundle()
                bundle.putString("param1", message)
                bundle.putString("param2", "OK")
                dialog.arguments = bundle
                dialog.show(fragment.childFragmentManager, "CommonKnowDialogFragment")
                // The dialog's listener is a new dispatcher with tag 16, the fragment as owner and
                // the picked language as payload, so the dialog's confirm lands in the voice-code
                // branch of confirm.
                dialog.listener = ContextualCallbackDispatcher(fragment, language, 16)
            }

            else -> {
                val activity = payload as SettingActivity
                val list = owner as List<*>
                AppHelper.logInfoTagged("select language : " + (list[item.value] as LanguageBean).name)
                val value = (list[item.value] as LanguageBean).value
                // A null language value is logged as an empty string.
                EventTracker.logSettingEvent(value ?: "")
                val current = HttpPrefs.getLanguage()
                // When the picked value equals the stored language, nothing changes beyond the log
                // and event above. A missing stored language counts as different from any non-null
                // pick.
                if (current?.value != (list[item.value] as LanguageBean).value) {
                    val viewModel = activity.viewModel
                    val languageBean = list[item.value] as LanguageBean
                    // When logged out, the choice is kept and applied at once. When logged in, it
                    // goes through the server-side change block first.
                    if (!viewModel.isLogin()) {
                        viewModel.languageSelector.postValue(languageBean)
                    } else {
                        // The change block is built inside the launch lambda from the activity,
                        // bean and view model; the error and finally lambdas are empty.
                        viewModel.launch(
                            { SubmitLanguageCoroutine(activity, languageBean, viewModel) },
                            { },
                            { }
                        )
                    }
                }
            }
        }
    }

    /**
     * Both branches move the adapter's selection to the tapped position and copy that item's
     * discount month into the dialog's selectedMonth. Tag 8 targets the first-recharge dialog and
     * every other tag the multiple-recharge dialog; the item at the position must be a
     * MultipleFirstRechargeItem.
     */
    override fun onItemClick(adapter: com.chad.library.adapter.base.BaseQuickAdapter<*, *>, view: View, position: Int) {
        when (tag) {
            8 -> {
                val itemAdapter = owner as RechargeItemAdapter
                itemAdapter.setSelectedPosition(position)
                val item = itemAdapter.data[position] as MultipleFirstRechargeItem
                (payload as FirstRechargeDialogFragment).selectedMonth = item.discountInfosBean.month
            }

            else -> {
                val itemAdapter = owner as RechargeItemAdapter
                itemAdapter.setSelectedPosition(position)
                (payload as MultipleRechargeDialogFragment).selectedMonth =
                    (itemAdapter.data[position] as MultipleFirstRechargeItem).discountInfosBean.month
            }
        }
    }

    /**
     * Both branches first write cpf into idCard and name into realName on the channel bean in
     * owner, so the entered values stay on that bean.
     */
    override fun onResult(name: String, cpf: String) {
        when (tag) {
            22 -> {
                val channel = owner as VipPaymentChannelBean
                channel.idCard = cpf
                channel.realName = name
                val activity = payload as PremiumPurchaseWebViewActivity
                // The web purchase screen receives the filled channel; this branch makes no check
                // on the channel id.
                activity.onPaymentChannelSelected(channel)
            }

            else -> {
                val fragment = payload as VipFragment
                val channel = owner as VipPaymentChannelBean
                channel.idCard = cpf
                channel.realName = name
                // The order is created only when both the channel id and the selected sell info id
                // exist; otherwise the filled bean is kept and nothing is launched.
                if (channel.id != null) {
                    if (fragment.viewModel.selectedSellInfo?.id != null) {
                        val source = fragment.viewModel.getReportSource()
                        val title = channel.title
                        // Spaces in the title become underscores, so "Credit Card" becomes
                        // "Credit_Card"; a null title is sent as an empty string.
                        EventTracker.trackPaymentEvent(18, source, "", title?.replace(" ", "_") ?: "", 1L, null)
                        val viewModel = fragment.viewModel
                        val channelId = channel.id!!
                        val sellInfoId = fragment.viewModel.selectedSellInfo!!.id!!
                        viewModel.launch(
                            CreateOrderBlock(viewModel, channelId, sellInfoId, channel.idCard, channel.realName, null),
                            CreateOrderErrorBlock(2, null),
                            CreateOrderFinallyBlock(1, null),
                            true
                        )
                    }
                }
            }
        }
    }

    override fun onPageSelected(position: Int) {
    }

    /**
     * Ends a successful transfer. The service is told of success for the file named in payload
     * first, and only then is the Wi-Fi Direct helper released and the transfer stopped.
     */
    fun stopWifiTransfer() {
        val service = owner as WifiDirectTransferService
        val fileName = payload as String
        service.notifyTransferSuccess(0, fileName)
        service.wifiDirectUtils.release()
        service.stopTransfer()
    }

    /**
     * Pairs with onEditingStarted: the reply box hint is set to the styled text in payload and the
     * editing flag is cleared, while onEditingStarted sets the flag back to true.
     */
    override fun onHintChanged() {
        val activity = owner as CommentDetailActivity
        (activity.binding as ActivityCommentDetailBinding).replyInput.hint = payload as SpannableStringBuilder
        activity.viewModel.isEditing = false
    }

    override fun onEditingStarted() {
        (owner as CommentDetailActivity).viewModel.isEditing = true
    }

    override fun onRewardConfirmed() {
        AppHelper.logInfoTagged("addAdsList=====reward====confirm==adsCount=-1")
    }

    /**
     * On disconnect, fetchInstallReferrer is called again with the context in payload and the
     * service in owner.
     */
    override fun onInstallReferrerServiceDisconnected() {
        AppHelper.logInfoTagged("InstallReferrerUtilsService disconnected")
        InstallReferrerUtils.fetchInstallReferrer(
            payload as Context,
            owner as InstallReferrerUtilsService
        )
    }

    /**
     * Handles the install referrer library's setup result. Code 0 is the library's OK response;
     * any other code is logged and fetchInstallReferrer is called again, and codes 1 and 2 only
     * get a different log line.
     */
    override fun onInstallReferrerSetupFinished(responseCode: Int) {
        val service = owner as InstallReferrerUtilsService
        val context = payload as Context
        val missing: Long = -1L
        if (responseCode != 0) {
            if (responseCode != 1 && responseCode != 2) {
                AppHelper.logInfoTagged("InstallReferrerUtilsResponse: $responseCode")
                InstallReferrerUtils.fetchInstallReferrer(context, service)
                return
            }
            AppHelper.logInfoTagged("InstallReferrerUtilsRecoverable error: $responseCode")
            InstallReferrerUtils.fetchInstallReferrer(context, service)
            return
        }
        // connected is true only while the details are read; the finally block below resets it.
        InstallReferrerUtils.connected = true
        try {
            // installReferrerClient is force-unwrapped. If it is null, the NullPointerException is
            // caught below like any other read error.
            val details = InstallReferrerUtils.installReferrerClient!!.installReferrer
            val referrerLink = details.installReferrer
            val referrerClickTimestamp = details.referrerClickTimestampSeconds
            val installBeginTimestamp = details.installBeginTimestampSeconds
            val googlePlayInstantParam = details.googlePlayInstantParam
            val referrerClickTimestampServer = details.referrerClickTimestampServerSeconds
            val installBeginTimestampServer = details.installBeginTimestampServerSeconds
            val installVersion = details.installVersion
            AppHelper.logInfoTagged("InstallReferrerUtilsReferrer: $referrerLink")
            // The service is invoked as a function with the seven referrer fields in this order.
            service(
                referrerLink,
                referrerClickTimestamp,
                installBeginTimestamp,
                googlePlayInstantParam,
                referrerClickTimestampServer,
                installBeginTimestampServer,
                installVersion
            )
        } catch (e: Exception) {
            AppHelper.logErrorFormat(
                "InstallReferrerUtils",
                "Error retrieving referrer info: " + e.message
            )
            // On any read error the service is still called, with a null link and version, a false
            // instant flag, and -1 for all four timestamps.
            service(null, missing, missing, false, missing, missing, null)
        } finally {
            // Closing is attempted whether or not the read succeeded. An error while closing is
            // only logged, and the client reference and connected flag are reset in every case, so
            // a later fetch starts with no client.
            try {
                InstallReferrerUtils.installReferrerClient?.endConnection()
            } catch (closeEx: Exception) {
                AppHelper.logError("InstallReferrerUtilsError during release:" + closeEx.message)
            } finally {
                InstallReferrerUtils.installReferrerClient = null
                InstallReferrerUtils.connected = false
            }
        }
    }

    /**
     * Unzip success: owner is the archive path, which is deleted. The retry counter is then set to
     * -1, and the web view is sent finishSubPack with an empty JSON object.
     */
    override fun onSuccess() {
        File(owner as String).delete()
        val activity = payload as GameWebViewActivity
        activity.retryCount = -1
        activity.sendWebEvent((activity.binding as ActivityGameWebViewBinding).webView, "finishSubPack", JSONObject())
        AppHelper.logError("GameWebViewActivity===zip4jUnZip onSuccessonSuccess")
    }

    /**
     * Error counterpart of stopWifiTransfer: the service reports msg for the file in payload, then
     * releases the helper and stops the transfer, in the same order.
     */
    fun sendWifiMessage(msg: String) {
        val service = owner as WifiDirectTransferService
        val fileName = payload as String
        service.notifyError(0, fileName, msg)
        service.wifiDirectUtils.release()
        service.stopTransfer()
    }

    override fun onDialogRightClick() {
        AppHelper.logInfoTagged("top====dialogRightBtnClick")
    }

    override fun onReady() {
    }

    /**
     * Records that the operation dialog with this id was shown, stamped with the current time in
     * milliseconds. The whole list is serialized with Gson and written back under the same key on
     * each call.
     */
    override fun show(id: String) {
        val bean = OperationHomeDialogLocalBean()
        bean.saveTime = System.currentTimeMillis()
        bean.id = id
        val key = AppConfig.operationHomeDialogKey
        val mmkv = AppConfig.mmkv
        AppHelper.logDebugXLogPair(
            "HomeRechargeDialogState",
            "save id = " + bean.id + " save time = " + bean.saveTime + " "
        )
        val list = AppConfig.getOperationHomeDialogList()
        // With no stored list, a new one-item list is written. Otherwise the entry is appended
        // with no duplicate check, so showing the same id twice stores two entries.
        if (list == null) {
            val gson = Gson()
            val newList = ArrayList<OperationHomeDialogLocalBean>()
            newList.add(bean)
            AppHelper.putStringValue(mmkv, key, gson.toJson(newList))
            return
        }
        list.add(bean)
        AppHelper.putStringValue(mmkv, key, Gson().toJson(list))
    }

    override fun onSkip() {
    }

    override fun onHidden() {
    }

    /**
     * Tag 5 ignores show. Other tags expect the reward view's Ref.BooleanRef in payload and log
     * its value.
     */
    override fun show() {
        when (tag) {
            5 -> {
            }

            else -> {
                androidx.media3.exoplayer.f_2.v("MaxRewardView=====show===", (payload as Ref.BooleanRef).element)
            }
        }
    }
}
