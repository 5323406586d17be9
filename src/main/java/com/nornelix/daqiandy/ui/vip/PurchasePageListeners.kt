package com.nornelix.daqiandy.ui.vip

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.nornelix.daqiandy.bean.VipPaymentChannelBean
import com.nornelix.daqiandy.widgets.CancelListener
import com.nornelix.daqiandy.widgets.Dismissable
import com.nornelix.daqiandy.widgets.OnConfirmCallback
import com.hugewaves.vidiwave.R
import kotlin.jvm.internal.Ref

/** The purchase page's name for the callbacks of one of its operation popups. */
typealias PopupDialogListener = PurchasePopupListener

/**
 * The page's own actions handed to its layouts and the payment sheet. Kinds 0 and 1 are the
 * no-argument actions (0 leaves the page, 1 picks the upgrade plan and pays). As the sheet's
 * dismiss callback (kind 4), its premium-code path opens the redeem-code dialog.
 */
class PurchaseActivityCallback(
    private val activity: PremiumPurchaseWebViewActivity,
    private val kind: Int,
) : () -> Unit, (Boolean, String?) -> Unit {
    override fun invoke() {
        PremiumPurchaseSwitchAction(activity, kind).invoke()
    }

    override fun invoke(agentMode: Boolean, code: String?) {
        PremiumPurchaseClickHandler(activity, 1).invoke(activity.binding.llPremiumRedeemCode)
    }
}

/**
 * The payment sheet's answers: kind 0 a chosen channel (the page's channel callback, which first
 * asks a Brazilian payer for name and CPF when needed), kind 1 a cancel.
 */
class PaymentChannelListener(
    private val activity: PremiumPurchaseWebViewActivity,
    private val kind: Int,
) : (VipPaymentChannelBean, Boolean) -> Unit, () -> Unit {
    override fun invoke(bean: VipPaymentChannelBean, askIdCard: Boolean) {
        PremiumPurchaseCallback2(activity, 0).invoke(bean, askIdCard)
    }

    /** A cancelled sheet is let go; the page stays as it was. */
    override fun invoke() {
        activity.paymentChannelDialog = null
    }
}

/**
 * The storage-permission tip of the page's file chooser: confirm (kind 1) opens this app's
 * settings, cancel (kind 0) and a dismiss that neither button handled answer the chooser with
 * nothing, so the web page's file input is not left waiting.
 */
class PermissionDialogCallback(
    private val activity: PremiumPurchaseWebViewActivity,
    private val handled: Ref.BooleanRef,
    private val kind: Int,
) : CancelListener, OnConfirmCallback, Dismissable {

    constructor(handled: Ref.BooleanRef, activity: PremiumPurchaseWebViewActivity, kind: Int) :
        this(activity, handled, kind)

    override fun confirm() {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        intent.data = Uri.fromParts("package", activity.packageName, null)
        activity.startActivity(intent)
        answerChooser()
        handled.element = true
    }

    override fun cancel() {
        answerChooser()
        handled.element = true
    }

    override fun dismiss() {
        if (!handled.element) {
            answerChooser()
        }
    }

    private fun answerChooser() {
        activity.viewModel.filePathCallback?.onReceiveValue(null)
        activity.viewModel.filePathCallback = null
    }
}

/** The paid layout's buttons: close (kind 0) leaves the page, confirm (kind 1) leaves with the result. */
class PaymentSuccessClickListener(
    private val activity: PremiumPurchaseWebViewActivity,
    private val kind: Int,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.binding.ctlVip.findViewById<View>(R.id.payment_is_success_layout)?.let {
            activity.binding.ctlVip.removeView(it)
        }
        if (kind == 1) activity.finishWithResult(1) else activity.finish()
    }
}

/** Fills the rights row with the list the view model posts; null leaves it as it is. */
class VipRightsObserver(
    private val adapter: BaseQuickAdapter<Any, *>,
    private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        val rights = value as List<VipRight>? ?: return
        adapter.setList(rights)
    }
}
