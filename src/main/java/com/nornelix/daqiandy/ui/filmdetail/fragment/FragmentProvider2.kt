/*
 * Each call returns the same TitbitsFragment it was built with.
 */
package com.nornelix.daqiandy.ui.filmdetail.fragment

class FragmentProvider2(
    private val fragment: TitbitsFragment
) : Function0<TitbitsFragment> {
    override fun invoke(): TitbitsFragment {
        return fragment
    }
}
