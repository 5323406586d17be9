/*
 * Function value returning SplashActivity's own viewModelStore, read on each invocation.
 */
package com.nornelix.daqiandy.ui.splash

import androidx.lifecycle.ViewModelStore

class ViewModelStoreGetter(
    private val activity: SplashActivity
) : (() -> ViewModelStore) {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
