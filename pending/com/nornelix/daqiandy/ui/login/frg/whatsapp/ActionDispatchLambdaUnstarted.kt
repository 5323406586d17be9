package com.nornelix.daqiandy.ui.login.frg.whatsapp

import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

/**
 * ActionDispatchLambda's types 1, 2, 3, 4, 6 and 7: no app code constructs ActionDispatchLambda,
 * and these call WhatsAppLoginFragment members that stand nowhere in the tree (clearPhoneInput,
 * onSubmitClick, openCodeSheet, updateCountdown, selectCountryByNetwork, showDeviceTip).
 */
internal class ActionDispatchLambdaUnstarted(private val fragment: WhatsAppLoginFragment, private val kind: Int) {
    fun invoke(p1: Any?) {
        when (kind) {
            1 -> fragment.clearPhoneInput(p1 as LinearLayout)
            2 -> fragment.onSubmitClick(p1 as TextView)
            3 -> fragment.openCodeSheet(p1 as Boolean?)
            4 -> fragment.updateCountdown(p1 as Int?)
            6 -> fragment.selectCountryByNetwork(p1 as List<*>)
            7 -> fragment.showDeviceTip(p1 as ImageView)
            else -> null
        }
    }
}
