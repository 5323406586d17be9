/*
 * Zero-argument function object that always returns the SportVideoDetailFragment given at
 * construction; FragmentViewModelOwnerProducer calls it to get its owner.
 */
package com.nornelix.daqiandy.ui.sportvideo.fragment

import androidx.fragment.app.Fragment
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class OwnerFragmentProducer(
        private val fragment: SportVideoDetailFragment
    ) : Lambda<Fragment>(0), Function0<Fragment> {
        override fun invoke(): Fragment {
            return fragment
        }
    }
