/*
 * Wraps FragmentProvider and casts the returned fragment to ViewModelStoreOwner, so it can serve
 * as an owner producer.
 */
package com.nornelix.daqiandy.ui.search.fragment

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelOwnerProvider(
    private val ownerProducer: FragmentProvider,
) : Function0<ViewModelStoreOwner> {
    override operator fun invoke(): ViewModelStoreOwner = ownerProducer.invoke() as ViewModelStoreOwner
}
