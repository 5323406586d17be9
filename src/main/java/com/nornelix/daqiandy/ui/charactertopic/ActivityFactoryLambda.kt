/*
 * Gives the activity's default ViewModel factory, read at call time rather than when this object
 * is built.
 */
package com.nornelix.daqiandy.ui.charactertopic

import androidx.lifecycle.ViewModelProvider

class ActivityFactoryLambda(
    private val activity: CharacterTopicActivity
) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
