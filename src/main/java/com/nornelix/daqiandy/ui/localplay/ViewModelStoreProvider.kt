/*
 * Hands back LocalContentPlayActivity's view-model store whenever it is invoked, as a function
 * object.
 */
package com.nornelix.daqiandy.ui.localplay

import androidx.lifecycle.ViewModelStore

class ViewModelStoreProvider(private val thisViewModels: LocalContentPlayActivity) : () -> ViewModelStore {

    override fun invoke(): ViewModelStore {
        return thisViewModels.viewModelStore
    }
}
