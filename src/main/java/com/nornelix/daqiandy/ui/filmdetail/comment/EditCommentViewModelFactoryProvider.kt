/*
 * Supplies EditCommentActivity's default ViewModelProvider.Factory, so view models obtained with
 * it are created the way the activity creates its own.
 */
package com.nornelix.daqiandy.ui.filmdetail.comment

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class EditCommentViewModelFactoryProvider(private val activity: EditCommentActivity) :
    Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        return (activity as ComponentActivity).defaultViewModelProviderFactory
    }
}
