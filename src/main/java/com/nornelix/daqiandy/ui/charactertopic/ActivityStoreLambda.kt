/*
 * Gives the activity's ViewModelStore on each call, so resolved ViewModels live in that store.
 */
package com.nornelix.daqiandy.ui.charactertopic

import androidx.lifecycle.ViewModelStore

class ActivityStoreLambda(
    private val activity: CharacterTopicActivity
) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
