/*
 * Resets the view model's isHotMatchLoading flag to false.
 */
package com.nornelix.daqiandy.ui.sportcircketdetail

class ClearFlagAction(private val viewModel: CricketViewModel) {
    suspend operator fun invoke() {
        viewModel.isHotMatchLoading.set(false)
    }
}
