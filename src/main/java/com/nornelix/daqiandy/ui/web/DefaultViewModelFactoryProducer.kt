/*
 * Hands back WebViewActivity's default ViewModelProvider.Factory each time it is invoked, as a
 * no-argument function value.
 */
package com.nornelix.daqiandy.ui.web

import androidx.lifecycle.ViewModelProvider

class DefaultViewModelFactoryProducer(
    private val activity: WebViewActivity
) : (() -> ViewModelProvider.Factory) {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
