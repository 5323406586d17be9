/*
 * Lets a fixed fragment serve wherever an owner-producing lambda is expected.
 */
package com.nornelix.daqiandy.ui.livetv

import androidx.fragment.app.Fragment

// 无参数的lambda，返回给定的Fragment。
internal class FragmentOwnerProducer(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
