/*
 * Returns the same fragment it was constructed with, each time it is invoked.
 */
package com.nornelix.daqiandy.ui.login.frg.whatsapp

internal class FragmentOwnerProducer(
    private val thisRef: WhatsAppLoginFragment
) : () -> WhatsAppLoginFragment {
    override fun invoke(): WhatsAppLoginFragment = thisRef
}
