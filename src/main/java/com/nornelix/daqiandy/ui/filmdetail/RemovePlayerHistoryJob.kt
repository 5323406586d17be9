/*
 * Deletes the play-history row for the given eid and the current user from Room. It does nothing
 * when no row matches.
 */
package com.nornelix.daqiandy.ui.filmdetail

import com.nornelix.base.bean.User
import com.nornelix.daqiandy.app.AppContextHelper
import com.nornelix.daqiandy.room.AppDatabase
import com.nornelix.daqiandy.room.PlayerHistoryDao
import com.nornelix.daqiandy.room.entity.PlayerHistoryEntity
import app.store.UserSession

class RemovePlayerHistoryJob(private val eid: Long) {
    suspend operator fun invoke() {
        val dao: PlayerHistoryDao = AppDatabase.Companion.getInstance(AppContextHelper.getApp()).playerHistoryDao()
        val user: User? = UserSession.getCurrentUser()
        // With no user signed in, the uid falls back to 0, so the lookup targets rows stored under
        // uid 0.
        val entity: PlayerHistoryEntity? = dao.query(user?.uid ?: 0L, eid)
        if (entity != null) {
            dao.delete(entity)
        }
    }
}
