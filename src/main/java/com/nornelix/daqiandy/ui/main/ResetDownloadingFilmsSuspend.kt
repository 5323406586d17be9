/*
 * Sets every stored film in state 2 or 4 to state 3 with speed "0B/S", and writes back each row.
 */
package com.nornelix.daqiandy.ui.main

import com.nornelix.daqiandy.app.AppContextHelper
import com.nornelix.daqiandy.room.AppDatabase

suspend fun resetDownloadingFilmsSuspend() {
    val dao = AppDatabase.getInstance(AppContextHelper.getContext()).filmEntityDao()
    val pendingOrDownloading = dao.queryAllFilmDownloadingList(intArrayOf(2, 4))
    // A null or empty result leaves nothing to update.
    if (pendingOrDownloading.isNullOrEmpty()) return
    // 重置下载中任务的状态与速度
    for (film in pendingOrDownloading) {
        film.state = 3
        film.speed = "0B/S"
        dao.update(film)
    }
}
