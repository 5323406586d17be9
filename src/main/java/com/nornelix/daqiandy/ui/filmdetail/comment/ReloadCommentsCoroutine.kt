/*
 * A completion callback that calls the view model's submit when it runs.
 */
package com.nornelix.daqiandy.ui.filmdetail.comment

class ReloadCommentsCoroutine(private val viewModel: CommentUploadViewModel) : suspend () -> Unit {
    override suspend operator fun invoke() {
        viewModel.submit()
    }
}
