/*
 * Runs one action on an AdvertisePlayer1, chosen by kind. 0 pauses the brand video, 1 stops it, 2
 * seeks back to stopPosition and restarts it, and any other value sets poster1 to the empty
 * placeholder image.
 */
package com.nornelix.daqiandy.widgets.player

import com.hugewaves.vidiwave.R
import app.util3.loadResourceImage
import app.logging2.AppHelper

/**
 * `Runnable` tasks for [AdvertisePlayer1], selected by [kind].
 */
internal class PlayerTask(private val player: AdvertisePlayer1, private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                AppHelper.logInfoTagged("ad player===pauseBrandsVideo===111==stopPosition==${player.stopPosition}")
                player.brandsVideoView?.let {
                    it.player?.pause()
                }
            }
            1 -> {
                // Requires brandsVideoView to be set; a null view throws here.
                player.brandsVideoView!!.player?.stop()
            }
            2 -> {
                AppHelper.logInfoTagged("ad player===pauseBrandsVideo===222===stopPosition==${player.stopPosition}")
                // With no stopPosition the seek is skipped and playback restarts from the player's
                // current position; the value is truncated to Int for seekTo.
                player.stopPosition?.let {
                    val intValue = it.toInt()
                    player.brandsVideoView?.let { br ->
                        br.player?.seekTo(intValue)
                    }
                }
                player.brandsVideoView?.let {
                    it.player?.start()
                }
            }
            else -> {
                player.recommendPlayerBinding.poster1
                    .loadResourceImage(player.context, R.drawable.ic_big_img_empty)
            }
        }
    }
}
