/*
 * Function0 that returns the game activity's defaultViewModelProviderFactory, read at each call
 * rather than at construction.
 */
package com.nornelix.daqiandy.ui.game

/**
 * ViewModel工厂提供者: GameWebViewActivity专属
 */
class ViewModelFactoryProvider(private val activity: GameWebViewActivity) :
    kotlin.jvm.functions.Function0<androidx.lifecycle.ViewModelProvider.Factory> {
    override fun invoke() = activity.defaultViewModelProviderFactory
}
