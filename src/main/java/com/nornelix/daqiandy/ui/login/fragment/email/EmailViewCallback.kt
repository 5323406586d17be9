/*
 * Turns one callback argument into an EmailLoginFragment action picked by the type fixed at
 * construction. The argument is cast to the view or value that action takes, so a type paired with
 * the wrong argument throws ClassCastException. Types 0 and 8 both dismiss the fragment.
 */
package com.nornelix.daqiandy.ui.login.fragment.email

import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

class EmailViewCallback(val owner: EmailLoginFragment, val type: Int) :
    (Any?) -> Unit {
    override fun invoke(it: Any?) {
        when (type) {
            0 -> owner.dismiss()

            1 -> owner.showMarkDeviceTip(it as ImageView)
            2 -> owner.hideKeyboard(it as FrameLayout)
            3 -> owner.clearEmailInput(it as LinearLayout)
            4 -> owner.onSendCodeClicked(it as TextView)
            5 -> owner.onLoginClicked(it as TextView)
            6 -> owner.showLoginCodeDialog(it as Boolean)
            7 -> owner.updateCountdown(it as Int)
            8 -> owner.dismiss()

            else -> with(owner) {
                // Any type outside 0 to 8 ends up here, and nothing starts while the fragment has
                // no activity.
                val activityTypes = activity
                if (activityTypes != null) {
                    org.slf4j.helpers.IntentHelpers.startAuthorizeOtherDevice(
                        activityTypes,
                        viewModel.loginEmail,
                        null,
                        null,
                        viewModel.loginMarkDevice
                    )
                }
            }
        }
    }
}
