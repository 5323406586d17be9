/*
 * Routes every click and value callback of the premium purchase web page through one function
 * object, so each instance is bound to a fixed actionId and always runs the same branch of invoke.
 * The incoming p1 is cast to whatever that branch expects: a clicked view, a Boolean, a bean, a
 * list or a number. Branches read and write state held on PremiumPurchaseWebViewActivity and its
 * viewModel, such as pendingOrderId, currentUrl and urlLoaded, the lazily created loading dialog
 * in extraState, the purchase adapter's selection and the WebView file chooser callback. Several
 * branches only queue a PremiumPurchaseAction through observeLoginSuccess, so the real work runs
 * after login.
 */
package com.nornelix.daqiandy.ui.vip

import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.analytics.EventTracker
import app.binding.VipWebViewBinding
import app.callback2.CallbackAdapter
import app.view.hooks.installSafeClick
import app.util4.CommonUtils
import app.dispatch.AppHelpers as DispatchHelpers
import app.logging2.AppHelper
import app.store.UserSession
import tracking.AnalyticsProvider
import com.nornelix.daqiandy.activities.CommonPopupManager
import com.nornelix.daqiandy.app.AppContextHelper
import com.nornelix.daqiandy.bean.ConfigItem
import com.nornelix.daqiandy.bean.ShowEntryAndIsAgentBean
import com.nornelix.daqiandy.bean.UpgradeRemindBean
import com.nornelix.daqiandy.bean.VipPageInfoDetail
import com.nornelix.daqiandy.bean.VipPurchaseProductRespBean
import com.nornelix.daqiandy.bean.VipReportBean
import com.nornelix.daqiandy.config.ConfigKeys
import com.nornelix.daqiandy.log.LogEventManager
import com.nornelix.daqiandy.member.VipConfig
import com.nornelix.daqiandy.member.VipManager
import com.nornelix.daqiandy.ui.filmdetail.fragment.UiTaskRunnable
import com.nornelix.daqiandy.ui.game.JsResultCallback
import com.nornelix.daqiandy.ui.question.HelpCenterNewActivity
import com.nornelix.daqiandy.utils.RegionUtils
import com.nornelix.daqiandy.widgets.SimpleTipDialogFragment
import com.hugewaves.vidiwave.R
import java.io.File

/**
 * A mismatched argument type makes the cast in its branch throw ClassCastException, so whoever
 * creates an instance must pair each actionId with the value type its branch casts to.
 */
