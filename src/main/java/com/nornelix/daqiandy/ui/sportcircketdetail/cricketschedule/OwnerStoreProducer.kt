/*
 * Resolves the lazy owner and returns its ViewModelStore; the cast throws ClassCastException if
 * the owner is not a ViewModelStoreOwner.
 */
package com.nornelix.daqiandy.ui.sportcircketdetail.cricketschedule

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

// 直接从 owner 取 ViewModelStore
private class OwnerStoreProducer(private val ownerDelegate: Lazy<Any>) :
    Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return (ownerDelegate.value as ViewModelStoreOwner).viewModelStore
    }
}
