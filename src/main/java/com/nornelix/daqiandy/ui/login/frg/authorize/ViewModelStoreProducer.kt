/*
 * Hands ViewModelLazy the activity's ViewModelStore, so the view model lives as long as the
 * activity's store.
 */
package com.nornelix.daqiandy.ui.login.frg.authorize

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

internal class ViewModelStoreProducer(activity: ComponentActivity) : () -> ViewModelStore {

    private val activity: ComponentActivity

    init {
        this.activity = activity
    }

    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
