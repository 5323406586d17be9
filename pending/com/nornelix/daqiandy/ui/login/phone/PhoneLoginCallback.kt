package com.nornelix.daqiandy.ui.login.phone

import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import org.slf4j.helpers.g_2

/** Dispatches the phone login fragment's callbacks by index. */
class PhoneLoginCallback(
    val kind: Int,
    val fragment: PhoneLoginFragment,
) : (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?) {
        // Each kind expects one payload type, and a mismatched argument throws ClassCastException.
        // Any kind outside 0 to 10 takes the last branch and must pass a ConstraintLayout.
        when (kind) {
    0 -> fragment.clearPhoneInput(p1 as LinearLayout)
    1 -> fragment.onGetCodeClick(p1 as TextView)
    2 -> fragment.onLoginClick(p1 as TextView)
    3 -> fragment.showLoginCodeSheet(p1 as Boolean)
    4 -> fragment.updateCountdown(p1 as Int)
    5 -> fragment.dismiss()
    6 -> fragment.showPhoneError(p1 as String)
    7 -> fragment.applyCountryList(p1 as List<CountryData>)
    8 -> {
                // Kind 8 ignores its argument and does nothing while the fragment has no activity.
                fragment.activity?.let {
                    g_2.X(
                        it,
                        null,
                        fragment.viewModel.httpType,
                        fragment.viewModel.account,
                        fragment.viewModel.zoneCode,
                    )
                }
            }

    9 -> fragment.showDeviceTip(p1 as ImageView)
    10 -> fragment.dismiss()

    else -> fragment.hideKeyboardOnTap(p1 as ConstraintLayout)
}
    }
}
