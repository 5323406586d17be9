package com.nornelix.daqiandy.widgets.player

/**
 * Told when the player's preview ad changes state.
 */
interface AdStateListener {
    fun onAdStateChanged()
}
