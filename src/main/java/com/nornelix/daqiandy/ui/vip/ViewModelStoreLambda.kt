/*
 * Returns the ViewModelStore of a lazily held owner, resolving that owner on the first call, not
 * at construction.
 */
package com.nornelix.daqiandy.ui.vip

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreLambda(private val ownerDelegate: Lazy<ViewModelStoreOwner>) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore { return ownerDelegate.value.viewModelStore }
}
