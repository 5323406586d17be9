/*
 * Supplies ViewModel creation extras on demand: the owner's default extras when it offers a
 * default factory, otherwise CreationExtras.Empty.
 */
package com.nornelix.daqiandy.ui.filmdetail.fragment

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

@Suppress("FunctionName", "KotlinRedundantDiagnosticSuppress")
class DefaultExtrasProducer(
    private val ownerDelegate: Lazy<ViewModelStoreOwner>,
) : Function0<CreationExtras> {
    private val extrasProducer: (() -> CreationExtras)? = null
    /**
     * The owner is resolved from the lazy delegate only when extras are requested.
     */
    override operator fun invoke(): CreationExtras =
        extrasProducer?.invoke() ?: ownerDelegate.value.let { owner ->
            (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
        }
}
