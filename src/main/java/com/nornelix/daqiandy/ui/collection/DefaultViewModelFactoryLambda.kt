/*
 * Supplies the activity's default ViewModel factory to ViewModelLazy, reading it at each call.
 */
package com.nornelix.daqiandy.ui.collection

import androidx.lifecycle.ViewModelProvider

class DefaultViewModelFactoryLambda(
    private val activity: CollectionActivity
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
