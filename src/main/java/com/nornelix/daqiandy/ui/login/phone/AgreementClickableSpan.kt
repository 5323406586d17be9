/*
 * Turns agreement text into inline links on the phone login screen: a click reads a URL from a
 * config item and opens it through VipPageCallbacks.openWebView, using the fragment's context and
 * a localized page title. updateDrawState is left empty, so the linked text keeps the style of the
 * text around it.
 */
package com.nornelix.daqiandy.ui.login.phone

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.nornelix.daqiandy.config.ConfigKeys
import com.nornelix.daqiandy.ui.vip.VipPageCallbacks
import com.hugewaves.vidiwave.R

/** Clickable span for the service-terms link (0) and the privacy-agreement link (other). */
class AgreementClickableSpan(
    val kind: Int,
    val fragment: PhoneLoginFragment,
) : ClickableSpan() {
    /**
     * fragment.requireContext() throws if the fragment is no longer attached when the link is
     * clicked.
     */
    override fun onClick(widget: View) {
        when (kind) {
    0 -> {
                    // With no service agreement item in the config, the click does nothing.
                    ConfigKeys.serviceAgreementItem()?.let {
                        VipPageCallbacks.openWebView(
                            fragment.requireContext(),
                            it.value,
                            fragment.getString(R.string.web_title_service_regalations),
                            0,
                            0,
                            120
                        )
                    }
                }

    else -> {
                    // Likewise, a missing privacy item makes the click a no-op.
                    ConfigKeys.privacyAgreementItem()?.let {
                        VipPageCallbacks.openWebView(
                            fragment.requireContext(),
                            it.value,
                            fragment.getString(R.string.web_title_privacy_agreement),
                            0,
                            0,
                            120,
                        )
                    }
                }
}
    }

    // Intentionally leaves the text style untouched (no link colour or underline).
    override fun updateDrawState(ds: TextPaint) {}
}
