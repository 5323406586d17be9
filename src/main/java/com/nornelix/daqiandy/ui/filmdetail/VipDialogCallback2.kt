/*
 * Handles results from the VIP and payment dialogs on the video detail screen; type, set at
 * construction, decides how the two untyped arguments are cast and used. Types 0, 1, 3 and any
 * other value treat them as a result code and a redeem-code group bean, and open a WhatsApp link,
 * a Telegram link or the contact-us page. Types 2 and 4 treat them as a payment channel and a
 * flag: true swaps in a new BrazilPayDialog, while false makes the request directly, an HD video
 * for 2 and a film purchase for 4. Arguments of the wrong type fail at the cast.
 */
package com.nornelix.daqiandy.ui.filmdetail

import android.os.Bundle
import app.logging2.AppHelper
import com.nornelix.daqiandy.bean.VipPaymentChannelBean
import com.nornelix.daqiandy.bean.VipRedeemCodeGroupConfigurationBean
import com.nornelix.daqiandy.member.VipConfig
import com.nornelix.daqiandy.ui.vip.BrazilPayDialog

class VipDialogCallback2(
    val activity: VideoContentActivity,
    val type: Int
) : (Any?, Any?) -> Unit {

    override fun invoke(result: Any?, click: Any?) {
        when (type) {
            0 -> {
                // result must be an Int code and click a VipRedeemCodeGroupConfigurationBean, or
                // these casts throw.
                val resultCode = result as Int
                val vipInfoBean = click as VipRedeemCodeGroupConfigurationBean
                // Code 1 opens the WhatsApp URL in the system browser when it is present, and
                // closes vipDialog even if the URL is null.
                if (resultCode == 1) {
                    vipInfoBean.whatsAppUrl?.let {
                        activity.openSystemWeb(it)
                    }
                    activity.vipDialog?.dismiss()
                } else if (resultCode == 2) {
                    // Code 2 does the same with the Telegram URL.
                    vipInfoBean.telegramUrl?.let {
                        activity.openSystemWeb(it)
                    }
                    activity.vipDialog?.dismiss()
                } else if (resultCode == 3) {
                    // Code 3 opens the contact page only when getContactUs returns a value, and
                    // leaves vipDialog open; any other code does nothing.
                    VipConfig.getContactUs(vipInfoBean.licenseNumber ?: "")?.let {
                        activity.openContactUs(it)
                    }
                }
            }

            // Handled like type 0, except that a debug line is logged before the contact-us lookup
            // for code 3.
            1 -> {
                val resultCode = result as Int
                val vipInfoBean = click as VipRedeemCodeGroupConfigurationBean
                if (resultCode == 1) {
                    vipInfoBean.whatsAppUrl?.let {
                        activity.openSystemWeb(it)
                    }
                    activity.vipDialog?.dismiss()
                } else if (resultCode == 2) {
                    vipInfoBean.telegramUrl?.let {
                        activity.openSystemWeb(it)
                    }
                    activity.vipDialog?.dismiss()
                } else if (resultCode == 3) {
                    AppHelper.logDebugXLogPair("GameWebViewActivity", "vipRedeemCodeGroupConfigurationBean.licenseNumber")
                    VipConfig.getContactUs(vipInfoBean.licenseNumber ?: "")?.let {
                        activity.openContactUs(it)
                    }
                }
            }

            // result is the chosen payment channel, and click says whether to show the pay-channel
            // dialog.
            2 -> {
                val payItemInfo = result as VipPaymentChannelBean
                val showPayDialog = click as Boolean
                if (showPayDialog) {
                    // A coupon or pay dialog that is still showing is dismissed first, so only one
                    // is held in vipCouponDialog.
                    val vipCouponDialog = activity.vipCouponDialog
                    if (vipCouponDialog != null) {
                        val dialog = vipCouponDialog.dialog
                        if (dialog != null && dialog.isShowing) {
                            activity.vipCouponDialog?.dismiss()
                        }
                    }
                    // The field is cleared whether or not the old dialog was showing, before the
                    // new one is stored in it.
                    if (activity.vipCouponDialog != null) {
                        activity.vipCouponDialog = null
                    }
                    val bundle = Bundle().apply {
                        putBoolean("whiteStyle", false)
                    }
                    // Arguments are attached before show, with whiteStyle set to false.
                    val payDialog = BrazilPayDialog().apply {
                        arguments = bundle
                    }
                    activity.vipCouponDialog = payDialog
                    // The presenter gets the channel and the activity, and it is set before show
                    // so it is in place when the dialog appears.
                    payDialog.payPresenter = VipPaymentInfoCallback(payItemInfo, activity)
                    payDialog.show(activity.supportFragmentManager, "BrazilPayChannelShowDia")
                } else {
                    val viewModel = activity.viewModel
                    // Without the dialog, the HD video is requested at once; the movie and episode
                    // ids may be null, and a missing channel id becomes 0.
                    viewModel.requestHdVideo(
                        payItemInfo.idCard,
                        activity.viewModel.getMovieOrNull()?.id,
                        payItemInfo.id ?: 0,
                        payItemInfo.realName,
                        activity.viewModel.getCurrentEpisode()?.id
                    )
                }
            }

            // Same handling as type 1.
            3 -> {
                val resultCode = result as Int
                val vipInfoBean = click as VipRedeemCodeGroupConfigurationBean
                if (resultCode == 1) {
                    vipInfoBean.whatsAppUrl?.let {
                        activity.openSystemWeb(it)
                    }
                    activity.vipDialog?.dismiss()
                } else if (resultCode == 2) {
                    vipInfoBean.telegramUrl?.let {
                        activity.openSystemWeb(it)
                    }
                    activity.vipDialog?.dismiss()
                } else if (resultCode == 3) {
                    AppHelper.logDebugXLogPair("GameWebViewActivity", "vipRedeemCodeGroupConfigurationBean.licenseNumber")
                    VipConfig.getContactUs(vipInfoBean.licenseNumber ?: "")?.let {
                        activity.openContactUs(it)
                    }
                }
            }

            // Like type 2, but the pay dialog gets BuyFilmCallback, and the direct path buys the
            // film.
            4 -> {
                val payItemInfo = result as VipPaymentChannelBean
                val showPayDialog = click as Boolean
                if (showPayDialog) {
                    val vipCouponDialog = activity.vipCouponDialog
                    if (vipCouponDialog != null) {
                        val dialog = vipCouponDialog.dialog
                        if (dialog != null && dialog.isShowing) {
                            activity.vipCouponDialog?.dismiss()
                        }
                    }
                    if (activity.vipCouponDialog != null) {
                        activity.vipCouponDialog = null
                    }
                    val bundle = Bundle().apply {
                        putBoolean("whiteStyle", false)
                    }
                    val payDialog = BrazilPayDialog().apply {
                        arguments = bundle
                    }
                    activity.vipCouponDialog = payDialog
                    payDialog.payPresenter = BuyFilmCallback(payItemInfo, activity)
                    payDialog.show(activity.supportFragmentManager, "BrazilPayChannelShowDia")
                } else {
                    // 请求购买电影
                    val viewModel = activity.viewModel
                    // These values are read now and captured by the block below, so later changes
                    // to the movie do not affect this purchase.
                    val idCard = payItemInfo.idCard
                    val movieId = activity.viewModel.getMovieOrNull()?.id
                    val cycleId = payItemInfo.id ?: 0
                    val realName = payItemInfo.realName
                    // launch runs buyFilm, posts the error's msg as a toast on failure, and also
                    // takes ResetLoadingSuspend and false.
                    viewModel.launch(
                        { buyFilm(viewModel, movieId, idCard, cycleId, realName) },
                        { viewModel.toastStr.postValue(it.msg) },
                        ResetLoadingSuspend(viewModel),
                        false
                    )
                }
            }

            else -> {
                // Any unlisted type falls back to the same redeem-code handling as types 1 and 3.
                val resultCode = result as Int
                val vipInfoBean = click as VipRedeemCodeGroupConfigurationBean
                if (resultCode == 1) {
                    vipInfoBean.whatsAppUrl?.let {
                        activity.openSystemWeb(it)
                    }
                    activity.vipDialog?.dismiss()
                } else if (resultCode == 2) {
                    vipInfoBean.telegramUrl?.let {
                        activity.openSystemWeb(it)
                    }
                    activity.vipDialog?.dismiss()
                } else if (resultCode == 3) {
                    AppHelper.logDebugXLogPair("GameWebViewActivity", "vipRedeemCodeGroupConfigurationBean.licenseNumber")
                    VipConfig.getContactUs(vipInfoBean.licenseNumber ?: "")?.let {
                        activity.openContactUs(it)
                    }
                }
            }
        }
    }
}
