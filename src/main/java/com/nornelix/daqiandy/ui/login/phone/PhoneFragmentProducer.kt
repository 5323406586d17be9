/*
 * Gives back the code dialog fragment it was built with, the same instance on every call.
 */
package com.nornelix.daqiandy.ui.login.phone

import androidx.fragment.app.Fragment

internal class PhoneFragmentProducer(private val fragment: EnterCodeDialogFragment) : Function0<Fragment> {
    override fun invoke(): Fragment = fragment
}
