/*
 * Performs one share action for the invite web page when run, chosen by shareTarget. After the
 * system share sheet or a clipboard copy, it calls onCloseShareModal in the loaded page so the
 * page can close its share dialog. The SMS and messaging-app paths only start an activity or show
 * a toast.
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
 * Share actions of the invite page: 0 shares the text, 1 sends it by SMS,
 * 2 sends it through Telegram, anything else copies it.
 */
class InviteUserShareRunnable(
    val activity: InviteUserWebViewActivity,
    val url: String,
    val shareTarget: Int,
) : Runnable {
    /**
     * This form passes 3 as the target, which matches no numbered branch, so running it copies the
     * text to the clipboard.
     */
    constructor(text: String, activity: InviteUserWebViewActivity) : this(activity, text, 3)

    override fun run() {
        val activity = activity
        val text = url
        when (shareTarget) {
            0 -> {
                ShareUtils.shareText(activity, text) {}
                (activity.binding as ActivityWebViewBinding).wvWebView.loadUrl("javascript:onCloseShareModal()")
            }

            1 -> {
                val packageManager = activity.packageManager
                // SMS is offered only when the device reports telephony; otherwise a toast says
                // SMS sharing is unavailable.
                if (packageManager != null && packageManager.hasSystemFeature("android.hardware.telephony")) {
                    // The smsto: URI has no number, so the user picks a recipient, and sms_body
                    // pre-fills the message.
                    val uri = Uri.parse("smsto:")
                    val intent = Intent("android.intent.action.SENDTO", uri)
                    intent.putExtra("sms_body", text)
                    activity.startActivity(intent)
                } else {
                    AppHelpers.showToastIfNotEmpty(activity, activity.getString(R.string.share_no_sms))
                }
            }

            2 -> {
                val appUtils = ShareAppType.Twitter
                try {
                    // Acts as an install check: getPackageInfo throws NameNotFoundException when
                    // the package is absent, which jumps to the catch that shows the install tip.
                    activity.packageManager.getPackageInfo("org.telegram.messenger", 0)
                    val intent = Intent("android.intent.action.SEND")
                    intent.setType("text/plain")
                    // Setting the package limits the SEND intent to that one app.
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
