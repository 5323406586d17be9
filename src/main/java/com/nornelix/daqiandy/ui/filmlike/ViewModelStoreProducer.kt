/*
 * Zero-argument function that returns the activity's view-model store on each call.
 */
package com.nornelix.daqiandy.ui.filmlike

import kotlin.jvm.functions.Function0

class ViewModelStoreProducer(private val activity: FilmLikeActivity) : Function0<Any> {
    override fun invoke(): Any = activity.viewModelStore
}
