/*
 * Clickable span on the login fragment that opens a legal page in a web view. Type 0 opens the
 * terms item and any other type opens the privacy item. Each uses the fragment's context, a
 * localized title and the same fixed trailing arguments.
 */
package com.nornelix.daqiandy.ui.login.frg.whatsapp

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.nornelix.daqiandy.config.ConfigKeys
import com.nornelix.daqiandy.ui.vip.VipPageCallbacks
import com.hugewaves.vidiwave.R

internal class LegalLinkSpan(
    private val fragment: WhatsAppLoginFragment,
    private val type: Int
) : ClickableSpan() {
    override fun onClick(widget: View) {
        when (type) {
            0 -> {
                // When the config has no terms item, the click does nothing and no page opens.
                ConfigKeys.termsItem()?.let { item ->
                    VipPageCallbacks.openWebView(
                        fragment.requireContext(),
                        item.value,
                        fragment.getString(R.string.web_title_service_regalations),
                        0,
                        0,
                        120
                    )
                }
            }

            else -> {
                // Likewise, nothing opens when privacyItem returns null.
                ConfigKeys.privacyItem()?.let { item ->
                    VipPageCallbacks.openWebView(
                        fragment.requireContext(),
                        item.value,
                        fragment.getString(R.string.web_title_privacy_agreement),
                        0,
                        0,
                        120
                    )
                }
            }
        }
    }

    override fun updateDrawState(ds: TextPaint) {
        // Leaves the paint untouched, so no link color or underline is applied
    }
}
