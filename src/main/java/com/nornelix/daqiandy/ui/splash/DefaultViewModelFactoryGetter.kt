/*
 * Function value returning SplashActivity's defaultViewModelProviderFactory, read from the
 * activity each time it is invoked.
 */
package com.nornelix.daqiandy.ui.splash

import androidx.lifecycle.ViewModelProvider

class DefaultViewModelFactoryGetter(
    private val activity: SplashActivity
) : (() -> ViewModelProvider.Factory) {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
