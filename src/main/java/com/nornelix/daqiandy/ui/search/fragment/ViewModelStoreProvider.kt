/*
 * Resolves the Lazy owner on first call and returns its ViewModelStore; a non-owner value throws
 * ClassCastException.
 */
package com.nornelix.daqiandy.ui.search.fragment

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreProvider(
    private val ownerDelegate: Lazy<Any>,
) : Function0<ViewModelStore> {
    override operator fun invoke(): ViewModelStore =
        (ownerDelegate.value as ViewModelStoreOwner).viewModelStore
}
