package com.nornelix.daqiandy.widgets.player

import android.media.MediaPlayer
import android.os.Handler
import android.view.View
import com.hugewaves.vidiwave.R
import km.m_2
import km.t_2
import app.logging2.AppHelper
import app.callbacks.c_2
import java.util.concurrent.CopyOnWriteArrayList

/**
 * PictureSelector's own prepared-listener roles that were folded into PreparedListener: kind 1, its
 * audio preview holder (play/stop icon, seek bar and progress runnable), and the last branch, its
 * media-player video engine's holders. No app code constructs them; the served PictureSelector holds them.
 */
internal class PreparedListenerLibraryInternals(private val target: Any, private val kind: Int) {
    fun onPrepared(mediaPlayer: MediaPlayer) {
        when (kind) {
            1 -> {
                val outer = target as m_2
                val runnable = outer.s
                val handler: Handler = outer.i
                // While playing, n's max becomes the duration in milliseconds and runnable is
                // posted. Otherwise pending posts of runnable are removed first.
                if (mediaPlayer.isPlaying) {
                    outer.n.max = mediaPlayer.duration
                    handler.post(runnable)
                    handler.post(runnable)
                    outer.l(true)
                    outer.j.setImageResource(R.drawable.ps_ic_audio_stop)
                } else {
                    handler.removeCallbacks(runnable)
                    outer.k()
                    outer.j(true)
                }
            }
            else -> {
                val engine = target as c_2
                // Playback starts before any holder is updated.
                mediaPlayer.start()
                // Hide the placeholder views of every registered holder and show the video
                var i = 0
                // Size is re-read on every pass. engine.b must be a CopyOnWriteArrayList of t_2 or
                // the casts throw.
                while (i < (engine.b as CopyOnWriteArrayList<*>).size) {
                    val holder = ((engine.b as CopyOnWriteArrayList<*>)[i] as t_2).a
                    holder.j.visibility = View.GONE
                    holder.i.visibility = View.GONE
                    holder.g.visibility = View.GONE
                    holder.k.visibility = View.VISIBLE
                    i++
                }
            }
        }
    }
}
