/*
 * Wraps an owner producer as a function; every invoke calls the producer anew.
 */
package com.nornelix.daqiandy.ui.filmdetail.fragment

import androidx.lifecycle.ViewModelStoreOwner

internal class ViewModelOwnerFunction(private val ownerProducer: () -> ViewModelStoreOwner) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = ownerProducer()
}
