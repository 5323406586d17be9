/*
 * Refreshes the comment view model's user state, always passing true.
 */
package com.nornelix.daqiandy.ui.sportcircketdetail.frg

class HideLoadingLambda(
    private val viewModel: CommentViewModel
) {
    suspend operator fun invoke() {
        viewModel.refreshUserState(true)
    }
}
