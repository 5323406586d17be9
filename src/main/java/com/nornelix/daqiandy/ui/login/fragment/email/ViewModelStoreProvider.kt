/*
 * Returns the ViewModelStore of a lazily resolved owner, resolving it on the first call.
 */
package com.nornelix.daqiandy.ui.login.fragment.email

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

internal class ViewModelStoreProvider(private val ownerDelegate: Lazy<ViewModelStoreOwner>) : () -> ViewModelStore {

    override fun invoke(): ViewModelStore = ownerDelegate.value.viewModelStore

}
