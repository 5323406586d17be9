/*
 * Returns the FragmentProvider's fragment cast to ViewModelStoreOwner; an androidx Fragment
 * implements that interface, so the cast holds.
 */
package com.nornelix.daqiandy.ui.filmdetail.fragment

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelOwnerProvider(private val ownerProducer: FragmentProvider) : Function0<ViewModelStoreOwner> {
    override fun invoke(): ViewModelStoreOwner = ownerProducer.invoke() as ViewModelStoreOwner
}
