/*
 * Returns the view model store of the lazily resolved owner, forcing the lazy on the first call.
 */
package com.nornelix.daqiandy.ui.sporttype

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

internal class ViewModelStoreProducer(
    private val kotlinlazy: Lazy<ViewModelStoreOwner>
) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return kotlinlazy.value.viewModelStore
    }
}
