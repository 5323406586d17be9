/*
 * Returns the activity's default ViewModelProvider.Factory each time it is invoked, as a
 * no-argument function.
 */
package com.nornelix.daqiandy.ui.sportlive

class ViewModelFactoryLambda(private val activity: SportLiveTVActivity) :
    () -> androidx.lifecycle.ViewModelProvider.Factory {

    override fun invoke(): androidx.lifecycle.ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }


}
