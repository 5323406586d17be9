/*
 * Resolves the lazy owner when called and returns its ViewModelStore, so the owner is created only
 * when a store is first requested.
 */
package com.nornelix.daqiandy.ui.sportlive.fragment

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreProducer(private val owner: Lazy<ViewModelStoreOwner>) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore = owner.value.viewModelStore
}
