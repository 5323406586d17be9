/*
 * Reads the last watch-history entry stored for a logged-out user and decides whether the mine
 * screen shows a history row. Entries that are null, have no name or horizontal cover, have a zero
 * total time, or are at least 95% watched hide the row. Any other entry shows the row with a
 * two-item list.
 */
package com.nornelix.daqiandy.ui.mine

import com.nornelix.daqiandy.app.AppContextHelper
import com.nornelix.daqiandy.bean.WatchHistoryType
import com.nornelix.daqiandy.room.AppDatabase
import logging.logDebug
import logging.logInfo

/**
 * 非登录状态下观看历史
 */
suspend fun MineViewModel.fetchUnLoginWatchHistory() {
    val localHistoryMovie = AppDatabase.getInstance(AppContextHelper.getApp()).playerHistoryDao()
        .queryUnLoginLastBean()
    logInfo("home history===${localHistoryMovie.toString()}")

    // Example: totalTime 1000 and playTime 960 give 950 <= 960, so the movie counts as finished
    // and the row is hidden.
    if (localHistoryMovie?.movieName.isNullOrEmpty() || localHistoryMovie == null
        || localHistoryMovie.totalTime == 0 || localHistoryMovie.totalTime * 0.95 <= localHistoryMovie.playTime
        || localHistoryMovie.coverHorizontalImage == null
    ) {
        historyVisibleLiveData.postValue(false)
    } else {
        logDebug("getUnLoginWatchHistory===${localHistoryMovie.movieName}")
        historyVisibleLiveData.postValue(true)
        val watchHistoryList = arrayListOf<WatchHistoryType>()
        watchHistoryList.add(
            WatchHistoryType(
                2,
                entity = localHistoryMovie
            )
        )
        // The type-0 item carries no entity and always follows the type-2 movie item.
        watchHistoryList.add(WatchHistoryType(0))
        historyListLiveData.postValue(watchHistoryList)
    }
}
