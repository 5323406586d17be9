/*
 * Returns the given VipCodeDialog itself as the owning Fragment whenever invoked.
 */
package com.nornelix.daqiandy.ui.vip

import androidx.fragment.app.Fragment

class FragmentOwnerProvider(private val fragment: VipCodeDialog) : ()-> Fragment{
    override fun invoke(): Fragment {
        return fragment
    }
}
