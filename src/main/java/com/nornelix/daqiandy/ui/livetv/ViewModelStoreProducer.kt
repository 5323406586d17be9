/*
 * Reads the store from the lazily resolved owner; a null value, or one that is not an owner, fails
 * the non-null cast.
 */
package com.nornelix.daqiandy.ui.livetv

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

// 无参数的lambda，返回owner的ViewModelStore。
internal class ViewModelStoreProducer(private val ownerDelegate: Lazy<Any?>) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = (ownerDelegate.value as ViewModelStoreOwner).viewModelStore
}
