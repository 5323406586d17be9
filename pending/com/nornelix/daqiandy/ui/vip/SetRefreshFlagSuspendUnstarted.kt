/*
 * Unstarted: nothing in the app constructs or calls SetRefreshFlagSuspend, and it reads refreshLive, which stand
 * nowhere in the tree. It waits here, out of the build, until a screen starts it.
 */
package com.nornelix.daqiandy.ui.vip

class SetRefreshFlagSuspend(private val viewModel: VipViewModel3) {
    suspend operator fun invoke() {
        viewModel.refreshLive.postValue(true)
    }
}
