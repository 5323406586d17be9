/*
 * Hands WatchlistActivity's default ViewModelProvider.Factory to the caller, reading the property
 * again on each invocation.
 */
package com.nornelix.daqiandy.ui.watchlist

import androidx.lifecycle.ViewModelProvider

internal class ViewModelFactoryProvider(private val activity: WatchlistActivity) :
    Function0<ViewModelProvider.Factory> {

    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
