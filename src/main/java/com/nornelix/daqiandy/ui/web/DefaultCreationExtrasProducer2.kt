/*
 * Supplies ViewModel creation extras: extrasProducer is declared null, so invoke returns the
 * activity's default creation extras.
 */
package com.nornelix.daqiandy.ui.web

import androidx.lifecycle.viewmodel.CreationExtras

class DefaultCreationExtrasProducer2(private val activity: AiSwapFaceWebViewActivity) : () -> CreationExtras {
    private val extrasProducer: (() -> CreationExtras?)? = null

    override fun invoke(): CreationExtras = extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
}
