/*
 * Inserts or updates the single stored row for this user and film that records whether the episode
 * order is reversed. It looks the row up by uid and the film id as text. When no row exists it
 * inserts a new one; otherwise it changes only that row's hasReSort flag and writes it back.
 */
package com.nornelix.daqiandy.ui.shortplay.frg

import com.nornelix.daqiandy.app.AppContextHelper
import com.nornelix.daqiandy.room.AppDatabase
import com.nornelix.daqiandy.room.FilmSeasonHistoryEntityDao
import com.nornelix.daqiandy.room.entity.FilmSeasonHistoryEntity
import app.store.UserSession

/**
 * Stores whether the episode order of a film is reversed, per user (uid 0 when logged out).
 */
suspend fun saveFilmSeasonHistory(viewModel: ShortPlayViewModel, movieId: Long, reversal: Boolean) {
    val mDb: AppDatabase = AppDatabase.getInstance(AppContextHelper.getContext())
    val filmSeasonHistoryEntityDao: FilmSeasonHistoryEntityDao = mDb.filmSeasonHistoryEntityDao()
    val uid: Long
    if (viewModel.isLogin()) {
        uid = UserSession.currentUser!!.uid
    } else {
        uid = 0
    }

    // The DAO keys films by string, so the Long id is turned into text both for this lookup and
    // for the inserted row.
    val filmSeasonHistoryEntity =
        filmSeasonHistoryEntityDao.getFilmSeasonHistory(uid, "" + movieId)
    if (filmSeasonHistoryEntity == null) {
        filmSeasonHistoryEntityDao.insert(
            FilmSeasonHistoryEntity(
                0,
                uid,
                "" + movieId,
                "", reversal
            )
        )
    } else {
        // The other fields of an existing row are kept; only the reversal flag is rewritten.
        filmSeasonHistoryEntity.hasReSort = reversal
        filmSeasonHistoryEntityDao.updateFilmSeasonHistory(filmSeasonHistoryEntity)
    }
}
