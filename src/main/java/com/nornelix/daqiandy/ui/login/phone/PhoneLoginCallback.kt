/*
 * Routes one callback value to a PhoneLoginFragment method chosen by kind, casting the argument to
 * the type that method expects. Kinds 5 and 10 both dismiss, and unlisted kinds do nothing.
 */
package com.nornelix.daqiandy.ui.login.phone

import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import org.slf4j.helpers.IntentHelpers

/** Dispatches the phone login fragment's callbacks by index. */
class PhoneLoginCallback(
    val kind: Int,
    val fragment: PhoneLoginFragment,
) : (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?) {
        when (kind) {
    // These casts throw if p1 is null or of another type.
    3 -> fragment.showLoginCodeSheet(p1 as Boolean)
    5 -> fragment.dismiss()
    6 -> fragment.showPhoneError(p1 as String)

    9 -> fragment.showDeviceTip(p1 as ImageView)
    10 -> fragment.dismiss()

}
    }
}
