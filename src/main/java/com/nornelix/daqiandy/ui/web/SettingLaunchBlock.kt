/*
 * Runs a single share action for the general web view. It has the same four actions as the invite
 * page, but SMS is on 0 and the share sheet is on 1. After the share sheet or a clipboard copy, it
 * calls onCloseShareModal in the loaded page so the web UI can dismiss its dialog.
 */
package com.nornelix.daqiandy.ui.web

import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import app.binding.ActivityWebViewBinding
import app.util3.AppHelpers
import com.nornelix.daqiandy.utils.CommonUtils
import com.nornelix.daqiandy.ui.share.ShareUtils
import com.nornelix.daqiandy.utils.ShareAppType
import com.hugewaves.vidiwave.R

/**
 * Share actions of the web page: 0 sends the text by SMS, 1 shares it,
 * 2 sends it through Telegram, anything else copies it.
 */
class WebViewShareRunnable(
    val activity: WebViewActivity,
    val url: String,
    val shareTarget: Int,
) : Runnable {
    /**
     * Defaulting the target to 3 sends run into the else branch: WebViewShareRunnable(text,
     * activity) copies text and shows the success toast.
     */
    constructor(text: String, activity: WebViewActivity) : this(activity, text, 3)

    override fun run() {
        val activity = activity
        val text = url
        when (shareTarget) {
            0 -> {
                val packageManager = activity.packageManager
                // Without telephony no SENDTO intent is started, so the user sees only the no-SMS
                // toast.
                if (packageManager != null && packageManager.hasSystemFeature("android.hardware.telephony")) {
                    val uri = Uri.parse("smsto:")
                    val intent = Intent("android.intent.action.SENDTO", uri)
                    intent.putExtra("sms_body", text)
                    activity.startActivity(intent)
                } else {
                    AppHelpers.showToastIfNotEmpty(activity, activity.getString(R.string.share_no_sms))
                }
            }

            1 -> {
                // The empty lambda ignores the share result, and the modal is closed right after
                // the sheet is requested.
                ShareUtils.shareText(activity, text) {}
                (activity.binding as ActivityWebViewBinding).wvWebView.loadUrl("javascript:onCloseShareModal()")
            }

            2 -> {
                val appUtils = ShareAppType.Twitter
                try {
                    // Install check: a missing package throws NameNotFoundException, so the
                    // chooser below is never built and the toast names the app to install instead.
                    activity.packageManager.getPackageInfo("org.telegram.messenger", 0)
                    val intent = Intent("android.intent.action.SEND")
                    intent.setType("text/plain")
                    intent.setPackage("org.telegram.messenger")
                    intent.putExtra("android.intent.extra.TEXT", text)
                    activity.startActivity(Intent.createChooser(intent, ""))
                } catch (e: PackageManager.NameNotFoundException) {
                    app.util3.AppHelpers.showToastIfNotEmpty(
                        activity,
                        String.format(activity.getString(R.string.reward_center_install_tip), "Telegram")
                    )
                }
            }

            else -> {
                com.bumptech.glide.ClipboardUtils.copyText(text)
                app.util3.AppHelpers.showToastIfNotEmpty(activity, activity.getString(R.string.share_success))
                (activity.binding as ActivityWebViewBinding).wvWebView.loadUrl("javascript:onCloseShareModal()")
            }
        }
    }
}
