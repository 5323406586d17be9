/*
 * Saves whether a movie's season list is reversed in the local film season history table, keyed by
 * user id and the movie id as a string. It inserts a row on the first call and updates the
 * existing row afterwards.
 */
package com.nornelix.daqiandy.ui.shortplay

import com.nornelix.daqiandy.app.AppContextHelper
import com.nornelix.daqiandy.room.AppDatabase
import com.nornelix.daqiandy.room.entity.FilmSeasonHistoryEntity
import app.store.UserSession

internal suspend fun ShortPlayViewModel.updateSeasonHistory(movieId: Long, reversal: Boolean) {
    val appDatabase =
        AppDatabase.getInstance(AppContextHelper.getApp()).filmSeasonHistoryEntityDao()
    // Every guest uses uid 0, so logged-out sessions share one row per movie.
    val uid = if (isLogin()) {
        UserSession.currentUser!!.uid
    } else {
        0L
    }
    val id = movieId.toString()
    val filmSeasonHistoryEntity = appDatabase.getFilmSeasonHistory(uid, id)
    if (filmSeasonHistoryEntity == null) {
        appDatabase.insert(
            FilmSeasonHistoryEntity(
                0L,
                uid,
                id,
                "",
                reversal
            )
        )
    } else {
        filmSeasonHistoryEntity.hasReSort = reversal
        appDatabase.updateFilmSeasonHistory(filmSeasonHistoryEntity)
    }
}
