/*
 * Calls the FragmentOwnerProvider and casts its result to ViewModelStoreOwner; a non-owner result
 * throws ClassCastException.
 */
package com.nornelix.daqiandy.ui.vip

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelOwnerProducer(private val ownerProducer: FragmentOwnerProvider) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner=ownerProducer.invoke() as ViewModelStoreOwner
}
