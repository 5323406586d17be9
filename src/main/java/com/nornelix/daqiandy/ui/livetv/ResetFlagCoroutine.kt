/*
 * Suspending task that clears the view model's pendingAction flag to false.
 */
package com.nornelix.daqiandy.ui.livetv

class ResetFlagCoroutine(private val viewModel: LiveTvViewModel) : suspend () -> Unit {
    override suspend fun invoke() {
        viewModel.pendingAction.set(false)
    }
}
