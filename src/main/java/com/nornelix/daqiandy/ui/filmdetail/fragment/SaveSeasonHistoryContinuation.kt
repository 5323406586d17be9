/*
 * Creates or updates the season history row for one user and movie id string, setting hasReSort to
 * the reversal flag. It then hands that row, together with the scroll flag, to downloadLiveData.
 */
package com.nornelix.daqiandy.ui.filmdetail.fragment

import com.nornelix.daqiandy.app.AppContextHelper
import com.nornelix.daqiandy.room.AppDatabase
import com.nornelix.daqiandy.room.entity.FilmSeasonHistoryEntity
import app.store.UserSession

// Stores the season sort order of a film and posts the resulting entity.
private suspend fun FilmDetailViewModel.saveSeasonHistory(
    movieId: Long,
    reversal: Boolean,
    isScrollyToCurrentPlay: Boolean
) {
    val db = AppDatabase.getInstance(AppContextHelper.getApp())
    val dao = db.filmSeasonHistoryEntityDao()
    val user = if (isLogin()) UserSession.getCurrentUser() else null
    // Logged-out use and a missing user both store under id 0L.
    val userId = user?.uid ?: 0L
    var filmSeasonHistoryEntity = dao.getFilmSeasonHistory(userId, movieId.toString())
    if (filmSeasonHistoryEntity == null) {
        val entity = FilmSeasonHistoryEntity(
            0,
            userId,
            movieId.toString(),
            "",
            reversal,
        )
        dao.insert(entity)
        filmSeasonHistoryEntity = entity
    } else {
        filmSeasonHistoryEntity.hasReSort = reversal
        dao.updateFilmSeasonHistory(filmSeasonHistoryEntity)
    }
    // postValue lets this run off the main thread. Observers receive the pair on the main thread,
    // and only the last one if several arrive before delivery.
    downloadLiveData.postValue(Pair(isScrollyToCurrentPlay, filmSeasonHistoryEntity))
}
