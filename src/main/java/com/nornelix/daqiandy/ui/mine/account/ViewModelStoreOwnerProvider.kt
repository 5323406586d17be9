/*
 * Adapts FragmentOwnerProvider into a ViewModelStoreOwner producer by returning the fragment it
 * supplies, which works because Fragment implements ViewModelStoreOwner.
 */
package com.nornelix.daqiandy.ui.mine.account

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreOwnerProvider(
    private val ownerProducer: FragmentOwnerProvider,
) : () -> ViewModelStoreOwner {

    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer.invoke()
    }
}
