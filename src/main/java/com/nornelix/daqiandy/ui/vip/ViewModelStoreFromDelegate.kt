/*
 * Reads the lazy owner, initializing it if needed, and returns its viewModelStore; a value that is
 * not an owner throws ClassCastException.
 */
package com.nornelix.daqiandy.ui.vip

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreFromDelegate(private val ownerDelegate: Lazy<*>) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore = (ownerDelegate.value as ViewModelStoreOwner).viewModelStore
}
