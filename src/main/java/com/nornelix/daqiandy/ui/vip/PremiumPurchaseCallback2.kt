/*
 * Handles two-argument callbacks for the premium purchase screen, with the meaning of both
 * arguments chosen by mode. Mode 0 takes a picked payment channel and a flag: it shows a
 * BrazilPayDialog picker or passes the item straight to the activity. Any other mode takes an
 * action code and a group configuration, and opens the WhatsApp, Telegram or contact link.
 */
package com.nornelix.daqiandy.ui.vip

import android.os.Bundle
import com.nornelix.daqiandy.bean.VipPaymentChannelBean
import com.nornelix.daqiandy.bean.VipRedeemCodeGroupConfigurationBean
import com.nornelix.daqiandy.member.VipConfig
import com.nornelix.daqiandy.ui.filmdetail.ContextualCallbackDispatcher
import dialog.DialogHelper
import app.logging2.AppHelper

class PremiumPurchaseCallback2(
    private val activity: PremiumPurchaseWebViewActivity,
    private val mode: Int,
) : Function2<Any?, Any?, Unit> {

    override fun invoke(first: Any?, second: Any?) {
        when (mode) {
            0 -> {
                // Callers in mode 0 must pass a VipPaymentChannelBean and a Boolean; other types
                // make these casts throw ClassCastException.
                val item = first as VipPaymentChannelBean
                val showPicker = second as Boolean

                if (activity.canShowDialog()) {
                    val vm = activity.viewModel
                    // Login is started for signed-out users when guest pay is off, but execution
                    // continues below in the same call.
                    if (!vm.isLogin() && !vm.isGuestPayEnabled) {
                        vm.login(activity, PremiumPurchaseAction(activity, 9))
                    }

                    if (showPicker) {
                        val popup = activity.tipPopup
                        // Any earlier tip popup is dismissed and the field cleared before the new
                        // dialog is stored, so the activity tracks at most one popup.
                        if (popup?.dialog?.isShowing == true) activity.tipPopup?.dismiss()
                        if (activity.tipPopup != null) activity.tipPopup = null

                        val dialog =
                            BrazilPayDialog().apply {
                                arguments = Bundle().apply { putBoolean("whiteStyle", false) }
                            }
                        activity.tipPopup = dialog
                        dialog.payPresenter = ContextualCallbackDispatcher(item, activity, 22)
                        DialogHelper.showDialog(dialog, activity.supportFragmentManager, "BrazilPayChannelShowDia")
                    } else {
                        activity.onPaymentChannelSelected(item)
                    }
                }
            }

            else -> {
                // Other modes expect an Int action and a VipRedeemCodeGroupConfigurationBean;
                // action codes other than 1, 2 and 3 do nothing.
                val action = first as Int
                val groupConfig = second as VipRedeemCodeGroupConfigurationBean

                when (action) {
                    1 -> {
                        // A null WhatsApp URL skips opening a page, but the channel dialog is
                        // still dismissed.
                        groupConfig.whatsAppUrl?.let(activity::openWebUrl)
                        activity.paymentChannelDialog?.dismiss()
                    }

                    2 -> {
                        groupConfig.telegramUrl?.let(activity::openWebUrl)
                        activity.paymentChannelDialog?.dismiss()
                    }

                    3 -> {
                        AppHelper.logDebugXLogPair("PremiumPurchaseWebViewA", "vipRedeemCodeGroupConfigurationBean.licenseNumber")
                        // A null licenseNumber becomes an empty string. If VipConfig returns null,
                        // nothing opens, and unlike actions 1 and 2 the channel dialog stays open.
                        VipConfig.getContactUs(groupConfig.licenseNumber.orEmpty())?.let(activity::openContactUs)
                    }
                }
            }
        }
    }
}
