/*
 * Turns a WhatsAppLoginFragment producer into a ViewModelStoreOwner producer, calling it afresh on
 * each invoke.
 */
package com.nornelix.daqiandy.ui.login.frg.whatsapp

import androidx.lifecycle.ViewModelStoreOwner

internal class ViewModelOwnerProducer(
    private val ownerProducer: () -> WhatsAppLoginFragment
) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = ownerProducer.invoke()
}
