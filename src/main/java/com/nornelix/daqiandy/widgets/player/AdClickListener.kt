/*
 * Acts as a click callback for an ad player, chosen by the type code given at construction: types
 * 0 and 1 both dismiss the ad through the player's listener, and every other type toggles mute on
 * the ad video.
 */
package com.nornelix.daqiandy.widgets.player

import app.logging2.AppHelper

class AdClickListener(
    private val player: AdvertisePlayer,
    private val type: Int,
) : Function1<Any?, kotlin.Unit> {

    override operator fun invoke(it: Any?) {

        when (type) {
            0 -> {
                AppHelper.logInfoTagged("addAdsList===click")
                player.listener?.onDismiss()
                return
            }
            1 -> {
                AppHelper.logInfoTagged("addAdsList===click")
                player.listener?.onDismiss()
                return
            }
            else -> {
                // Mute only toggles while the video view reports playing; a null view or a paused
                // video leaves the icon and the volume as they are.
                val isPlaying = player.brandsVideoView?.isPlaying
                if (isPlaying == true) {
                    player.muteIcon!!.isSelected = !player.muteIcon!!.isSelected
                    // The icon state, flipped on the line above, picks the volume: selected sends
                    // 0 and unselected sends 100.
                    if (player.muteIcon!!.isSelected) {

                        AppHelper.logInfoTagged("setMute===111===mediaPlayer==" + player.mediaPlayer)
                        player.brandsVideoView?.let {
                            FilledVideoView.setMuteVolume(player.mediaPlayer, 0)
                        }

                    } else {

                        AppHelper.logInfoTagged("setMute===222====mediaPlayer==" + player.mediaPlayer)
                        player.brandsVideoView?.let {
                            FilledVideoView.setMuteVolume(player.mediaPlayer, 100)
                        }
                    }
                }
                return
            }
        }
    }
}
