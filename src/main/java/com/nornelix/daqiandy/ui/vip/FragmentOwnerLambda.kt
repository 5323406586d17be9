/*
 * A Function0 that returns the Fragment passed to its constructor on every call.
 */
package com.nornelix.daqiandy.ui.vip

import androidx.fragment.app.Fragment

class FragmentOwnerLambda(private val thisViewModels: Fragment) :
        Function0<Fragment> {
        override fun invoke(): Fragment = thisViewModels
    }
