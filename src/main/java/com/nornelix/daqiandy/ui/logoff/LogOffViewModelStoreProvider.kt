/*
 * Supplies the activity's own ViewModelStore, so the view model is scoped to that activity.
 */
package com.nornelix.daqiandy.ui.logoff

import androidx.lifecycle.ViewModelStore

class LogOffViewModelStoreProvider(private val activity: LogOffConfirmActivity) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore = activity.viewModelStore
}
