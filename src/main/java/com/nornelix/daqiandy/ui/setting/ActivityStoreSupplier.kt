/*
 * Returns the setting activity's ViewModelStore, so view models created with it live in that
 * activity's store.
 */
package com.nornelix.daqiandy.ui.setting

import androidx.lifecycle.ViewModelStore

class ActivityStoreSupplier(private val activity: SettingActivity) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = activity.viewModelStore
}
