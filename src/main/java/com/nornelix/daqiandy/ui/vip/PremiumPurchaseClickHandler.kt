/*
 * Routes one-argument callbacks from the premium purchase page by the actionIndex fixed at
 * construction, casting the untyped argument to whatever that branch expects. Every branch reads
 * or writes state on activity.viewModel, and some also use the activity's binding and fragment
 * manager. The redeem branch packs orderSourceId and lastSyncTime into a VipCodeDialog bundle. The
 * file-chooser branch drains filePathCallback. The default branch reports purchase events, then
 * either shows a channel dialog or starts payment with viewModel.orderNo.
 */
package com.nornelix.daqiandy.ui.vip

import report.VipEventReporter
import android.net.Uri
import android.os.Bundle
import android.widget.LinearLayout
import android.widget.TextView
import androidx.media3.exoplayer.f_2
import app.analytics.EventTracker
import app.logging2.AppHelper
import app.util3.AppHelpers
import com.nornelix.daqiandy.member.VipConfig
import com.nornelix.daqiandy.utils.CancelResult
import com.nornelix.daqiandy.utils.ErrorResult
import com.nornelix.daqiandy.utils.Result
import com.nornelix.daqiandy.utils.SuccessResult
import com.hugewaves.vidiwave.R

/**
 * 会员购买页的单参回调，根据 actionIndex 分发:
 *  0 重新加载会员信息
 *  1 打开"兑换码"弹窗，未登录时先走登录流程
 *  2 处理文件选择结果，区分 SuccessResult/CancelResult/ErrorResult 并回传给 filePathCallback
 *  3 关闭当前 Activity
 *  其他 下单按钮点击：上报埋点，支付渠道异常时弹提示，否则开启支付
 */
