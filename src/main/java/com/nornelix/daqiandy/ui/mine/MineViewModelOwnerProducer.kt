/*
 * Turns the fragment producer into a ViewModelStoreOwner producer. The cast holds because an
 * androidx Fragment implements ViewModelStoreOwner.
 */
package com.nornelix.daqiandy.ui.mine

import androidx.lifecycle.ViewModelStoreOwner

internal class MineViewModelOwnerProducer(private val ownerProducer: MineFragmentOwnerProducer) :
    () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner {
        @Suppress("USELESS_CAST")
        return ownerProducer() as ViewModelStoreOwner
    }
}
