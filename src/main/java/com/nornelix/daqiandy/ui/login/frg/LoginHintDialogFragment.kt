/*
 * Shows a dialog offering WhatsApp login, with an underlined link that falls back to phone or
 * email login. onCreate copies the arguments into fields. initView then logs an event, builds the
 * underlined and highlighted texts and wires both click targets. onStart fixes the window width.
 * The phone link hands param3 to whichever host shows the email login, then dismisses the dialog.
 */
package com.nornelix.daqiandy.ui.login.frg

import android.os.Bundle
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.util.DisplayMetrics
import android.view.WindowManager
import app.analytics.EventTracker
import app.binding.SwitchWhatsappPhoneBinding
import app.dispatch.MiscHelpers
import app.util3.RecyclerUtils
import app.view.hooks.installSafeClick
import com.nornelix.daqiandy.ui.login.LoginActivity
import com.nornelix.base.view.BaseDialogFragment
import com.nornelix.daqiandy.app.AppContextHelper
import com.hugewaves.vidiwave.R
import androidx.core.content.ContextCompat as b_2

class LoginHintDialogFragment :
    BaseDialogFragment<SwitchWhatsappPhoneBinding>() {
    /**
     * Filled in onCreate. With null arguments, param1 stays null and both flags stay false. A
     * missing key yields Bundle's default of 0 or false.
     */
    var param1: Int? = null
    var param2: Boolean = false
    var param3: Boolean = false

    override fun initView() {
        EventTracker.logLoginEvent(1)
        val text = getString(R.string.still_use_phone_number_to_log_in)
        binding.phoneLoginText.text = SpannableString(text).apply {
            // The span runs from index 0 to the text's length, so the whole link text is
            // underlined, not just part of it.
            setSpan(UnderlineSpan(), 0, text.length, 0)
        }

        val whatsapp = getString(R.string.share_whats_up)
        val phone = getString(R.string.phone1)
        val content = getString(R.string.both_whatsapp_and_phone, whatsapp, phone)
        binding.secondaryText.text = content
        val textColor = b_2.getColor(AppContextHelper.getApp(), R.color.white)
        val colorId = R.color.color_ff40e161
        // The same highlight color id and white text color are applied twice, once for each name
        // inserted into the formatted string on the line above.
        MiscHelpers.applyColoredText(colorId, textColor, binding.secondaryText, whatsapp)
        MiscHelpers.applyColoredText(colorId, textColor, binding.secondaryText, phone)
        // The same listener type is reused below with 1 as the phone link's last fallback when no
        // host fragment handles it.
        binding.whatsappLogin.installSafeClick(PlatformClickListener(this, 0))
        binding.phoneLoginText.installSafeClick {
            // When not hosted by LoginActivity, this falls back to the grandparent fragment, and
            // without one (the sign-in sheet on another screen) to the chooser's own phone choice.
            if (activity is LoginActivity) {
                (activity as? LoginActivity)?.showBottomEmailLogin(null, param3)
            } else {
                (parentFragment?.parentFragment as? ContentArgeeFragment)?.showBottomEmailLogin(
                    null,
                    param3
                ) ?: PlatformClickListener(this, 1)(it)
            }
            // This runs after whichever branch handled the tap, so the dialog closes on every tap
            // of the phone link.
            dismiss()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            param1 = it.getInt(ARG_PARAM1)
            param2 = it.getBoolean(ARG_PARAM2)
            param3 = it.getBoolean(ARG_PARAM3)
        }
    }

    override fun onStart() {
        super.onStart()
        // The window is sized only while the fragment is attached to an activity and the dialog
        // exists. Width is 290 dp converted to pixels, and height wraps the content.
        if (activity != null && dialog != null) {
            val dm = DisplayMetrics()
            requireActivity().windowManager.defaultDisplay.getMetrics(dm)
            dialog!!.window!!.setLayout(RecyclerUtils.dpToPx(context, 290F), WindowManager.LayoutParams.WRAP_CONTENT)
        }
    }

    companion object {
        private const val ARG_PARAM1 = "param1"
        private const val ARG_PARAM2 = "param2"
        private const val ARG_PARAM3 = "param3"
    }
}
