/*
 * Completion handler for SVGA parsing that makes earnMoneySvga visible and starts the parsed
 * animation. sendDanmaku adds a bullet comment to the player and launches its send through the
 * view model.
 */
package com.nornelix.daqiandy.ui.filmdetail

import android.view.View
import com.nornelix.daqiandy.widgets.player.DetailPlayer
import com.opensource.svgaplayer.SVGADrawable
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity

class VideoOverlayCallback(
    private val activity: VideoContentActivity
) : SVGAParser.ParseCompletion {
    override fun onComplete(videoItem: SVGAVideoEntity) {
        activity.binding.earnMoneySvga.visibility = View.VISIBLE
        activity.binding.earnMoneySvga.setImageDrawable(SVGADrawable(videoItem))
        activity.binding.earnMoneySvga.startAnimation()
    }

    fun sendDanmaku(content: String) {
        // The cast throws if the activity's player is not a DetailPlayer.
        val player = activity.getPlayer() as DetailPlayer
        val currentPositionWhenPlaying = activity.getPlayer().getCurrentPositionWhenPlaying()
        // The danmaku is added on screen before the send is launched, so it appears whatever the
        // send's result is.
        player.addDanmaku(content, true, currentPositionWhenPlaying / 1000)
        val viewModel = this.activity.viewModel
        val time = this.activity.getPlayer().getCurrentPositionWhenPlaying() / 1000
        viewModel.launch(
            { sendBulletCommentCoroutine(content, time, viewModel) },
            { },
            { },
            false
        )
    }
}
