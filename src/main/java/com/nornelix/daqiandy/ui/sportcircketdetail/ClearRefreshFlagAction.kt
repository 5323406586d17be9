/*
 * Resets the view model's isRequestingLive flag to false.
 */
package com.nornelix.daqiandy.ui.sportcircketdetail

class ClearRefreshFlagAction (private val viewModel: CricketViewModel) {
    suspend operator fun invoke() {
        viewModel.isRequestingLive.set(false)
    }
}
