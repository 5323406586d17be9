/*
 * Wraps a BottomLoginFragment as a no-argument lambda that returns it, for callers that expect a
 * fragment producer.
 */
package com.nornelix.daqiandy.ui.login.frg

import androidx.fragment.app.Fragment

/**
 * 获取 Fragment 所有者的 lambda
 */
class FragmentOwnerProducer(private val fragment: BottomLoginFragment) : () -> Fragment {
    override operator fun invoke(): Fragment = fragment
}
