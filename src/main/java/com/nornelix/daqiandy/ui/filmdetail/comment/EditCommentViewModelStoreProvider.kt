/*
 * Returns EditCommentActivity's own ViewModelStore, so view models obtained through it are scoped
 * to that activity.
 */
package com.nornelix.daqiandy.ui.filmdetail.comment

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class EditCommentViewModelStoreProvider(private val activity: EditCommentActivity) :
    Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return (activity as ComponentActivity).viewModelStore
    }
}
