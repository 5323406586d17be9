/*
 * Asks the view model's player to start its VIP resolution change.
 */
package com.nornelix.daqiandy.ui.filmdetail

internal class ChangeVipResolutionSuspend(private val viewModel: VideoContentViewModel) {
    fun run() {
        viewModel.dpPlayer.startChangeVipResolution()
    }
}
