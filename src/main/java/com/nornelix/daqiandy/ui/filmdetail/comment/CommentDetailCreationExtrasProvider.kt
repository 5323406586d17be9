/*
 * Produces the CreationExtras for CommentDetailActivity's view models, falling back to the
 * activity's default extras when no producer is set.
 */
package com.nornelix.daqiandy.ui.filmdetail.comment

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class CommentDetailCreationExtrasProvider(private val activity: CommentDetailActivity) :
    Function0<CreationExtras> {
    private val extrasProducer: (() -> CreationExtras)? = null
    override fun invoke(): CreationExtras {
        return extrasProducer?.invoke() ?: (activity as ComponentActivity).defaultViewModelCreationExtras
    }
}
