/*
 * Supplies the given account fragment as a Fragment producer, returning the same instance on every
 * call.
 */
package com.nornelix.daqiandy.ui.mine.account

import androidx.fragment.app.Fragment

class FragmentOwnerProvider(
    private val fragment: AccountFragment,
) : () -> Fragment {

    override fun invoke(): Fragment {
        return fragment
    }
}
