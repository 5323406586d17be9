/*
 * Supplies the comment detail activity's default ViewModel factory on demand, reading it only when
 * invoked rather than when this object is built.
 */
package com.nornelix.daqiandy.ui.filmdetail.comment

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class DefaultViewModelProviderFactory(activity: CommentDetailActivity) : () -> ViewModelProvider.Factory {
    private val activity: ComponentActivity = activity

    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
