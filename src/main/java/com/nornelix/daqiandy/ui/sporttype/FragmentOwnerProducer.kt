/*
 * Returns the given SportTypeFragment, which becomes the lazy view model owner.
 */
package com.nornelix.daqiandy.ui.sporttype

import androidx.fragment.app.Fragment

internal class FragmentOwnerProducer(
    private val fragment: SportTypeFragment
) : Function0<Fragment> {
    override fun invoke(): Fragment {
        return fragment
    }
}
