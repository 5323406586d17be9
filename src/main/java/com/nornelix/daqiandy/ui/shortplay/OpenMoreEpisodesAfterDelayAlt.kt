/*
 * Pauses the list player and rewinds it to the start, then waits 800 ms and opens the
 * more-episodes screen for the current movie with a slide-in from the bottom.
 */
package com.nornelix.daqiandy.ui.shortplay

import android.content.Intent
import com.nornelix.daqiandy.ui.shortplaymore.ShortPlayMoreActivity
import com.hugewaves.vidiwave.R
import kotlinx.coroutines.delay

internal suspend fun ShortVideoPlayActivity.openMoreEpisodesAfterDelayAlt() {
    binding.listPlayerView.pausePlayback()
    // player is nullable, so with no player the rewind is skipped but the pause still runs.
    binding.listPlayerView.player?.seekTo(0L)
    delay(800)
    // Nullable so the id is put as a Serializable extra
    val filmId: Long? = viewModel.currentMovieId
    val intent = Intent(this, ShortPlayMoreActivity::class.java)
    intent.putExtra("film_id", filmId)
    startActivity(intent)
    overridePendingTransition(R.anim.anim_activity_bottom_in, R.anim.anim_activity_bottom_silent)
}
