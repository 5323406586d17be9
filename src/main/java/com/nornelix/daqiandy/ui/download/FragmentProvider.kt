/*
 * Wraps one WifiDirectFragment as a no-argument function that returns that same instance on every
 * call.
 */
package com.nornelix.daqiandy.ui.download

import androidx.fragment.app.Fragment

class FragmentProvider(private val wifiDirectFragment: WifiDirectFragment) :
    Function0<Fragment> {
    override fun invoke(): Fragment = wifiDirectFragment
}
