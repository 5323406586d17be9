/*
 * Returns CommentDetailActivity's own ViewModelStore, so view models obtained through it are
 * scoped to that activity.
 */
package com.nornelix.daqiandy.ui.filmdetail.comment

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class CommentDetailViewModelStoreProvider(private val activity: CommentDetailActivity) :
    Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return (activity as ComponentActivity).viewModelStore
    }
}
