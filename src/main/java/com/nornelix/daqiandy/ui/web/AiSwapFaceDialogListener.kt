/*
 * Answers the WebView file chooser request that AiSwapFaceWebViewActivity keeps pending in its
 * view model, based on how a dialog closes. cancel and confirm pass null, clear the callback and
 * set the shared flag. dismiss, which can follow either of them, passes null only while the flag
 * is still false.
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

class AiSwapFaceDialogListener(
    val activity: AiSwapFaceWebViewActivity,
    val flag: Ref.BooleanRef,
    val kind: Int
) : CancelListener, OnConfirmCallback, Dismissable {

    /**
     * Same as the primary constructor, with the first two arguments in the other order.
     */
    constructor(flag: Ref.BooleanRef, activity: AiSwapFaceWebViewActivity, kind: Int) : this(activity, flag, kind)

    override fun cancel() {
        activity.viewModel.filePathCallback?.onReceiveValue(null)
        activity.viewModel.filePathCallback = null
        flag.element = true
    }

    override fun confirm() {
        // Opens this app's details screen in system settings, then still answers the chooser with
        // null.
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        val uri = Uri.fromParts("package", AppUtils.getPackageName(activity), null)
        intent.data = uri
        activity.startActivity(intent)

        activity.viewModel.filePathCallback?.onReceiveValue(null)
        activity.viewModel.filePathCallback = null
        flag.element = true
    }

    override fun dismiss() {
        // Both kinds act the same: if cancel or confirm has not already answered, the callback
        // gets null and is cleared.
        when (kind) {
            2 -> {
                if (!flag.element) {
                    activity.viewModel.filePathCallback?.onReceiveValue(null)
                    activity.viewModel.filePathCallback = null
                }
            }

            else -> {
                if (!flag.element) {
                    activity.viewModel.filePathCallback?.onReceiveValue(null)
                    activity.viewModel.filePathCallback = null
                }
            }
        }
    }
}
