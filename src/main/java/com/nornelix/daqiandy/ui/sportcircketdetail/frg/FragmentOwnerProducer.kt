package com.nornelix.daqiandy.ui.sportcircketdetail.frg

import androidx.fragment.app.Fragment

/**
 * Produces the fragment itself as the owner of its view model.
 */
class FragmentOwnerProducer(fragment: SportCricketCommentFragment) : () -> Fragment {
    /**
     * Stored as a Fragment; invoke always returns this same instance.
     */
    private val fragment: Fragment = fragment

    override operator fun invoke(): Fragment = fragment
}
