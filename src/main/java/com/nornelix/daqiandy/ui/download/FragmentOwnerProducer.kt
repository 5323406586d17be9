/*
 * Returns the wrapped DownloadTabFragment, unchanged, each time this producer is invoked.
 */
package com.nornelix.daqiandy.ui.download

import androidx.fragment.app.Fragment

class FragmentOwnerProducer (
    private val fragment: DownloadTabFragment
) : Function0<Fragment> {
    override fun invoke(): Fragment {
        return fragment
    }
}
