package com.nornelix.daqiandy.ui.search.fragment

import androidx.fragment.app.Fragment

/** Returns the fragment itself as the owner for its view model delegate. */
class ParentFragmentProvider(private val fragment: Fragment) : () -> Fragment {
    /**
     * Holds a strong reference to the fragment for the provider's lifetime.
     */
    override fun invoke(): Fragment = fragment
}
