/*
 * Returns the wrapped mine fragment on every call and serves as the first step of the owner chain
 * used for the lazy view-model lookup.
 */
package com.nornelix.daqiandy.ui.mine

import androidx.fragment.app.Fragment

/**
 * ViewModel 延迟初始化辅助
 */
internal class MineFragmentOwnerProducer(private val fragment: MineFragment) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
