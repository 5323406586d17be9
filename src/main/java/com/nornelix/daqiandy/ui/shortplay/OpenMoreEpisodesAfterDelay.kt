/*
 * Waits 800 ms, then opens the more-episodes screen for the current movie with a slide-in from the
 * bottom.
 */
package com.nornelix.daqiandy.ui.shortplay

import android.content.Intent
import com.nornelix.daqiandy.ui.shortplaymore.ShortPlayMoreActivity
import com.hugewaves.vidiwave.R
import kotlinx.coroutines.delay

private suspend fun ShortVideoPlayActivity.openMoreEpisodesAfterDelay() {
    // delay suspends, so cancelling the calling coroutine during the wait keeps the screen from
    // opening.
    delay(800)
    // Nullable so the id is put as a Serializable extra
    val filmId: Long? = viewModel.currentMovieId
    val intent = Intent(this, ShortPlayMoreActivity::class.java)
    intent.putExtra("film_id", filmId)
    startActivity(intent)
    overridePendingTransition(R.anim.anim_activity_bottom_in, R.anim.anim_activity_bottom_silent)
}
