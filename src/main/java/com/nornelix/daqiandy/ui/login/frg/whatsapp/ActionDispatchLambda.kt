/*
 * Routes one callback argument to the fragment by type: 0 shows it as an error, 5 and 8 dismiss,
 * any other type hides the keyboard for it.
 */
package com.nornelix.daqiandy.ui.login.frg.whatsapp

import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

internal class ActionDispatchLambda(
    private val fragment: WhatsAppLoginFragment,
    private val type: Int
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (type) {
            // p1 must be a String for type 0 and a FrameLayout for the default branch, or the cast
            // throws ClassCastException.
            0 -> fragment.showError(p1 as String)
            5 -> fragment.dismiss()
            8 -> fragment.dismiss()
            else -> fragment.hideKeyboard(p1 as FrameLayout)
        }
    }
}
