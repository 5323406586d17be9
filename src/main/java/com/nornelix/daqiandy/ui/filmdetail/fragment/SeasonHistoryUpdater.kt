/*
 * Saves the reversal flag as hasReSort in the season history row for one movie and user. It
 * inserts a new row when none exists and otherwise updates the existing one.
 */
package com.nornelix.daqiandy.ui.filmdetail.fragment

import app.store.UserSession
import com.nornelix.daqiandy.app.AppContextHelper
import com.nornelix.daqiandy.room.AppDatabase
import com.nornelix.daqiandy.room.entity.FilmSeasonHistoryEntity

internal class SeasonHistoryUpdater(private val viewModel: FilmDetailViewModel3, private val movieId: Long, private val reversal: Boolean) : suspend () -> Unit {
    override suspend fun invoke() {
        val dao = AppDatabase.getInstance(AppContextHelper.getApp()).filmSeasonHistoryEntityDao()
        // Logged-out users, and a logged-in state with no current user, are both stored under uid
        // 0.
        val uid: Long = if (this.viewModel.isLogin()) UserSession.getCurrentUser()?.uid ?: 0L else 0L
        val filmSeasonEntityInfo: FilmSeasonHistoryEntity? = dao.getFilmSeasonHistory(uid, movieId.toString())
        if (filmSeasonEntityInfo == null) {
            dao.insert(FilmSeasonHistoryEntity(0, uid, movieId.toString(), "", this.reversal))
        } else {
            filmSeasonEntityInfo.hasReSort = this.reversal
            dao.updateFilmSeasonHistory(filmSeasonEntityInfo)
        }
    }
}
