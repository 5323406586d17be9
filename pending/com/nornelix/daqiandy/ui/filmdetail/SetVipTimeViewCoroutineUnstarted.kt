/*
 * Unstarted: nothing in the app constructs or calls SetVipTimeViewCoroutine, and it reads a VideoContentViewModel.getPlayer, which stand
 * nowhere in the tree. It waits here, out of the build, until a screen starts it.
 */
package com.nornelix.daqiandy.ui.filmdetail

/**
 * Forwards seconds unchanged to the player's VIP time view.
 */
suspend fun VideoContentViewModel.SetVipTimeViewCoroutine(seconds: Long) {
    getPlayer().setVipTimeView(seconds)
}
