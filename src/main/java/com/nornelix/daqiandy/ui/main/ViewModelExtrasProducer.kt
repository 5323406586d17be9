/*
 * Supplies ViewModel creation extras, using a custom producer when one is set and otherwise the
 * activity's default extras.
 */
package com.nornelix.daqiandy.ui.main

import androidx.lifecycle.viewmodel.CreationExtras

class ViewModelExtrasProducer(private val activity: UnAvailableActivity): () -> CreationExtras{
    private var extrasProducer: (() -> CreationExtras)? = null
    override fun invoke(): CreationExtras {
        return extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
    }
}
