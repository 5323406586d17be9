/*
 * Wraps a SearchActivity as a no-argument function that returns its ViewModelStore, read again on
 * each invoke.
 */
package com.nornelix.daqiandy.ui.search

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

internal class ViewModelStoreLambda(activity: SearchActivity) : Function0<ViewModelStore> {
    private val activity: ComponentActivity = activity

    override fun invoke(): ViewModelStore = activity.viewModelStore
}
