/*
 * Resolves the lazy owner when invoked and returns its ViewModelStore; a null or non-owner value
 * makes the cast throw.
 */
package com.nornelix.daqiandy.ui.livetv.fragment

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreProducer2(private val ownerDelegate: Lazy<Any?>) : () -> ViewModelStore {
  override operator fun invoke(): ViewModelStore = (ownerDelegate.value as ViewModelStoreOwner).viewModelStore
}
