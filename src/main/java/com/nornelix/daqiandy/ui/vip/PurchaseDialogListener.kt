/*
 * Listens to a dialog shown from the purchase web view and makes sure the pending file chooser
 * callback is answered with null. Cancel and confirm both answer it and set the shared flag;
 * confirm first opens this app's details page in system settings. Dismiss answers it only while
 * the flag is still false, so closing the dialog any other way still releases the chooser.
 */
package com.nornelix.daqiandy.ui.vip

import android.content.Intent
import android.net.Uri
import app.support2.AppUtils
import com.nornelix.daqiandy.widgets.CancelListener
import com.nornelix.daqiandy.widgets.Dismissable
import com.nornelix.daqiandy.widgets.OnConfirmCallback
import kotlin.jvm.internal.Ref

class PurchaseDialogListener internal constructor(
    private val activity: PremiumPurchaseWebViewActivity,
    private val resultHolder: Ref.BooleanRef,
    private val mode: Int
) : CancelListener, OnConfirmCallback, Dismissable {

    /**
     * Same listener with the first two arguments swapped, so callers may pass the flag first.
     */
    internal constructor(
        resultHolder: Ref.BooleanRef,
        activity: PremiumPurchaseWebViewActivity,
        mode: Int
    ) : this(activity, resultHolder, mode)

    override fun cancel() {
        activity.viewModel.filePathCallback?.onReceiveValue(null)
        // Clearing the callback after answering keeps any later path from answering it a second
        // time.
        activity.viewModel.filePathCallback = null
        resultHolder.element = true
    }

    override fun confirm() {
        // This settings action with a package URI opens this app's page in the system settings.
        val intent = Intent("android.settings.APPLICATION_DETAILS_SETTINGS").apply {
            data = Uri.fromParts("package", AppUtils.getPackageName(activity), null)
        }
        activity.startActivity(intent)
        activity.viewModel.filePathCallback?.onReceiveValue(null)
        activity.viewModel.filePathCallback = null
        resultHolder.element = true
    }

    override fun dismiss() {
        when (mode) {
            2 -> if (!resultHolder.element) {
                activity.viewModel.filePathCallback?.onReceiveValue(null)
                activity.viewModel.filePathCallback = null
            }
            else -> {
                if (!resultHolder.element) {
                    activity.viewModel.filePathCallback?.onReceiveValue(null)
                    activity.viewModel.filePathCallback = null
                }
            }
        }
    }
}
