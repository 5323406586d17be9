/*
 * Handles a pick in the payment-channel list for a game order. Without a login it only opens the
 * login dialog and returns, dropping this pick. With bool true it replaces thirdDialog with a
 * fresh BrazilPayDialog wired to a PayPresenter. With bool false it creates the order directly
 * through the view model.
 */
package com.nornelix.daqiandy.ui.game

import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import com.nornelix.daqiandy.bean.VipPaymentChannelBean
import com.nornelix.daqiandy.ui.vip.BrazilPayDialog
import pay.PayPresenter

class VipPaymentChannelHandler(
    val activity: GameWebViewActivity,
    val amount: Int,
    val gameOrderId: String,
    val product: String?,
    val gameId: Long?
) : Function2<VipPaymentChannelBean, Boolean, Unit> {
    public override operator fun invoke(vipPaymentChannelBean: VipPaymentChannelBean, bool: Boolean) {
        if (!this.activity.viewModel.isLogin()) {
            this.activity.viewModel.startLogin(
                this.activity,
                GameLoginCallback(this.activity, 2),
            )
            return
        }
        if (bool) {
            // The previous dialog is dismissed only if it is showing; the field is then reassigned
            // to the new one.
            val dialog: DialogFragment? = this.activity.thirdDialog
            if (dialog != null) {
                val dialog2: Dialog? = dialog.dialog
                if (dialog2 != null && dialog2.isShowing) {
                    this.activity.thirdDialog?.dismiss()
                }
            }
            if (this.activity.thirdDialog != null) {
                this.activity.thirdDialog = null
            }
            val bundle: Bundle = Bundle()
            bundle.putBoolean("whiteStyle", false)
            val brazilPayDialog: BrazilPayDialog = BrazilPayDialog()
            brazilPayDialog.setArguments(bundle)
            // Stored before show so other handlers, such as the pay-info and order branches of
            // GameWebViewClickHandler, act on this instance.
            this.activity.thirdDialog = brazilPayDialog
            brazilPayDialog.payPresenter =
                PayPresenter(
                    vipPaymentChannelBean,
                    this.activity,
                    this.amount,
                    gameOrderId,
                    product,
                    gameId
                )
            brazilPayDialog.show(
                this.activity.supportFragmentManager,
                "BrazilPayChannelShowDia"
            )
        } else {
            this.activity.viewModel.createGameOrder(
                this.amount,
                vipPaymentChannelBean.id ?: 0,
                this.gameId,
                gameOrderId,
                product,
                vipPaymentChannelBean.idCard,
                vipPaymentChannelBean.realName,
            )
        }
    }
}
