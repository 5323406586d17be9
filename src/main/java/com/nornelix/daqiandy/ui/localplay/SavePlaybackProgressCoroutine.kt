/*
 * Writes the playing position and progress into filmEntity, then updates that row through the film
 * DAO, so filmEntity must already be assigned.
 */
package com.nornelix.daqiandy.ui.localplay

import android.content.Context
import com.nornelix.daqiandy.room.AppDatabase

suspend fun LocalPlayViewModel.savePlaybackProgressCoroutine(
    currentPositionWhenPlaying: Long,
    progress: Int,
    context: Context
) {
    filmEntity.apply {
        this.playingPosition = currentPositionWhenPlaying
        this.progressPosition = progress
        AppDatabase.getInstance(context)
            .filmEntityDao()
            .update(filmEntity)
    }
}
