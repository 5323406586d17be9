/*
 * Handles a tap on one of the two agreement links in the email login consent text. It opens the
 * matching configured agreement page in a web view, titled by a string resource.
 */
package com.nornelix.daqiandy.ui.login.fragment.email

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

import com.nornelix.daqiandy.config.ConfigKeys
import com.nornelix.daqiandy.ui.vip.VipPageCallbacks
import com.hugewaves.vidiwave.R

class AgreementLinkSpan(private val owner: EmailLoginFragment, private val mode: Int) : ClickableSpan() {

    override fun onClick(widget: View) {
        // Mode 0 selects the service agreement, and any other value selects the privacy agreement.
        // When the config entry is null, the tap does nothing.
        when (mode) {
            0 -> {
                val item = ConfigKeys.getServiceAgreementConfig()
                item?.let {
                    VipPageCallbacks.openWebView(owner.requireContext(), item.value, owner.getString(R.string.web_title_service_regalations))
                }
            }
            else -> {
                val item = ConfigKeys.getPrivacyAgreementConfig()
                item?.let {
                    VipPageCallbacks.openWebView(owner.requireContext(), item.value, owner.getString(R.string.web_title_privacy_agreement))
                }
            }
        }
    }

    // Keeps the link text unstyled; colour and underline come from separate spans
    override fun updateDrawState(ds: TextPaint) {
    }
}
