/*
 * Returns the HomeFragment it was built with, typed as a Fragment, each time it is invoked.
 */
package com.nornelix.daqiandy.ui.home

import androidx.fragment.app.Fragment
import kotlin.jvm.internal.Lambda

internal class FragmentOwnerProducer(private val fragment: HomeFragment ) : Lambda<Fragment>(0), () -> Fragment {
    override operator fun invoke(): Fragment = fragment
}
