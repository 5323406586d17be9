/*
 * Resolves the lazy owner and returns its ViewModelStore, which keeps the view models for this
 * lookup.
 */
package com.nornelix.daqiandy.ui.homepage.dislike

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.Lazy

internal class DislikeViewModelStoreProvider(
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore = ownerDelegate.value.viewModelStore
}
