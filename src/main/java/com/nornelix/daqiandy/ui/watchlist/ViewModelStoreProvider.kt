/*
 * Returns WatchlistActivity's viewModelStore on each invocation, reading it at call time.
 */
package com.nornelix.daqiandy.ui.watchlist

import androidx.lifecycle.ViewModelStore

internal class ViewModelStoreProvider(private val activity: WatchlistActivity) :
    Function0<ViewModelStore> {

    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
