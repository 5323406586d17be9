/*
 * Supplies the owner's ViewModelStore, resolving the lazy owner on the first invoke only.
 */
package com.nornelix.daqiandy.ui.sportcircketdetail.frg

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

internal class ViewModelStoreProvider(
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore = ownerDelegate.value.viewModelStore
}
