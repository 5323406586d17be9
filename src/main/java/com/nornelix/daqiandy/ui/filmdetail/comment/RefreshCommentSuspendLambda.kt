/*
 * Suspend callback that only calls launchIfLoggedIn on the comment detail view model.
 */
package com.nornelix.daqiandy.ui.filmdetail.comment

class RefreshCommentSuspendLambda(
    private val viewModel: CommentDetailViewModel
) : suspend () -> Unit {
    override suspend fun invoke() {
        viewModel.launchIfLoggedIn()
    }
}
