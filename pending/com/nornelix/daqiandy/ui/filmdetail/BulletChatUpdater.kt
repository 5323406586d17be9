package com.nornelix.daqiandy.ui.filmdetail

private fun VideoContentViewModel.BulletChatUpdater(
    isBullectChatText: Boolean) {
    // Passes the flag straight to the player. Nothing is stored here.
    player.setBullectChatText(isBullectChatText)
}
