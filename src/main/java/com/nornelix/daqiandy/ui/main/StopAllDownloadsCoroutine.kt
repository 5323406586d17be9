/*
 * Marks the current user's downloaded films as stopped: it loads their film rows from the Room
 * database and, for each one whose state is not 0, sets the state to 3 and saves it through
 * DownloadRepository.
 */
package com.nornelix.daqiandy.ui.main

import com.nornelix.daqiandy.room.AppDatabase
import com.nornelix.daqiandy.ui.download.DownloadRepository
import app.logging2.AppHelper
import app.store.UserSession

suspend fun MainViewModel.stopAllDownloads(activity: MainActivity) {
    val me = UserSession.getCurrentUser()
    // With no signed-in user the lookup uses uid 0.
    val mid = me?.uid ?: 0L
    val repository = memberRepository.value
    val list = AppDatabase.getInstance(activity).filmEntityDao().getAll(mid)
    if (!list.isNullOrEmpty()) {
        AppHelper.logInfoDirect("LiveBusConstant.DOWNLOAD_TASK_STOP===stopAllDownloadStat===" + list.size)
        list.forEach {
            if (it.state != 0) {
                it.state = 3
                DownloadRepository.updateFilm(activity, it)
            }
        }
    }
}
