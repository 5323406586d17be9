/*
 * Gives ViewModelLazy the activity's default view-model factory.
 */
package com.nornelix.daqiandy.ui.login.frg.authorize

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

internal class DefaultFactoryProducer(activity: ComponentActivity) : () -> ViewModelProvider.Factory {

    private val activity: ComponentActivity

    init {
        this.activity = activity
    }

    /**
     * The factory is read each time this is invoked, not when the producer is constructed.
     */
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
