package com.nornelix.daqiandy.ui.login.phone

import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import org.slf4j.helpers.IntentHelpers

/**
 * PhoneLoginCallback's kinds 0, 1, 2, 4, 7, 8 and the last branch: no app code constructs
 * PhoneLoginCallback, and these call PhoneLoginFragment members that stand nowhere in the tree
 * (clearPhoneInput, onGetCodeClick, onLoginClick, updateCountdown, applyCountryList with CountryData,
 * hideKeyboardOnTap) and the view model's httpType, account and zoneCode.
 */
class PhoneLoginCallbackUnstarted(val kind: Int, val fragment: PhoneLoginFragment) {
    fun invoke(p1: Any?) {
        when (kind) {
    0 -> fragment.clearPhoneInput(p1 as LinearLayout)
    1 -> fragment.onGetCodeClick(p1 as TextView)
    2 -> fragment.onLoginClick(p1 as TextView)
    4 -> fragment.updateCountdown(p1 as Int)
    7 -> fragment.applyCountryList(p1 as List<CountryData>)
    8 -> {
                // Kind 8 ignores its argument and does nothing while the fragment has no activity.
                fragment.activity?.let {
                    IntentHelpers.startAuthorizeOtherDevice(
                        it,
                        null,
                        fragment.viewModel.httpType,
                        fragment.viewModel.account,
                        fragment.viewModel.zoneCode,
                    )
                }
            }
    else -> fragment.hideKeyboardOnTap(p1 as ConstraintLayout)
        }
    }
}
