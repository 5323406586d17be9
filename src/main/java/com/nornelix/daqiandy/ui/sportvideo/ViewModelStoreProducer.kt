/*
 * Returns the activity's own ViewModelStore, so view models live in that activity's scope.
 */
package com.nornelix.daqiandy.ui.sportvideo

import androidx.lifecycle.ViewModelStore

class ViewModelStoreProducer(
    private val activity: SportVideoContentActivity
) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