class PremiumPurchaseClickHandler(
    private val activity: PremiumPurchaseWebViewActivity,
    private val actionIndex: Int
) : Function1<Any?, Unit> {

    /**
     * Every branch casts arg unchecked, so passing the wrong argument type for the chosen index
     * throws ClassCastException.
     */
    override fun invoke(arg: Any?) {
        when (actionIndex) {
            0 -> {
                // The Boolean value is ignored; the cast only checks the argument's type before
                // the reload.
                @Suppress("UNUSED_VARIABLE")
                val it = arg as Boolean
                activity.viewModel.loadVipInfo()
            }

            1 -> {
                val redeemCodeVip = arg as LinearLayout
                // The redeem click is reported before the login check, so it is logged whether or
                // not the dialog opens.
                VipEventReporter.reportPurchase(
                    9,
                    activity.viewModel.orderSourceId,
                    null,
                    null,
                    60
                )
                // 检查用户是否登录
                if (activity.viewModel.isLogin()) {
                    val key = activity.viewModel.orderSourceId
                    // A lastSyncTime of -1 means none, so no movieId entry is written; otherwise,
                    // for example, 42 is stored as the string "42".
                    val syncTime = if (activity.viewModel.lastSyncTime == -1L) null
                                   else activity.viewModel.lastSyncTime.toString()
                    // key always carries orderSourceId, even when it is -1, while vipEntryId is
                    // left out of the bundle in that case.
                    val vipEntryId = if (activity.viewModel.orderSourceId == -1) null
                                     else activity.viewModel.orderSourceId

                    // 用户已登录，显示兑换码弹窗
                    val redeemCodeVipBundle = Bundle().apply {
                        putInt("key", key)
                        syncTime?.let {
                            putString("movieId", it)
                        }
                        vipEntryId?.let {
                            putInt("vipEntryId", it)
                        }
                    }

                    val redeemCodeDialog = VipCodeDialog().apply {
                        arguments = redeemCodeVipBundle
                    }
                    // The dialog is stored on the activity before it is shown, so the activity
                    // holds a handle to the open dialog.
                    activity.dialogFragment = redeemCodeDialog
                    redeemCodeDialog.show(activity.supportFragmentManager, "RedeemCodeVipDialogFrag")
                } else {
                    // 用户未登录，先触发登录流程
                    activity.viewModel.observeLoginSuccess(activity, PremiumPurchaseAction(activity, 6))
                }
            }

            2 -> {
                val result = arg as Result
                when (result) {
                    is SuccessResult -> {
                        // Each selected File becomes a file-scheme Uri, so two files give a
                        // two-element array.
                        val imageUris = mutableListOf<Uri>()
                        result.files.forEach {
                            imageUris.add(Uri.fromFile(it))
                        }
                        activity.viewModel.filePathCallback?.onReceiveValue(imageUris.toTypedArray())
                        // The callback is cleared after every outcome, so this handler cannot
                        // answer the same callback twice.
                        activity.viewModel.filePathCallback = null
                    }

                    CancelResult -> {
                        AppHelpers.showToastIfNotEmpty(
                            activity,
                            activity.getString(R.string.player_cancel)
                        )
                        // Cancel and error both hand the callback null instead of an array.
                        activity.viewModel.filePathCallback?.onReceiveValue(null);
                        activity.viewModel.filePathCallback = null
                    }

                    is ErrorResult -> {
                        // The throwable is logged before the toast; the callback then gets null
                        // just as on cancel.
                        AppHelper.logCrash(result.throwable)
                        AppHelpers.showToastIfNotEmpty(
                            activity,
                            activity.getString(R.string.share_faile)
                        )
                        activity.viewModel.filePathCallback?.onReceiveValue(null);
                        activity.viewModel.filePathCallback = null
                    }
                }
            }

            3 -> {
                // The TextView cast only checks the argument; the view itself is unused.
                val layout = arg as TextView
                activity.finish()
            }

            else -> {
                val layout = arg as TextView
                // 根据是否登录的情况上报埋点
                if (!activity.viewModel.isLogin()) {
                    // The login prompt event is tracked only for users who are not logged in.
                    EventTracker.trackPremiumLoginPrompt(4)
                }

                // 上报套餐点击打点事件 - 根据是否为VIP用户区分事件ID
                if (f_2.B()) {
                    // Both calls pass the same source id, tag and sync time. Only the first
                    // argument differs: it is 3 when f_2.B() is true and 4 otherwise.
                    VipEventReporter.reportPurchase(
                        3,
                        activity.viewModel.orderSourceId,
                        activity.viewModel.sourceTag,
                        activity.viewModel.lastSyncTime,
                        24
                    )
                } else {
                    VipEventReporter.reportPurchase(
                        4,
                        activity.viewModel.orderSourceId,
                        activity.viewModel.sourceTag,
                        activity.viewModel.lastSyncTime,
                        24
                    )
                }
                // 选中升级套餐时按升级月数上报
                if (activity.viewModel.pendingSellInfo != null) {

                    // pendingSellInfo is set by PremiumPurchaseSwitchAction's upgrade branch; when
                    // it is non-null, the upgrade layout's remindBean supplies the month count.
                    val remindBean =
                        activity.binding.premiumPlanUpgradeLayout.remindBean

                    // 3, 6 and 12 months map to events 13, 33 and 63; any other count, or a null
                    // bean, logs nothing.
                    when (remindBean?.upgradeToMonths) {
                        3 -> EventTracker.logPremiumEvent(13)
                        6 -> EventTracker.logPremiumEvent(33)
                        12 -> EventTracker.logPremiumEvent(63)
                    }
                }
                // 支付渠道异常时弹提示，否则开启支付
                if (!VipConfig.isPaymentChannelAbort()) {
                    SimpleVipDialog().show(activity.supportFragmentManager, "VipPurchaseChannelError")
                } else {
                    // startPayment takes viewModel.orderNo as it stands; unlike the upgrade
                    // action, this branch does not recompute it.
                    activity.startPayment(activity.viewModel.orderNo)
                }
            }
        }
    }
}
