/*
 * Resolves the lazy owner, which is created on the first call, and returns its viewModelStore. A
 * non-ViewModelStoreOwner throws ClassCastException.
 */
package com.nornelix.daqiandy.ui.download

import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.internal.Lambda

class ViewModelStoreProvider(private val ownerDelegate: Lazy<Any?>) : Lambda<Any?>(0), Function0<Any?> {

    override fun invoke(): Any? {
        return (ownerDelegate.value as ViewModelStoreOwner).viewModelStore
    }
}
