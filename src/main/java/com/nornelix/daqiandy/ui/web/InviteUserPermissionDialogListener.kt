/*
 * Reacts to a permission dialog shown by InviteUserWebViewActivity by answering the view model's
 * pending filePathCallback with null and clearing it. Confirm opens the app's system settings page
 * before releasing the callback, and cancel only releases it. Both set the shared handled flag, so
 * a later dismiss does not release the callback a second time.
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

class InviteUserPermissionDialogListener(
    val activity: InviteUserWebViewActivity,
    val handled: Ref.BooleanRef,
    val dialogType: Int
) : CancelListener, OnConfirmCallback, Dismissable {

    /**
     * Same as the primary constructor, with the first two arguments swapped.
     */
    constructor(handled: Ref.BooleanRef, activity: InviteUserWebViewActivity, dialogType: Int)
            : this(activity, handled, dialogType)

    override fun dismiss() {
        when (dialogType) {
            // Both branches act alike: unless confirm or cancel already set handled, the pending
            // callback gets null and is cleared.
            2 -> {
                if (!handled.element) {
                    activity.viewModel.filePathCallback?.onReceiveValue(null)
                    activity.viewModel.filePathCallback = null
                }
            }

            else -> {
                if (!handled.element) {
                    activity.viewModel.filePathCallback?.onReceiveValue(null)
                    activity.viewModel.filePathCallback = null
                }
            }
        }
    }

    override fun confirm() {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        val uri = Uri.fromParts("package", AppUtils.getPackageName(activity), null)
        intent.data = uri
        activity.startActivity(intent)
        activity.viewModel.filePathCallback?.onReceiveValue(null)
        activity.viewModel.filePathCallback = null
        handled.element = true
    }

    override fun cancel() {
        activity.viewModel.filePathCallback?.onReceiveValue(null)
        activity.viewModel.filePathCallback = null
        handled.element = true
    }
}
