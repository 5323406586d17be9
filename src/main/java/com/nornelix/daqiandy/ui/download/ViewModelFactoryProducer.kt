/*
 * Supplies a ViewModel factory: the lazily resolved owner's default factory if it has one,
 * otherwise the DownloadTabFragment's own default factory.
 */
package com.nornelix.daqiandy.ui.download

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

internal class ViewModelFactoryProducer(
    private val fragment: DownloadTabFragment,
    private val owner: Lazy<ViewModelStoreOwner>
) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        // Reading owner.value resolves the lazy owner on the first call.
        val provider = owner.value as? HasDefaultViewModelProviderFactory
        return provider?.defaultViewModelProviderFactory ?: fragment.defaultViewModelProviderFactory
    }
}
