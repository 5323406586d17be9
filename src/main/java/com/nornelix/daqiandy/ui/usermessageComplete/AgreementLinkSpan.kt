/*
 * Makes a stretch of agreement text clickable, and the type given at construction picks what a
 * click opens. Type 0 opens the service terms and type 1 the privacy policy, each in an in-app web
 * view titled from a string resource. Any other type opens the contact-us value through a view
 * intent.
 */
package com.nornelix.daqiandy.ui.usermessageComplete

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.nornelix.daqiandy.bean.ConfigItem
import com.nornelix.daqiandy.config.ConfigKeys
import com.nornelix.daqiandy.member.VipConfig
import com.nornelix.daqiandy.ui.vip.VipPageCallbacks
import com.hugewaves.vidiwave.R

class AgreementLinkSpan(
    private val activity: UserMessageCompleteActivity,
    private val type: Int
) : ClickableSpan() {
    override fun onClick(widget: View) {
        when (type) {
            0 -> {
                // If the config holds no service-terms entry, the click does nothing.
                ConfigKeys.serviceTerms()?.let { it ->
                    VipPageCallbacks.openWebView(
                        activity,
                        it.value,
                        activity.getString(R.string.web_title_service_regalations)
                    )
                }
            }
            1 -> {
                // If there is no privacy-policy entry, the click likewise has no effect.
                ConfigKeys.privacyPolicy()?.let { it ->
                    VipPageCallbacks.openWebView(
                        activity,
                        it.value,
                        activity.getString(R.string.web_title_privacy_agreement)
                    )
                }
            }
            else -> {
                // Any type other than 0 or 1, such as 2 or -1, ends up here.
                val contactUs: ConfigItem? = VipConfig.getContactUs(null)
                // The value opens through ACTION_VIEW; with no app to handle it, nothing opens.
                contactUs?.let { ex: ConfigItem ->
                    val uri = Uri.parse(ex.value)
                    val intent = Intent(Intent.ACTION_VIEW, uri)
                    try {
                        activity.startActivity(intent)
                    } catch (e: ActivityNotFoundException) {
                    }
                }
            }
        }
    }

    // Leaves the paint untouched, so the link keeps the surrounding text style.
    override fun updateDrawState(ds: TextPaint) {
    }
}
