/*
 * Runs one ad-playback step on an AdvertisePlayer, picked by the type code fixed at construction,
 * so one Runnable class can be posted for pause, resume, teardown and poster changes. Type 4 saves
 * the current position in stopPosition and pauses, and type 0 later seeks back to that saved
 * position before starting again. If no position was saved, type 0 skips the seek and just starts.
 */
package com.nornelix.daqiandy.widgets.player

import android.view.View
import android.widget.ImageView
import com.hugewaves.vidiwave.R
import app.logging2.AppHelper
import app.util3.loadResourceImage

class AdvertiseTask(
    private val player: AdvertisePlayer,
    private val type: Int,
) : Runnable {

    override fun run() {

        when (type) {

            0 -> {
                AppHelper.logInfoTagged("ad player===pauseBrandsVideo===222===stopPosition==" + player.stopPosition)
                player.recommendPlayerBinding.poster.visibility = View.VISIBLE
                player.stopPosition?.let {
                    player.brandsVideoView?.seekTo(it)
                }
                player.brandsVideoView?.start()
            }

            1 -> {

                try {
                    // Teardown stops playback, detaches the three listeners, then resets and
                    // releases the media player and clears the field; any exception is printed and
                    // swallowed, so the task never throws from here.
                    player.brandsVideoView?.stopPlayback()
                    player.brandsVideoView?.setOnPreparedListener(null)
                    player.brandsVideoView?.setOnCompletionListener(null)
                    player.brandsVideoView?.setOnErrorListener(null)
                    player.mediaPlayer?.reset()
                    player.mediaPlayer?.release()
                    player.mediaPlayer = null
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }

            }

            2 -> {
                player.recommendPlayerBinding.poster.visibility = ImageView.GONE
            }

            3 -> {
                player.recommendPlayerBinding.poster.visibility = ImageView.VISIBLE
            }

            4 -> {
                player.stopPosition = player.brandsVideoView?.currentPosition

                AppHelper.logInfoTagged("ad player===pauseBrandsVideo===111==stopPosition==" + player.stopPosition)
                player.brandsVideoView?.pause()
            }

            5 -> {
                player.brandsVideoView!!.stopPlayback()
            }

            else -> {
                // Any type outside 0 to 5 puts the bundled empty placeholder image on the poster.
                val defaultImg = player.recommendPlayerBinding.poster
                defaultImg.loadResourceImage(player.context, R.drawable.ic_big_img_empty)
            }
        }

    }
}
