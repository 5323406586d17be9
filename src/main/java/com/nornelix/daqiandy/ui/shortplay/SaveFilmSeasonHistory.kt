/*
 * Stores the episode last chosen for a movie in the local season-history table, keyed by user id
 * and movie id as text, inserting a row the first time and updating its episode afterward.
 */
package com.nornelix.daqiandy.ui.shortplay

import com.nornelix.daqiandy.app.AppContextHelper
import com.nornelix.daqiandy.room.AppDatabase
import com.nornelix.daqiandy.room.entity.FilmSeasonHistoryEntity
import app.store.UserSession

private suspend fun ShortPlayViewModel.saveFilmSeasonHistory(movieId: Long, episodeId: String) { val dao = AppDatabase.getInstance(AppContextHelper.getApp()).filmSeasonHistoryEntityDao()
// Logged-out users share uid 0.
val uid = if (isLogin()) {
    UserSession.getCurrentUser()!!.uid
} else {
    0L
}
val oldEntity = dao.getFilmSeasonHistory(uid, movieId.toString())
if (oldEntity == null) {
    dao.insert(FilmSeasonHistoryEntity(0L, uid, movieId.toString(), episodeId, false))
} else {
    oldEntity.episodeId = episodeId
    dao.updateFilmSeasonHistory(oldEntity)
}
}
