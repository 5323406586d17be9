/*
 * Handles the three outcomes of a dialog shown while the web page waits on a file chooser: cancel,
 * confirm and dismiss. Each path answers the activity's pending filePathCallback with null and
 * clears it, so the page is not left waiting. Confirm first opens this app's system settings
 * screen. The shared Ref.BooleanRef records that cancel or confirm already answered, so a dismiss
 * that follows does nothing.
 */
package com.nornelix.daqiandy.ui.web

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import app.support2.AppUtils
import com.nornelix.daqiandy.widgets.CancelListener
import com.nornelix.daqiandy.widgets.Dismissable
import com.nornelix.daqiandy.widgets.OnConfirmCallback
import kotlin.jvm.internal.Ref

class DialogActionListener(
    val handled: Ref.BooleanRef,
    val activity: WebViewActivity,
    val mode: Int,
) : CancelListener, OnConfirmCallback, Dismissable {

    /**
     * Takes the activity first and only reorders its arguments into the primary constructor.
     */
    constructor(activity: WebViewActivity, handled: Ref.BooleanRef, mode: Int) : this(handled, activity, mode)

    override fun cancel() {
        activity.viewModel.filePathCallback?.onReceiveValue(null)
        activity.viewModel.filePathCallback = null
        handled.element = true
    }

    /**
     * Opens the system app-details settings screen for this package, then answers the pending
     * chooser with null and marks the dialog handled.
     */
    override fun confirm() {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
            data =
                Uri.fromParts("package", AppUtils.getPackageName(activity), null)
        }
        activity.startActivity(intent)
        activity.viewModel.filePathCallback?.onReceiveValue(null)
        activity.viewModel.filePathCallback = null
        handled.element = true
    }

    /**
     * Both mode branches run the same steps. If cancel or confirm already set handled, the
     * callback was already answered and cleared, so nothing is done. Otherwise the pending
     * callback gets null.
     */
    override fun dismiss() {
        when (mode) {
            2 -> {
                if (handled.element) return
                activity.viewModel.filePathCallback?.onReceiveValue(null)
                activity.viewModel.filePathCallback = null
            }

            else -> {
                if (handled.element) return
                activity.viewModel.filePathCallback?.onReceiveValue(null)
                activity.viewModel.filePathCallback = null
            }
        }
    }
}
