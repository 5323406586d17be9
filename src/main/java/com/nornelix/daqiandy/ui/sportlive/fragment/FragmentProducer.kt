/*
 * Supplier that always returns the SportCommentFragment it was built with.
 */
package com.nornelix.daqiandy.ui.sportlive.fragment

import androidx.fragment.app.Fragment

class FragmentProducer(private val fragment: SportCommentFragment) : Function0<Fragment> {
    override fun invoke(): Fragment = fragment
}
