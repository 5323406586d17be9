package com.nornelix.daqiandy.ui.login.frg.whatsapp

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

/** Supplies the ViewModelStore of the lazily resolved owner. */
class ViewModelStoreGetter(private val owner: Lazy<ViewModelStoreOwner>) :
    Function0<ViewModelStore> {
    /**
     * Reading owner.value here delays resolving the owner until the store is first requested.
     */
    public override fun invoke(): ViewModelStore = owner.value.viewModelStore
}
