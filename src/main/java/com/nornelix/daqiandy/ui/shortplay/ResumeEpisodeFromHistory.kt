package com.nornelix.daqiandy.ui.shortplay

import com.nornelix.daqiandy.app.AppContextHelper
import com.nornelix.daqiandy.bean.EpisodeSelectedData
import com.nornelix.daqiandy.bean.MovieResult
import com.nornelix.daqiandy.room.AppDatabase
import app.store.UserSession

/**
 * An episode already chosen takes priority: history is not read, and the movie is only signalled
 * as ready.
 */
internal suspend fun ShortPlayViewModel.resumeEpisodeFromHistory(episodes: List<MovieResult.EpisodeBean>) { if (selectedEpisode.index >= 0) {
    movieLive.postValue(true)
    return
}
// Logged-out users share history stored under uid 0.
val uid = UserSession.getCurrentUser()?.uid ?: 0L
val historyDao = AppDatabase.getInstance(AppContextHelper.getApp()).playerHistoryDao()
val entity = historyDao.queryLatest(uid, currentMovieId)
if (entity != null) {
    // History is only resumed within seven days of its last update; otherwise it is dropped
    val elapsed = System.currentTimeMillis() - entity.updateTime
    // 604_800_000 ms is 7 × 24 × 3600 × 1000. Requiring elapsed > 0 also rejects update times in
    // the future.
    if (elapsed > 0L && elapsed < 604_800_000L) {
        val savedIndex = entity.index
        // The saved index is used only if it is below the list size and still holds the same
        // episode id.
        val byIndex = savedIndex.takeIf { it < episodes.size }
            ?.takeIf { episodes[it].id == entity.eid }
            ?: -1
        // If the list has been reordered, fall back to searching for the saved episode id.
        val resolvedIndex = if (byIndex >= 0) byIndex else episodes.indexOfFirst { it.id == entity.eid }
        // If the saved episode is no longer in the list, the current selection is left unchanged.
        if (resolvedIndex >= 0) {
            val resumeData = EpisodeSelectedData(resolvedIndex, entity.eid, entity.playTime)
            selectedEpisode = resumeData
            selectedEpisodeLive.postValue(resumeData)
        }
    } else {
        historyDao.delete(entity)
    }
}
// The first episode is the default whenever no episode was resumed from history, including when
// history is missing, expired or unmatched.
if (selectedEpisode.index < 0) {
    selectedEpisode = EpisodeSelectedData(0, episodes[0].id ?: 0L, 0)
}
movieLive.postValue(true)
}
