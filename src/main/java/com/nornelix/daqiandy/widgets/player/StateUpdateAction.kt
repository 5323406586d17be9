/*
 * Performs one UI update on a NormalPlayer, chosen by type: type 0 maps the player's state to a UI
 * mode, and any other type initializes volume control.
 */
package com.nornelix.daqiandy.widgets.player

class StateUpdateAction(
    private val player: NormalPlayer,
    private val type: Int,
) : Function0<Unit> {

    override operator fun invoke() {

        when (type) {
            0 -> {
                val state = player.state
                // States 1 to 3 all show the preparing UI, 5 shows the playing UI and 6 the paused
                // UI; any other state changes nothing.
                if (state == 1 || state == 2 || state == 3) {
                    player.changeUiToPreparing()
                } else if (state == 5) {
                    player.changeUiToPlayingShow()
                } else if (state == 6) {
                    player.changeUiToPauseShow()
                }
            }
            1 -> player.initVolumeControl()
            else -> player.initVolumeControl()
        }


    }
}
