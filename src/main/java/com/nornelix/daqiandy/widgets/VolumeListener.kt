package com.nornelix.daqiandy.widgets

/**
 * Told when the device volume is raised, or lowered to its minimum, so a mute toggle can follow.
 */
interface VolumeListener {
    fun onVolumeUp()

    fun onVolumeDownToMin()
}
