/*
 * Function object that returns, on each call, the fragment it was built with.
 */
package com.nornelix.daqiandy.ui.sportcircketdetail.scorecard

import androidx.fragment.app.Fragment

class FragmentOwnerProducer(
    private val fragment: Fragment
) : () -> Fragment {
    override fun invoke(): Fragment {
        return fragment
    }
}
