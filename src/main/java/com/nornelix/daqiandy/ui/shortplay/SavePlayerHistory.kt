/*
 * Upserts one playback-history row per user and episode. It builds an entity from the view model's
 * current movie, episode and position, looks up any row for the same uid and eid, and either
 * inserts the new entity or overwrites that row.
 */
package com.nornelix.daqiandy.ui.shortplay

import app.logging2.AppHelper
import app.store.UserSession
import com.nornelix.daqiandy.app.AppContextHelper
import com.nornelix.daqiandy.room.AppDatabase
import com.nornelix.daqiandy.room.entity.PlayerHistoryEntity

internal suspend fun ShortPlayViewModel.savePlayerHistory(eid: Long, currentPosition: Int) {
    val playerHistoryDao = AppDatabase.getInstance(AppContextHelper.getApp()).playerHistoryDao()
    val curUser = UserSession.getCurrentUser()
    // A logged-out user is stored under uid 0.
    val uid = curUser?.uid ?: 0L
    val index = selectedEpisode.index

    // New rows are passed id 0; a missing episode duration becomes 0 and a missing movie type
    // becomes 4.
    val playerHistoryEntity = PlayerHistoryEntity(
        0L,
        uid,
        currentMovieId,
        eid,
        index,
        currentPosition,
        System.currentTimeMillis(),
        movie.title,
        currentEpisode?.duration ?: 0,
        currentMovie?.movieType ?: 4,
        coverHorizontalImage = currentMovie?.coverHorizontalImage
    )
    val local = playerHistoryDao.query(uid, eid)
    AppHelper.logInfoTagged("saveToLocal====currentPosition==$currentPosition==local==$local")
    if (local == null) {
        playerHistoryDao.insert(playerHistoryEntity)
    } else {
        // Copying the stored id makes update overwrite the existing row rather than add another
        // one.
        playerHistoryEntity.id = local.id
        playerHistoryDao.update(playerHistoryEntity)
    }
}
