/*
 * Clears the view model's launchGuard by setting it to false.
 */
package com.nornelix.daqiandy.ui.sportcircket

internal fun ResetFlagContinuation(viewModel: CricketCircleViewModel) {
    viewModel.launchGuard.set(false)
}
