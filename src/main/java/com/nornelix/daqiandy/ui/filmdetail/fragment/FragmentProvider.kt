/*
 * Wraps a fragment as a no-argument function that returns it.
 */
package com.nornelix.daqiandy.ui.filmdetail.fragment

import androidx.fragment.app.Fragment

class FragmentProvider(private val fragment: Fragment) : Function0<Fragment> { override fun invoke(): Fragment = fragment }
