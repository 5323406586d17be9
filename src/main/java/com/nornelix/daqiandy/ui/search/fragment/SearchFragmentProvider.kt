package com.nornelix.daqiandy.ui.search.fragment

import androidx.fragment.app.Fragment

/** Returns the fragment itself as the owner for its view model delegate. */
class SearchFragmentProvider(private val fragment: Fragment) : () -> Fragment {
    /**
     * Returns the instance given at construction on every call.
     */
    override fun invoke(): Fragment = fragment
}
