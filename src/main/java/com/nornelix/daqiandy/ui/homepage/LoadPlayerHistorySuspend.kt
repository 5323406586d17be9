/*
 * Reads the current user's last playback record from the Room database and posts it to adLiveData
 * only when it has a non-empty movie name, a non-zero total time and less than 95% played.
 */
package com.nornelix.daqiandy.ui.homepage

import app.logging2.AppHelper
import app.store.UserSession
import com.nornelix.daqiandy.app.AppContextHelper
import com.nornelix.daqiandy.room.AppDatabase

internal suspend fun loadPlayerHistorySuspend(viewModel: HomeViewModel) {
    val dao = AppDatabase.Companion.getInstance(AppContextHelper.getApp()).playerHistoryDao()
    val user = UserSession.getCurrentUser()
    // With no signed-in user the query uses uid 0.
    val uid = user?.uid ?: 0L
    val entity = dao.queryLastBean(uid)
    AppHelper.logInfoTagged("home history===" + entity)
    if (entity != null) {
        val movieName = entity.movieName
        if (movieName != null && movieName.length > 0) {
            val totalTime = entity.totalTime
            if (totalTime != 0) {
                val playTime = entity.playTime
                // Only offer to resume when less than 95% has been watched
                if (totalTime * 0.95 > playTime) {
                    // For example, totalTime 1000 and playTime 960: 950 > 960 fails, so nothing is
                    // posted.
                    viewModel.adLiveData.postValue(entity)
                }
            }
        }
    }
}
