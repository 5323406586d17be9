/*
 * Runs one player action chosen by type: 0 shows the bottom lock bar, 1 starts video after
 * preloading, and any other value hides the toast.
 */
package com.nornelix.daqiandy.widgets.player

class NormalPlayerTask(
    private val player: NormalPlayer,
    private val type: Int
) : Runnable {
    override fun run() {
        when (type) {
            0 -> {
                player.changeBarState(player.bottomLockView, 0, BarVisibilityState.STATE_SHOW)
            }

            1 -> {
                player.startVideoAfterPreloading()
            }

            else -> {
                player.hideToast()
            }
        }
    }
}
