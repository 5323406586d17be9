/*
 * Marks the view model's request as no longer in flight.
 */
package com.nornelix.daqiandy.ui.livetv

suspend fun ClearLoadingFlagTask(viewModel: LiveTvViewModel) {
    viewModel.requestInFlight.set(false)
}
