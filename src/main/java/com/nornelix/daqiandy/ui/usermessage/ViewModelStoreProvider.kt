/*
 * Returns UserMessageActivity's own ViewModelStore, so view models obtained through it are scoped
 * to that activity.
 */
package com.nornelix.daqiandy.ui.usermessage

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

internal class ViewModelStoreProvider(activity: UserMessageActivity) : () -> ViewModelStore {
    private val activity: ComponentActivity = activity

    override fun invoke(): ViewModelStore = activity.viewModelStore
}
