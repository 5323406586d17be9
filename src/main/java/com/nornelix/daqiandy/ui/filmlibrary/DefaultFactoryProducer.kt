/*
 * Hands the activity's default view-model factory to ViewModelLazy when the film library view
 * model is created.
 */
package com.nornelix.daqiandy.ui.filmlibrary

import androidx.lifecycle.ViewModelProvider

class DefaultFactoryProducer(private val owner: FilmLibraryActivity) :
    Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory = owner.defaultViewModelProviderFactory
}
