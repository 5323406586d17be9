package com.nornelix.daqiandy.ui.filmlibrary

import androidx.lifecycle.ViewModelStore

/**
 * Binds the ViewModel to this activity's store, so it survives configuration changes.
 */
class ViewModelStoreProducer(private val owner: FilmLibraryActivity) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore = owner.viewModelStore
}
