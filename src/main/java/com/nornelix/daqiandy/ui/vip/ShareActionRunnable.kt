/*
 * Runs one share action for the purchase web page, chosen by type: 0 opens content as a URL, 1
 * shares to Telegram and 2 opens an SMS composer. 3 shares via WhatsApp, and any other value
 * copies content to the clipboard. After WhatsApp or clipboard, the page's onCloseShareModal
 * script is called, while types 0 to 2 leave the modal as it is.
 */
package com.nornelix.daqiandy.ui.vip

import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import app.util3.AppHelpers
import com.nornelix.daqiandy.utils.CommonUtils
import com.hugewaves.vidiwave.R

class ShareActionRunnable(
    private val activity: PremiumPurchaseWebViewActivity,
    private val content: String,
    private val type: Int
) : Runnable {

    /**
     * Swaps argument order and fixes type 4, which falls to the clipboard branch.
     */
    constructor(
        content: String,
        activity: PremiumPurchaseWebViewActivity,
    ) : this(activity, content, 4)

    override fun run() {
        if (type == 0) {
            activity.openWebUrl(content)
        } else if (type == 1) {
            val shareContent = content
            try {
                // Throws if Telegram isn't installed; then an install tip formatted with
                // "Telegram" is shown and nothing is shared.
                activity.packageManager.getPackageInfo("org.telegram.messenger", 0)
            } catch (e: PackageManager.NameNotFoundException) {
                val tip = activity.getString(R.string.reward_center_install_tip)
                app.util3.AppHelpers.showToastIfNotEmpty(activity, String.format(tip, "Telegram"))
                return
            }
            val shareIntent = Intent(Intent.ACTION_SEND)
            shareIntent.type = "text/plain"
            // Restricts the chooser to Telegram.
            shareIntent.setPackage("org.telegram.messenger")
            shareIntent.putExtra(Intent.EXTRA_TEXT, shareContent)
            activity.startActivity(Intent.createChooser(shareIntent, ""))
        } else if (type == 2) {
            val shareContent = content
            // Devices without telephony get the no-SMS toast instead of a composer.
            if (activity.packageManager == null || !activity.packageManager.hasSystemFeature(PackageManager.FEATURE_TELEPHONY)) {
                AppHelpers.showToastIfNotEmpty(activity, activity.getString(R.string.share_no_sms))
                return
            }
            // No number after "smsto:", so the user picks the recipient; sms_body prefills the
            // text.
            val smsUri: Uri = Uri.parse("smsto:")
            val sendIntent = Intent(Intent.ACTION_SENDTO, smsUri)
            sendIntent.putExtra("sms_body", shareContent)
            activity.startActivity(sendIntent)
        } else if (type == 3) {
            CommonUtils.shareToWhatsApp(activity,content)
            activity.binding.vipWeb.loadUrl("javascript:onCloseShareModal()")
        } else {
            com.bumptech.glide.ClipboardUtils.copyText(content)
            app.util3.AppHelpers.showToastIfNotEmpty(activity, activity.getString(R.string.share_success))
            activity.binding.vipWeb.loadUrl("javascript:onCloseShareModal()")
        }
    }
}
