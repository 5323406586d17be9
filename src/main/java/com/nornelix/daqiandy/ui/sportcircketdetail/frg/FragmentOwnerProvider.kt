/*
 * Returns the fixed fragment it was built with, serving as an owner producer.
 */
package com.nornelix.daqiandy.ui.sportcircketdetail.frg

import androidx.fragment.app.Fragment

internal class FragmentOwnerProvider(
    private val fragment: Fragment
) : Function0<Fragment> {
    override fun invoke(): Fragment = fragment
}
