/*
 * Returns the lazily resolved owner's ViewModel store, which resolves the owner on the first call.
 */
package com.nornelix.daqiandy.ui.livetv

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreProvider(val owner: Lazy<ViewModelStoreOwner>) : Function0<ViewModelStore> { override fun invoke(): ViewModelStore = owner.value.viewModelStore }
