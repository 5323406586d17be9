/*
 * Returns the fragment given at construction every time it is called.
 */
package com.nornelix.daqiandy.ui.filter

import androidx.fragment.app.Fragment

internal class FragmentOwnerProducer(
    private val thisViewModels: Fragment,
) : () -> Fragment {
    override fun invoke(): Fragment = thisViewModels

}
