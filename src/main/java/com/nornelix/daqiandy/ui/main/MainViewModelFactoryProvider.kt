/*
 * Acts as a factory producer that returns the activity's default ViewModelProvider factory on
 * every call.
 */
package com.nornelix.daqiandy.ui.main

import androidx.lifecycle.ViewModelProvider

class MainViewModelFactoryProvider(private val activity: MainActivity): () -> ViewModelProvider.Factory{
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }

}
