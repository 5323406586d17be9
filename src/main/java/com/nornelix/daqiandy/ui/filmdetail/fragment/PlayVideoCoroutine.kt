/*
 * Loads a video URL into the highlight player. A positive currentPosition resumes from that point.
 * On a fresh player this is set up through seekToInAdvance. On a player that already has a data
 * source, the URL is swapped in place through changeUrl. A position of zero or less starts from
 * the beginning, but only when the player's screen is not 1. Playback starts only when
 * owner.loading is not false.
 */
package com.nornelix.daqiandy.ui.filmdetail.fragment

import android.content.Context
import android.media.AudioManager
import cn.jzvd.JZDataSource
import com.nornelix.daqiandy.bean.MovieResult
import com.nornelix.daqiandy.widgets.player.HighlightPlayer
import com.nornelix.daqiandy.widgets.player.JZMediaExo

class PlayVideoCoroutine(
        private val currentPosition: Long,
        private val dpPlayer: HighlightPlayer,
        private val videoUrl: String,
        private val titbit: MovieResult.TitbitBean,
        private val owner: FilmDetailViewModel2
) {
    suspend operator fun invoke() {
        if (currentPosition > 0) {
            if (dpPlayer.jzDataSource == null) {
                dpPlayer.setUp(
                        JZDataSource(videoUrl, titbit.name), dpPlayer.screen, JZMediaExo::class.java
                )
                dpPlayer.seekToInAdvance = currentPosition
                // The check loading != false passes for both true and null, so only an explicit
                // false stops startVideo from running.
                if (owner.loading != false) {
                    dpPlayer.startVideo()
                }
            } else {
                dpPlayer.jzDataSource.title = titbit.name
                // The URL under the current key is overwritten in the existing data source, so
                // changeUrl receives the same source object with the new title and URL and resumes
                // at currentPosition.
                dpPlayer.jzDataSource.urlsMap[dpPlayer.jzDataSource.getCurrentKey()] = videoUrl
                dpPlayer.changeUrl(dpPlayer.jzDataSource, currentPosition)
            }
        } else {
            // When screen is 1 and the position is zero or less, this method does nothing.
            if (dpPlayer.screen != 1) {
                dpPlayer.setUp(
                        JZDataSource(videoUrl, titbit.name), 0, JZMediaExo::class.java
                )
                if (owner.loading != false) {
                    dpPlayer.startVideo()
                    // The music stream is unmuted only after a fresh start. The as? cast yields
                    // null when the context or service is missing, and the unmute is then skipped.
                    val audioManager = dpPlayer.context?.getSystemService(Context.AUDIO_SERVICE) as? AudioManager
                    audioManager?.adjustStreamVolume(
                            AudioManager.STREAM_MUSIC, AudioManager.ADJUST_UNMUTE, 0
                    )
                }
            }
        }
    }
}
