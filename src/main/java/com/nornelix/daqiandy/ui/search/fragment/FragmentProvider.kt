/*
 * Hands back the same SearchFragment, typed as Fragment, on every call.
 */
package com.nornelix.daqiandy.ui.search.fragment

import androidx.fragment.app.Fragment

class FragmentProvider(
    private val fragment: SearchFragment,
) : Function0<Fragment> {
    override operator fun invoke(): Fragment = fragment
}
