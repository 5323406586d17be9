/*
 * Hands back LocalContentPlayActivity's default view-model factory each time it is invoked, as a
 * function object.
 */
package com.nornelix.daqiandy.ui.localplay

import androidx.lifecycle.ViewModelProvider

class ViewModelFactoryProvider(
    private val thisViewModels: LocalContentPlayActivity,
) : () -> ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory {
        return thisViewModels.defaultViewModelProviderFactory
    }
}
