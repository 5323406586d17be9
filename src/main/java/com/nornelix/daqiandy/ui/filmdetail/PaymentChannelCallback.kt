/*
 * Acts on the payment channel the user picks for the given activity offer. For a business channel,
 * it closes and clears any dialog held in activity.vipCouponDialog. It then shows a
 * BrazilPayDialog whose callback submits the request with the idCard and realName the user enters.
 * For any other channel, it submits at once with the identity fields carried on the channel bean.
 * Both paths pass the activity id, the channel id, the product id and productPointsId to the view
 * model's submitRequest.
 */
package com.nornelix.daqiandy.ui.filmdetail

import android.os.Bundle
import androidx.fragment.app.DialogFragment
import com.nornelix.daqiandy.bean.ActivitiesBean
import com.nornelix.daqiandy.bean.VipPaymentChannelBean
import com.nornelix.daqiandy.ui.vip.BrazilPayDialog
import com.nornelix.daqiandy.ui.vip.VipResultCallback

/** 选择支付渠道 */
class PaymentChannelCallback(
    val activity: VideoContentActivity,
    val activities: ActivitiesBean,
    val productPointsId: Int?,
) : (VipPaymentChannelBean, Boolean) -> Unit {
    override fun invoke(vipPaymentChannelBean: VipPaymentChannelBean, isBusiness: Boolean) {

        isBusiness.let {
            if (it) {
                val dialog: DialogFragment? = activity.vipCouponDialog
                // The dialog is dismissed only if it is visible, but the reference below is
                // cleared either way.
                if (dialog != null && dialog.dialog?.isShowing == true) {
                    activity.vipCouponDialog?.dismiss()
                }
                if (activity.vipCouponDialog != null) {
                    activity.vipCouponDialog = null
                }

                val args = Bundle().apply {
                    putBoolean("whiteStyle", false)
                }
                val payDialog = BrazilPayDialog().apply {
                    arguments = args
                }
                // Kept on the activity so the next business-channel choice can dismiss this dialog
                // first.
                activity.vipCouponDialog = payDialog
                // A missing activity or product id becomes an empty string and a missing channel
                // id becomes 0, so the request is still sent.
                payDialog.payPresenter = VipResultCallback { idCard, realName ->
                    activity.viewModel.submitRequest(
                        activities.activityId.orEmpty(),
                        vipPaymentChannelBean.id ?: 0,
                        activities.productId.orEmpty(),
                        idCard,
                        realName,
                        productPointsId,
                    )
                }
                payDialog.show(activity.supportFragmentManager, "BrazilPayChannelShowDia")

            } else {
                activity.viewModel.submitRequest(
                    activities.activityId.orEmpty(),
                    vipPaymentChannelBean.id ?: 0,
                    activities.productId.orEmpty(),
                    vipPaymentChannelBean.idCard,
                    vipPaymentChannelBean.realName,
                    productPointsId,
                )
            }
        }
    }
}
