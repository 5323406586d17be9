/*
 * Resolves the lazy owner on each call and returns its ViewModelStore; the lazy value must
 * implement ViewModelStoreOwner.
 */
package com.nornelix.daqiandy.ui.filmdetail.fragment

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreGetter(val ownerDelegate: Lazy<*>) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return (ownerDelegate.value as ViewModelStoreOwner).viewModelStore
    }
}
