/*
 * Supplies the activity's default view-model creation extras; the optional producer field is
 * always null, so this fallback always applies.
 */
package com.nornelix.daqiandy.ui.filmlibrary

import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasProducer(private val owner: FilmLibraryActivity): Function0<CreationExtras> {
    private val extrasProducer: (() -> CreationExtras)? = null
    override fun invoke(): CreationExtras = extrasProducer?.invoke() ?: owner.defaultViewModelCreationExtras
}
