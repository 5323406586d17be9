/*
 * Function0 that returns the game activity's viewModelStore, read from the activity at each call.
 */
package com.nornelix.daqiandy.ui.game

/**
 * ViewModelStore提供者: GameWebViewActivity专属
 */
class ViewModelStoreProvider(private val activity: GameWebViewActivity) :
    kotlin.jvm.functions.Function0<androidx.lifecycle.ViewModelStore> {
    override fun invoke() = activity.viewModelStore
}
