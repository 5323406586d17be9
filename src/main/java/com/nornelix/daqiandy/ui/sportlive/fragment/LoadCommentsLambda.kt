/*
 * Coroutine step that calls refreshVoiceState(true), which returns early when no user is logged
 * in.
 */
package com.nornelix.daqiandy.ui.sportlive.fragment

class LoadCommentsLambda(
    private val viewModel: SportCommentViewModel,
) {
    suspend fun run() {
        viewModel.refreshVoiceState(true)
    }
}
