/*
 * Coroutine step that calls updateSilenced(true) on the second comment view model.
 */
package com.nornelix.daqiandy.ui.sportlive.fragment

class RefreshAfterLoginLambda(
    private val viewModel: SportCommentViewModel2,
) {
    suspend fun run() {
        viewModel.updateSilenced(true)
    }
}
