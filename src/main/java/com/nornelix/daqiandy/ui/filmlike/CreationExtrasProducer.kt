/*
 * Zero-argument function yielding view-model creation extras: the optional extrasProducer's result
 * if non-null, else the activity's defaults.
 */
package com.nornelix.daqiandy.ui.filmlike

import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.functions.Function0

class CreationExtrasProducer(
    private val activity: FilmLikeActivity
) : Function0<Any> {
    private val extrasProducer: Function0<Any>? = null

    override fun invoke(): Any =
        extrasProducer?.invoke() as CreationExtras?
            ?: activity.defaultViewModelCreationExtras
}
