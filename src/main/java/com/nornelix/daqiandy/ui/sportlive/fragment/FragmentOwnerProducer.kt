/*
 * Returns the held `SportLiveVideoFragment`, typed as `Fragment`, on every invocation.
 */
package com.nornelix.daqiandy.ui.sportlive.fragment

import androidx.fragment.app.Fragment

class FragmentOwnerProducer(private val owner: SportLiveVideoFragment) :
    () -> Fragment {
    override operator fun invoke(): Fragment {
        return owner
    }
}
