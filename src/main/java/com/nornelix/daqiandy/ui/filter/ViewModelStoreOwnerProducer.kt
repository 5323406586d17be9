/*
 * Casts the producer's fragment; the cast holds because every Fragment implements
 * ViewModelStoreOwner.
 */
package com.nornelix.daqiandy.ui.filter

import androidx.lifecycle.ViewModelStoreOwner

internal class ViewModelStoreOwnerProducer(
    private val ownerProducer: FragmentOwnerProducer,
) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer() as ViewModelStoreOwner
    }

}
