/*
 * Records the last chosen episode for a film in the Room season history. The row keyed by user and
 * movie is inserted or updated, then posted to seasonLiveData.
 */
package com.nornelix.daqiandy.ui.filmdetail.fragment

import app.store.UserSession
import com.nornelix.daqiandy.app.AppContextHelper
import com.nornelix.daqiandy.room.AppDatabase
import com.nornelix.daqiandy.room.entity.FilmSeasonHistoryEntity

/**
 * 保存季历史记录的协程
 */
suspend fun FilmDetailViewModel.saveSeasonHistory(movieId: Long, episodeId: String) {
    val filmSeasonHistoryDao = AppDatabase.getInstance(AppContextHelper.getApp()).filmSeasonHistoryEntityDao()
    // A guest, or a session without a uid, is stored as user 0.
    val userId = if (isLogin()) {
        UserSession.getCurrentUser()?.uid ?: 0L
    } else {
        0L
    }
    // FilmSeasonHistoryEntity：房间数据库中用于保存“季历史”记录的实体对象
    var historyBean: FilmSeasonHistoryEntity? =
        filmSeasonHistoryDao.getFilmSeasonHistory(userId, movieId.toString())
    if (historyBean == null) {
        // The first call for a film creates the row with the given episodeId and hasReSort false.
        historyBean = FilmSeasonHistoryEntity(
            userId = userId,
            movieId = movieId.toString(),
            episodeId = episodeId,
            hasReSort = false
        )
        filmSeasonHistoryDao.insert(historyBean)
    } else {
        // An update changes only episodeId and keeps the stored hasReSort.
        historyBean.episodeId = episodeId
        filmSeasonHistoryDao.updateFilmSeasonHistory(historyBean)
    }

    // postValue can be called from any thread; it posts the same object that was inserted or
    // updated.
    seasonLiveData.postValue(historyBean)
}
