/*
 * Returns the given SeasonEpisodeSelectFragment each time it is invoked, as a Function0 that
 * yields a Fragment.
 */
package com.nornelix.daqiandy.ui.filmdetail.fragment

import androidx.fragment.app.Fragment

class FragmentOwnerProvider(fragment: SeasonEpisodeSelectFragment) : Function0<Fragment> {
    private val thisViewModels: Fragment = fragment

    override fun invoke(): Fragment {
        return thisViewModels
    }
}