class PremiumPurchaseCallback(
    val activity: PremiumPurchaseWebViewActivity,
    val actionId: Int
) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when (actionId) {
            0 -> {
                val it = p1 as LinearLayout
                activity.startActivity(Intent(activity, HelpCenterNewActivity::class.java))
            }
            1 -> {
                val it = p1 as TextView
                // The clicked TextView is unused; the tap only asks the viewModel to reload sell
                // info with argument 2.
                activity.viewModel.loadSellInfo(2)
            }
            2 -> {
                val it = p1 as TextView
                activity.finish()
            }
            3 -> {
                val it = p1 as TextView
                // Nothing happens right away; PremiumPurchaseAction id 2 is handed to
                // observeLoginSuccess and does its work from there.
                activity.viewModel.observeLoginSuccess(activity, PremiumPurchaseAction(activity, 2))
            }
            4 -> {
                val it = p1 as ImageView
                activity.runGuarded(10, PremiumPurchaseSwitchAction(activity, 3))
            }
            5 -> {
                val it = p1 as TextView
                // isPayBack is cleared on every tap, before and regardless of the login check.
                activity.isPayBack = false
                // Logged-out users get a prompt event with 1 and action 3 queued for after login.
                // Logged-in users go straight to the order history URL, and the tap silently does
                // nothing when that config or its value is null.
                if (!activity.viewModel.isLogin()) {
                    EventTracker.trackPremiumLoginPrompt(1)
                    activity.viewModel.observeLoginSuccess(activity, PremiumPurchaseAction(activity, 3))
                } else {
                    VipConfig.getVipOrderHistoryUrl()?.value?.let { url ->
                        VipPageCallbacks.openWebView(activity, url)
                    }
                }
                // This payment event is logged on both paths, after the branch.
                EventTracker.trackPaymentEvent(21, 0)
            }
            6 -> {
                val it = p1 as ImageView
                // Copies "UserName:<text> UserId:<uid>". With no current user, Kotlin string
                // concatenation of the null uid yields "UserId:null".
                com.bumptech.glide.ClipboardUtils.copyText("UserName:" + (activity.binding as VipWebViewBinding).tvUserName.text + " UserId:" + UserSession.getCurrentUser()?.uid)
                app.util3.AppHelpers.showToastIfNotEmpty(activity, activity.getString(R.string.share_copy))
            }
            7 -> {
                val it = p1 as ImageView
                // Only logged-out users react; for a logged-in user this tap does nothing.
                if (!activity.viewModel.isLogin()) {
                    activity.viewModel.observeLoginSuccess(activity, PremiumPurchaseAction(activity, 4))
                }
            }
            8 -> {
                val it = p1 as TextView
                if (!activity.viewModel.isLogin()) {
                    EventTracker.trackPremiumLoginPrompt(2)
                    activity.viewModel.observeLoginSuccess(activity, PremiumPurchaseAction(activity, 5))
                }
            }
            9 -> {
                val it = p1 as LinearLayout
                val viewModel = activity.viewModel
                // Both the member tag request and the report click event fire on each tap, and the
                // same empty bundle goes to both loggers.
                viewModel.launch({ viewModel.requestMemberTags() }, {}, {}, false)
                val bundle = Bundle()
                AnalyticsProvider.getInstance().logEvent("report_me_click", bundle)
                DispatchHelpers.logEvent(bundle, LogEventManager.instance, "report_me_click")
            }
            10 -> {
                val it = p1 as TextView
                // Fallback chain: the WebView's current URL, then the last currentUrl, then
                // changeOfMindDialogUrl. For example, with the first two null and the third set to
                // a page, that page is reloaded. All null or blank shows the error state instead.
                val url = (activity.binding as VipWebViewBinding).vipWeb.url ?: activity.currentUrl ?: activity.changeOfMindDialogUrl
                if (url.isNullOrBlank()) {
                    activity.showErrorState()
                } else {
                    activity.currentUrl = url
                    // The page is marked as not yet loaded before loadUrl, so the activity's load
                    // tracking starts over for this reload.
                    activity.urlLoaded = false
                    (activity.binding as VipWebViewBinding).vipWeb.loadUrl(url)
                }
            }
            11 -> {
                // true shows the wait dialog and false dismisses it.
                val it = p1 as Boolean
                if (it) {
                    // No dialog is shown while the activity is finishing, because the fragment
                    // manager would be tearing down.
                    if (!activity.isFinishing) {
                        val dialog = activity.extraState
                        // The dialog is created once and reused. It is shown only when it is not
                        // already added, so repeated true values never stack a second copy.
                        if (dialog == null || !dialog.isAdded) {
                            if (activity.extraState == null) {
                                activity.extraState = LoadingDialogFragment()
                            }
                            activity.extraState?.show(activity.supportFragmentManager, "WaitPayChannelDialog")
                        }
                    }
                } else {
                    val dialog = activity.extraState
                    // Only an added dialog is dismissed; the instance stays in extraState for the
                    // next show.
                    if (dialog != null && dialog.isAdded) {
                        activity.extraState?.dismiss()
                    }
                }
            }
            12 -> {
                val it = p1 as VipPurchaseProductRespBean
                val url = it.payUrl
                // A null or empty payUrl leaves everything as it was, including the tip popup and
                // the channel dialog.
                if (!url.isNullOrEmpty()) {
                    if (activity.tipPopup?.dialog?.isShowing == true) {
                        activity.tipPopup?.dismiss()
                    }
                    // Swipe-back is disabled before the pay URL opens.
                    activity.disableSwipeBack()
                    activity.openWebUrl(url)
                    // payInProgress changes only for the other region, with a null showEntry
                    // counting as false. Elsewhere the previous value is kept.
                    if (RegionUtils.isOtherRegion(AppContextHelper.getApp())) {
                        activity.viewModel.payInProgress = it.showEntry ?: false
                    }
                    // A missing orderId is stored as -1, the same value branch 15 writes once a
                    // result arrives.
                    activity.pendingOrderId = it.orderId ?: -1L
                    if (activity.paymentChannelDialog?.dialog?.isShowing == true) {
                        activity.paymentChannelDialog?.dismiss()
                    }
                }
            }
            13 -> {
                // The value itself is ignored; any emission flags a CPF error, but only while the
                // tip popup's dialog is showing.
                val it = p1 as Boolean?
                if (activity.tipPopup?.dialog?.isShowing == true) {
                    activity.tipPopup?.showCpfError(true)
                }
            }
            14 -> {
                val it = p1 as String?
                if (activity.tipPopup?.dialog?.isShowing == true) {
                    // A null message is passed on as an empty string.
                    activity.tipPopup?.showError(it.orEmpty())
                }
            }
            15 -> {
                val it = p1 as Boolean
                // The pending order is cleared to -1 on both outcomes, before the result dialog is
                // shown.
                activity.pendingOrderId = -1L
                if (it) {
                    // On success, the dialog's callback is CallbackAdapter id 27. The failure
                    // dialog passes null for the callback, button background and colour.
                    SimpleTipDialogFragment().showTip(activity.supportFragmentManager, R.drawable.ic_pay_success, activity.getString(R.string.congratulations), activity.getString(R.string.your_premium_has_activated), CallbackAdapter(activity, 27), R.drawable.shape_general_button_lighted, Color.parseColor("#000000"))
                    EventTracker.trackPaymentEvent(11, activity.viewModel.orderSourceId)
                } else {
                    SimpleTipDialogFragment().showTip(activity.supportFragmentManager, R.drawable.ic_pay_failure, activity.getString(R.string.sorry_payment_failed), activity.getString(R.string.please_try_payment_again), null, null, null)
                }
            }
            16 -> {
                val it = p1 as Boolean
                // INVISIBLE rather than GONE, so the badge keeps its layout space when hidden.
                if (it) {
                    (activity.binding as VipWebViewBinding).tvRed.visibility = View.VISIBLE
                } else {
                    (activity.binding as VipWebViewBinding).tvRed.visibility = View.INVISIBLE
                }
            }
            17 -> {
                // Expects a non-null bean; the non-null assertion throws on null.
                val it = p1 as UpgradeRemindBean?
                (activity.binding as VipWebViewBinding).premiumPlanUpgradeLayout.bindRemindBean(activity, it!!)
                // For orderSourceId 53, UiTaskRunnable id 13 is posted 200 ms later on a Handler
                // bound to the current thread's looper.
                if (activity.viewModel.orderSourceId == 53) {
                    Handler().postDelayed(UiTaskRunnable(activity, 13), 200L)
                }
                // Only 3, 6 and 12 months log an event, each with its own code. Any other value
                // logs nothing.
                when (it.upgradeToMonths) {
                    3 -> EventTracker.logPremiumEvent(12)
                    6 -> EventTracker.logPremiumEvent(32)
                    12 -> EventTracker.logPremiumEvent(62)
                }
            }
            18 -> {
                val it = p1 as VipReportBean?
                (activity.binding as VipWebViewBinding).llVipReport.visibility = if (it != null) View.VISIBLE else View.GONE
                if (it != null) {
                    val bundle = Bundle()
                    AnalyticsProvider.getInstance().logEvent("report_me_view", bundle)
                    DispatchHelpers.logEvent(bundle, LogEventManager.instance, "report_me_view")
                }
                (activity.binding as VipWebViewBinding).tvVipReport.text = if (it?.maxValue == it?.watchVipMovieCount) {
                    activity.getString(R.string.number_exclusives_times, it?.maxValue ?: "0")
                } else if (it?.maxValue == it?.downloadCount) {
                    activity.getString(R.string.number_downloaded_times, it?.maxValue ?: "0")
                } else if (it?.maxValue == it?.skipAdCount) {
                    activity.getString(R.string.number_ad_skipped_times, it?.maxValue ?: "0")
                } else {
                    activity.getString(R.string.number_exclusives_times, it?.maxValue ?: "0")
                }
                (activity.binding as VipWebViewBinding).tvVipReport.requestFocus()
            }
            19 -> {
                // The report page opens only when a config item arrives.
                val it = p1 as ConfigItem?
                if (it != null) {
                    VipPageCallbacks.openWebView(activity, it.value, activity.getString(R.string.web_title_premium_report))
                }
            }
            20 -> {
                val it = p1 as Int?
                if (!activity.isNewVipPage) {
                    activity.refreshPurchaseView(true)
                    if (it == 1004) {
                        if (!DispatchHelpers.isMemberActive()) {
                            val status = ConfigKeys.getPremiumWebUrl()
                            if (status != null) {
                                VipPageCallbacks.openWebView(activity, status, enterType = 3)
                            }
                        }
                    }
                }
            }
            21 -> {
                val it = p1 as ShowEntryAndIsAgentBean?
                if (it == null) {
                    // Only showEntry == true passes true. A null bean and a false or null
                    // showEntry both pass false.
                    activity.viewModel.ensureDownloadBenefit(activity.premiumAdapter, false)
                } else if (it.showEntry == true) {
                    activity.viewModel.ensureDownloadBenefit(activity.premiumAdapter, true)
                } else {
                    activity.viewModel.ensureDownloadBenefit(activity.premiumAdapter, false)
                }
            }
            22 -> {
                // Expects a non-null list. An empty list answers the file chooser with null, which
                // reports that nothing was picked.
                val it = p1 as List<String>?
                if (!it!!.isEmpty()) {
                    val array = mutableListOf<Uri>().apply {
                        for (path in it) {
                            add(
                                Uri.fromFile(
                                    if (CommonUtils.isContentUri(path)) {
                                        File(kotlin.jvm.internal.SharedHelpers.pathFromUri(AppContextHelper.getApp(), Uri.parse(path)))
                                    } else {
                                        File(path)
                                    }
                                )
                            )
                        }
                    }.toTypedArray()
                    // The callback is nulled right after answering, so a later emission cannot
                    // answer the same chooser again.
                    activity.viewModel.filePathCallback?.onReceiveValue(array)
                    activity.viewModel.filePathCallback = null
                } else {
                    activity.viewModel.filePathCallback?.onReceiveValue(null)
                    activity.viewModel.filePathCallback = null
                }
            }
            23 -> {
                val it = p1 as Boolean?
                activity.finishWithResult(activity.viewModel.pageNumber)
            }
            24 -> {
                val it = p1 as Boolean?
                (activity.binding as VipWebViewBinding).llError.visibility = View.GONE
                (activity.binding as VipWebViewBinding).llPayPage.visibility = View.VISIBLE
                // The log runs after llError was set to GONE, so it always logs false.
                AppHelper.logDebugXLog("vip setViewState===true==" + ((activity.binding as VipWebViewBinding).llError.visibility == View.VISIBLE))
                val item = VipConfig.getPayPageUrl()
                AppHelper.logDebugXLog("vip url====" + item?.value)
                // When no pay page config exists, an empty URL is both stored and loaded.
                val url = item?.value ?: ""
                // This stored URL is the last fallback branch 10 uses when reloading.
                activity.changeOfMindDialogUrl = url
                activity.loadWebUrl(url)
            }
            25 -> {
                val it = p1 as Boolean?
                VipConfig.getContactUs(null)?.let { item -> activity.openContactUs(item) }
            }
            26 -> {
                val it = p1 as Long?
                AppHelper.logDebugXLog("vip requestOrderState ==mBalanceCoinLiveData==$it")
                (activity.binding as VipWebViewBinding).vipWeb.evaluateJavascript("setUserCoinNum($it)", JsResultCallback(4))
            }
            27 -> {
                val it = p1 as VipPageInfoDetail?
                if (it == null) {
                    activity.purchaseAdapter?.setList(null)
                    activity.viewModel.ensureRenewBenefit(activity.premiumAdapter, false, 0, 0L)
                } else {
                    if (it.vipSellInfos == null) {
                        activity.purchaseAdapter?.setList(null)
                    } else {
                        val otherProducts = it.vipSellInfos
                            ?.filter {
                                it.vipType == 2
                            }
                        // -1 means nothing is selected, so it is reset to the first plan.
                        if (activity.purchaseAdapter?.selectedPosition == -1) {
                            activity.purchaseAdapter?.selectedPosition = 0
                        }

                        // The selection must fall inside the filtered list. For example, position
                        // 3 with two plans skips this block, leaving selectedSellInfo and the
                        // offer selection untouched.
                        if ((activity.purchaseAdapter?.selectedPosition ?: 0) < (otherProducts?.size ?: 0)) {
                            // The scan runs only from position 0, and later matches overwrite
                            // earlier ones. With months [1, 3, 3] and lastOrderMonths 3, position
                            // 2 is selected.
                            if (activity.purchaseAdapter?.selectedPosition == 0) {
                                // Preselect the plan with the same months as the last order
                                otherProducts?.forEachIndexed { n: Int, vipSellInfo ->
                                    if (vipSellInfo.months == it.lastOrderMonths) {
                                        activity.purchaseAdapter?.selectedPosition = n
                                    }
                                }
                            }
                            activity.viewModel.selectedSellInfo = otherProducts?.get(activity.purchaseAdapter?.selectedPosition ?: 0)

                            // Picking a plan clears the special-price activity and the dialog
                            // adapter selection, so only one offer stays selected.
                            activity.viewModel.activityBean = null
                            (activity.binding as VipWebViewBinding).specialPriceActivityRoot.setSelected(false)
                            activity.dialogAdapter?.setSelectedPosition(-1)
                        }

                        // For orderSourceId 53 both selections are cleared again after the block
                        // above, so no plan appears chosen. Any other source stores
                        // updatePriceText(1) as orderNo.
                        if (activity.viewModel.orderSourceId == 53) {
                            activity.dialogAdapter?.setSelectedPosition(-1)
                            activity.purchaseAdapter?.selectedPosition = -1
                        } else {
                            activity.viewModel.orderNo = activity.updatePriceText(1)
                        }
                        // The list is set last, so the adapter draws with the selection already
                        // decided.
                        activity.purchaseAdapter?.setList(otherProducts)
                    }
                    if (it.agentOrder != null) {
                        // The agent order amount is truncated to Int, and a missing amount or id
                        // becomes 0.
                        activity.viewModel.ensureRenewBenefit(
                            activity.premiumAdapter,
                            true,
                            it.agentOrder?.amount?.toInt() ?: 0,
                            it.agentOrder?.id ?: 0L
                        )
                    } else {
                        activity.viewModel.ensureRenewBenefit(activity.premiumAdapter, false, 0, 0L)
                    }
                }

                // Popups with id 4 are fetched on every emission, including a null detail.
                CommonPopupManager.instance.fetchPopups(4)
            }
            28 -> {
                val it = p1 as Boolean?
                (activity.binding as VipWebViewBinding).llPremiumRedeemCode.visibility = if (AppHelper.getObjectValue(VipConfig.mmkv, "show_redeem_code_card", ConfigItem::class.java)?.let {
                        it.value.equals("true", ignoreCase = false)
                    } == true) View.VISIBLE else View.GONE

                // The click handler is installed on every emission, whether or not the card is
                // visible.
                installSafeClick(PremiumClickCallback(activity, 1), (activity.binding as VipWebViewBinding).llPremiumRedeemCode)
            }
            else -> {
                // Handles every actionId not matched above.
                val it = p1 as Boolean?
                val remainingDays = VipManager.getVipRemainingDays()
                // A null remaining-day count is treated as 9, which hides the bubble. For example,
                // 7 days shows the bubble with its tip hidden, while 8 hides it.
                if ((remainingDays ?: 9) < 8) {
                    (activity.binding as VipWebViewBinding).layoutVipBubble.mBubbleVipLayoutBinding.bubbleTip.visibility = View.GONE
                    (activity.binding as VipWebViewBinding).layoutVipBubble.visibility = View.VISIBLE
                    (activity.binding as VipWebViewBinding).layoutVipBubble.updateRemainTime()
                } else {
                    (activity.binding as VipWebViewBinding).layoutVipBubble.visibility = View.GONE
                }
                val hasPermission = VipConfig.hasPerDownloadPermission()
                // The adapter redraws only when selectable actually changes, avoiding a full
                // refresh on every emission.
                if (activity.purchaseAdapter?.selectable != hasPermission) {
                    activity.purchaseAdapter?.selectable = hasPermission
                    activity.purchaseAdapter?.notifyDataSetChanged()
                }
            }
        }
    }
}
