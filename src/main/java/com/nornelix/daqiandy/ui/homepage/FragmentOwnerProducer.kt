/*
 * Wraps a HomePageFragment so that each call returns that same fragment, typed as Fragment.
 */
package com.nornelix.daqiandy.ui.homepage

import androidx.fragment.app.Fragment

class FragmentOwnerProducer : Function0<Fragment> {
    constructor(fragment: HomePageFragment) {
        this.fragment = fragment
    }

    val fragment: Fragment

    override fun invoke(): Fragment {
        return fragment
    }
}
