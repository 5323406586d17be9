/*
 * Unstarted: nothing in the app constructs or calls BulletChatUpdater, and it reads a VideoContentViewModel.player, which stand
 * nowhere in the tree. It waits here, out of the build, until a screen starts it.
 */
package com.nornelix.daqiandy.ui.filmdetail

private fun VideoContentViewModel.BulletChatUpdater(
    isBullectChatText: Boolean) {
    // Passes the flag straight to the player. Nothing is stored here.
    player.setBullectChatText(isBullectChatText)
}
