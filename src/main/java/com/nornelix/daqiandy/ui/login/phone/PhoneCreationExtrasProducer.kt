/*
 * Supplies the CreationExtras for building a view model and resolves the lazy owner only when
 * invoked.
 */
package com.nornelix.daqiandy.ui.login.phone

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

internal class PhoneCreationExtrasProducer(private val owner: Lazy<ViewModelStoreOwner>) : Function0<CreationExtras> {
    private val extrasProducer: (() -> CreationExtras)? = null

    override fun invoke(): CreationExtras {
        if (extrasProducer != null) {
            val ext = extrasProducer.invoke()
            if (ext != null) {
                return ext
            }
        }
        // Reading owner.value starts the lazy owner. An owner without a default factory gets
        // CreationExtras.Empty.
        val vmOwner = owner.value
        return if (vmOwner is HasDefaultViewModelProviderFactory) {
            vmOwner.defaultViewModelCreationExtras
        } else {
            CreationExtras.Empty
        }
    }
}
