/*
 * Supplies the activity's ViewModelStore to ViewModelLazy, so the ViewModel is kept in that store.
 */
package com.nornelix.daqiandy.ui.collection

import androidx.lifecycle.ViewModelStore

class ViewModelStoreLambda(
    private val activity: CollectionActivity
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
