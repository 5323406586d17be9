/*
 * Acts as a no-argument function that reads the activity's ViewModelStore on each call.
 */
package com.nornelix.daqiandy.ui.sportlive

class ViewModelStoreLambda(private val activity: SportLiveTVActivity) :
    () -> androidx.lifecycle.ViewModelStore {

    override fun invoke(): androidx.lifecycle.ViewModelStore {
        return activity.viewModelStore
    }
}
