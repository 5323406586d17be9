package com.nornelix.daqiandy.ui.filmdetail

/**
 * Forwards seconds unchanged to the player's VIP time view.
 */
suspend fun VideoContentViewModel.SetVipTimeViewCoroutine(seconds: Long) {
    getPlayer().setVipTimeView(seconds)
}
