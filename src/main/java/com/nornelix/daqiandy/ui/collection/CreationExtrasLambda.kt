/*
 * Supplies creation extras to ViewModelLazy; extrasProducer is always null, so the activity's
 * default extras are returned.
 */
package com.nornelix.daqiandy.ui.collection

import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasLambda(
    private val activity: CollectionActivity
) : () -> CreationExtras {
    private val extrasProducer: (() -> CreationExtras?)? = null

    override fun invoke(): CreationExtras = extrasProducer?.invoke()
        ?: activity.defaultViewModelCreationExtras
}
