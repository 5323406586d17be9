/*
 * Wraps a SearchActivity as a no-argument function that returns the activity's default ViewModel
 * factory each time it is invoked.
 */
package com.nornelix.daqiandy.ui.search

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

internal class DefaultViewModelFactoryLambda(activity: SearchActivity) :
    Function0<ViewModelProvider.Factory> {
    private val activity: ComponentActivity = activity

    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
