package com.nornelix.daqiandy.ui.web

import com.nornelix.daqiandy.utils.VolumeChangeListener
import com.nornelix.daqiandy.widgets.OnConfirmCallback
import com.nornelix.daqiandy.widgets.PermissionRequestListener
import com.nornelix.daqiandy.widgets.player.RecommendPlayer
import com.nornelix.daqiandy.widgets.player.TextureViewCallback

/**
 * Holds the object of the screen that made it: a web fragment's permission rationale (confirm asks
 * for the permission), the recommend player's volume receiver (volume above zero unmutes, zero
 * mutes) and the texture video view's callback of an ad player ([advertisePlayer]).
 */
class FragmentRationaleHandler(@JvmField val target: Any?) :
    OnConfirmCallback, VolumeChangeListener, TextureViewCallback {

    val advertisePlayer: Any?
        get() = target

    override fun confirm() {
        (target as PermissionRequestListener).requestPermission()
    }

    override fun onStop() {
        (target as RecommendPlayer).setMute(false)
    }

    override fun onRelease() {
        (target as RecommendPlayer).setMute(true)
    }
}
