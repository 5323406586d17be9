/*
 * Makes a piece of agreement text clickable. A tap reads a link item from ConfigKeys and opens it
 * in a web page through VipPageCallbacks, with a title taken from the fragment's string resources.
 * The text keeps its normal look and is not drawn as a link.
 */
package com.nornelix.daqiandy.ui.login.frg

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.nornelix.daqiandy.config.ConfigKeys
import com.nornelix.daqiandy.ui.vip.VipPageCallbacks
import com.hugewaves.vidiwave.R

/**
 * 协议
 */
class AgreementClickableSpan(private val fragment: BottomLoginFragment,private val kind: Int) : ClickableSpan() {

    override fun onClick(widget: View) {
        // kind 0 opens the service rules page. Every other value, not only 1, opens the privacy
        // agreement.
        when(kind) {
            0 -> {
                // 点击 理管规则
                val serviceItem = ConfigKeys.getServiceItem()
                // If no item is configured, the tap does nothing.
                serviceItem?.let {
                    // requireContext throws if the fragment is no longer attached at the time of
                    // the tap.
                    VipPageCallbacks.openWebView(fragment.requireContext(), it.value, fragment.getString(R.string.web_title_service_regalations))
                }
            }
            else -> {
                // 点击 个人隐私协议
                val privacyItem = ConfigKeys.getPrivacyItem()
                privacyItem?.let {
                    VipPageCallbacks.openWebView(fragment.requireContext(), it.value, fragment.getString(R.string.web_title_privacy_agreement))
                }
            }
        }
    }


    // 不调用父类，保持文字原有样式
    override fun updateDrawState(ds: TextPaint) {
    }
}
