/*
 * Hands back the same LiveTvFragment instance each time it is invoked as a function.
 */
package com.nornelix.daqiandy.ui.livetv

import androidx.fragment.app.Fragment

class LiveTvFragmentProvider(private val fragment: LiveTvFragment) : Function0<Fragment> {
    override fun invoke(): Fragment {
        return fragment
    }
}
