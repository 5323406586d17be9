/*
 * Behaves exactly like ViewModelStoreFromDelegate: it forces the lazy value, casts it to
 * ViewModelStoreOwner and returns its viewModelStore.
 */
package com.nornelix.daqiandy.ui.vip

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreFromDelegateAlt(private val ownerDelegate: Lazy<*>) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore = (ownerDelegate.value as ViewModelStoreOwner).viewModelStore
}
