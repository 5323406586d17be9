/*
 * Wraps an EmailCodeBottomSheetFragment as a function that returns it, which is the form
 * OwnerProducer takes.
 */
package com.nornelix.daqiandy.ui.login.fragment.email

import androidx.fragment.app.Fragment

internal class FragmentProvider(fragment: EmailCodeBottomSheetFragment) : () -> Fragment {
    private val fragment: Fragment = fragment

    override fun invoke(): Fragment {
        return fragment
    }
}
