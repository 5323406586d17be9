/*
 * Unstarted: nothing in the app constructs or calls RenewVipClickHandler, and it reads renewParams, RenewRefreshTask, RenewRefreshError and RenewRefreshComplete, which stand
 * nowhere in the tree. It waits here, out of the build, until a screen starts it.
 */
package com.nornelix.daqiandy.ui.vip

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import app.analytics.EventTracker
import app.logging2.AppHelper
import com.nornelix.daqiandy.bean.RenewRemind2Bean
import com.nornelix.daqiandy.bean.VipPaymentChannelBean
import com.nornelix.daqiandy.bean.VipPurchaseProductRespBean
import com.nornelix.daqiandy.ui.filmdetail.ContextualCallbackDispatcher
import kotlinx.coroutines.launch

/**
 * Each instance serves one event, picked by type when it is built, and the meaning of the argument
 * depends on that type: 0 closes the dialog, 1 reloads, 2 opens a payment URL, 3 and 4 show errors
 * in the open channel dialog, and any other value opens a new channel dialog.
 */
final class RenewVipClickHandler(
    private val renewDialog: RenewVipDialog,
    private val type: Int,
) : (Any?) -> Unit {

    override fun invoke(it: Any?) {
        when (type) {
            0 -> {
                // A null value counts as not expired, so it logs event 22, not 23.
                val data = renewDialog.viewModel.renewRemind.value as RenewRemind2Bean?
                if (data?.hasExpire == true) {
                    EventTracker.trackPaymentEvent(23, renewDialog.viewModel.getRenewState())
                } else {
                    EventTracker.trackPaymentEvent(22, renewDialog.viewModel.getRenewState())
                }
                // The event is logged first, while the view model's renew state can still be read.
                renewDialog.dismiss()
            }
            1 -> {
                val viewModel = renewDialog.viewModel
                // The refresh task starts only when renewParams is present, but the loading state
                // and the timeout below start in every case.
                if (viewModel.renewParams != null) {
                    viewModel.launch(
                        block = RenewRefreshTask(viewModel, null),
                        onError = RenewRefreshError(2, null),
                        onCancel = RenewRefreshComplete(1, null),
                        isShowLoading = false,
                    )
                }
                renewDialog.viewModel.startLoad()
                // The old timeout job is cancelled before it is replaced, so only one 10000L timer
                // runs per click. The new job lives in the view's lifecycle scope, so it is
                // cancelled when the view is destroyed.
                renewDialog.timeoutJob?.cancel()
                renewDialog.timeoutJob = renewDialog.viewLifecycleOwner.lifecycleScope.launch(
                    block = EndLoadDelayCoroutine(10000L, renewDialog),
                )
            }
            2 -> {
                // The cast throws if this type receives anything other than a
                // VipPurchaseProductRespBean.
                val bean = it as VipPurchaseProductRespBean
                val payUrl = bean.payUrl
                // A null or empty URL does nothing, and the channel dialog stays open.
                if (!payUrl.isNullOrEmpty()) {
                    if (renewDialog.payChannelDialog?.dialog?.isShowing == true) {
                        renewDialog.payChannelDialog?.dismiss()
                    }
                    val url = bean.payUrl!!
                    // Open the payment page in the system browser.
                    try {
                        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                        renewDialog.activity?.startActivity(intent)
                        // The flag is set only if startActivity did not throw. If no app can
                        // handle the intent, the exception is logged and the flag stays unchanged.
                        renewDialog.hasOpenedPayUrl = true
                    } catch (e: Exception) {
                        e.printStackTrace()
                        AppHelper.logError("openSystemWeb====error==$e")
                    }
                }
            }
            3 -> {
                // Types 3 and 4 are dropped when the channel dialog is missing or hidden.
                if (renewDialog.payChannelDialog?.dialog?.isShowing == true) {
                    renewDialog.payChannelDialog?.showCpfError(true)
                }
            }
            4 -> {
                val message = it as String
                if (renewDialog.payChannelDialog?.dialog?.isShowing == true) {
                    renewDialog.payChannelDialog?.showError(message)
                }
            }
            else -> {
                // The old channel dialog is closed and dropped, then a fresh one is built with
                // whiteStyle set to true and a presenter bound to this bean with code 23.
                val bean = it as VipPaymentChannelBean
                if (renewDialog.payChannelDialog?.dialog?.isShowing == true) {
                    renewDialog.payChannelDialog?.dismiss()
                }
                if (renewDialog.payChannelDialog != null) {
                    renewDialog.payChannelDialog = null
                }
                val bundle = Bundle()
                bundle.putBoolean("whiteStyle", true)
                val payChannelDialog = BrazilPayDialog()
                payChannelDialog.arguments = bundle
                renewDialog.payChannelDialog = payChannelDialog
                payChannelDialog.payPresenter = ContextualCallbackDispatcher(bean, renewDialog, 23)
                // Without an activity, the new dialog is stored but never shown.
                renewDialog.activity?.supportFragmentManager?.let { fragmentManager ->
                    renewDialog.payChannelDialog?.show(fragmentManager, "BrazilPayChannelShowDia")
                }
            }
        }
    }
}
