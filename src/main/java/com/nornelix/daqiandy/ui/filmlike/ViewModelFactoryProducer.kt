/*
 * Zero-argument function returning the activity's default view-model factory when invoked.
 */
package com.nornelix.daqiandy.ui.filmlike

import kotlin.jvm.functions.Function0

class ViewModelFactoryProducer(private val activity: FilmLikeActivity) : Function0<Any> {
    override fun invoke(): Any = activity.defaultViewModelProviderFactory
}
