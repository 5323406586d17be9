/*
 * Exposes the fragment from FragmentProducer as the ViewModelStoreOwner, fetching it on each call.
 */
package com.nornelix.daqiandy.ui.web

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreOwnerProducer(private val ownerProducer: FragmentProducer) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = ownerProducer.invoke()
}
