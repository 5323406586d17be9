/*
 * Turns a FragmentProvider into a ViewModelStoreOwner producer by casting the fragment it returns.
 */
package com.nornelix.daqiandy.ui.login.fragment.email

import androidx.lifecycle.ViewModelStoreOwner

internal class OwnerProducer(ownerProducer: FragmentProvider) : () -> ViewModelStoreOwner {
    private val ownerProducer: () -> Any = ownerProducer

    override fun invoke(): ViewModelStoreOwner = ownerProducer() as ViewModelStoreOwner
}
