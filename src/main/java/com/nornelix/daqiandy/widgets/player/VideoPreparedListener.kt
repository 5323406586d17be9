/*
 * Once a MediaPlayer is prepared, hands it to the AdvertisePlayer1 reached through the video
 * view's listener, sets that player's brandsVideoView volume from the mute icon, hides the poster,
 * then starts playback. The listener must be a FragmentRationaleHandler whose advertisePlayer is
 * an AdvertisePlayer1, or the casts throw.
 */
package com.nornelix.daqiandy.widgets.player

import android.media.MediaPlayer
import android.view.View
import com.nornelix.daqiandy.ui.web.FragmentRationaleHandler
import app.logging2.AppHelper

class VideoPreparedListener(
    val videoView: TextureVideoView,
    val mediaPlayer: MediaPlayer
) : MediaPlayer.OnPreparedListener {

    override fun onPrepared(player: MediaPlayer) {

        videoView.listener?.let { listener ->

            ((listener as FragmentRationaleHandler).advertisePlayer as AdvertisePlayer1).apply {

                // Stored before the volume is set, so the logs below print the new player.
                this.mediaPlayer = this@VideoPreparedListener.mediaPlayer

                // muteIcon must be non-null here; when it is selected, the volume is 0 on both
                // channels, and otherwise it is full volume 1.
                if(muteIcon!!.isSelected) {

                    AppHelper.logInfoTagged("setMute===111===mediaPlayer==" + this.mediaPlayer)

                    brandsVideoView?.player?.setVolume(0f,0f)

                }else{

                    AppHelper.logInfoTagged("setMute===222====mediaPlayer==" + this.mediaPlayer)

                    brandsVideoView?.player?.setVolume(1f,1f)

                }

                recommendPlayerBinding.poster1.visibility = View.GONE

            }

        }

        // Starts playback even when the view has no listener.
        mediaPlayer.start()
    }
}
