/*
 * Deletes daily ad records whose timestamp falls on a day other than today from three tables: film
 * downloads, resolution changes and local films. Each table goes through the same steps: load
 * every row, collect those that fail the same-day check against one shared current time, then
 * delete them one at a time with a debug log line. The helper at the bottom compares
 * year-month-day strings in the default time zone. If formatting throws, the helper reports "not
 * today", so that row is deleted too.
 */
package com.nornelix.daqiandy.ui.main

import com.nornelix.daqiandy.app.AppContextHelper
import com.nornelix.daqiandy.room.AppDatabase
import com.nornelix.daqiandy.room.entity.FilmDownloadDailyAdEntity
import com.nornelix.daqiandy.room.entity.FilmResolutionDailyChangeAdEntity
import com.nornelix.daqiandy.room.entity.LocalFilmDailyAdEntity
import app.logging2.AppHelper
import java.text.SimpleDateFormat

suspend fun MainViewModel.removeNoTodayAdRecords() {
    // Resolve the lazily created repository before cleaning up the records.
    adUserGroupRepository
    /**
     * 下载广告
     */
    val localFilmDailyAdUseDao = AppDatabase.getInstance(AppContextHelper.getApp()).filmDownloadDailyAdDao()
    val allFilmDownloadDailyListData = localFilmDailyAdUseDao.loadAllFilmDownloadDailyAdEntity()
    val noTodayDownloadRecords: MutableList<FilmDownloadDailyAdEntity> = arrayListOf()
    // Read once so all three tables are judged against the same moment; reading again per table
    // could put them on different sides of midnight.
    val curTime = System.currentTimeMillis()
    // A null list from the DAO skips this table instead of failing.
    allFilmDownloadDailyListData?.forEach {
        // Example: with now at 10:00, a row stamped yesterday at 23:59 formats to a different date
        // and is queued; one stamped today at 00:01 is kept.
        if (!isToday(curTime, it.timeStamp)) {
            noTodayDownloadRecords.add(it)
        }
    }
    if (noTodayDownloadRecords.isNotEmpty()) {
        noTodayDownloadRecords.forEach {
            // Each stale row is removed by its own delete call and logged only after that call
            // returns.
            localFilmDailyAdUseDao.deleteFilm(it)
            AppHelper.logDebugXLog("removeNoTodayTimeStampHistory -- deleteFilm == FilmDownloadDailyAdEntity == $it")
        }
    }
    /**
     * 清晰度广告
     */
    val localFilmResolutionDailyChangeAdUseDao = AppDatabase.getInstance(AppContextHelper.getApp()).filmResolutionDailyChangeAdDao()
    // Same pattern as the download table: null results are skipped, and rows from other days are
    // collected, then deleted one by one.
    val allFilmResolutionChangeDailyListData = localFilmResolutionDailyChangeAdUseDao.loadAllFilmResolutionDailyChangeAdEntity()
    val noTodayResolutionChangeRecords: MutableList<FilmResolutionDailyChangeAdEntity> = arrayListOf()
    allFilmResolutionChangeDailyListData?.forEach {
        if (!isToday(curTime, it.timeStamp)) {
            noTodayResolutionChangeRecords.add(it)
        }
    }
    if (noTodayResolutionChangeRecords.isNotEmpty()) {
        noTodayResolutionChangeRecords.forEach {
            localFilmResolutionDailyChangeAdUseDao.deleteFilm(it)
            AppHelper.logDebugXLog("removeNoTodayTimeStampHistory -- deleteFilm == FilmResolutionDailyChangeAdEntity == $it")
        }
    }


    /**
     * 本地视频广告
     */
    val localFilmDailyUseCountDao = AppDatabase.getInstance(AppContextHelper.getApp()).localFilmDailyAdDao()
    // Same pattern again for local film records, using the shared current time.
    val allLocalFilmDailyRecords = localFilmDailyUseCountDao.loadAllLocalFilmDailyAdEntity()
    val noTodayAdLocalRecords: MutableList<LocalFilmDailyAdEntity> = arrayListOf()
    allLocalFilmDailyRecords?.forEach {
        if (!isToday(curTime, it.timeStamp)) {
            noTodayAdLocalRecords.add(it)
        }
    }

    if (noTodayAdLocalRecords.isNotEmpty()) {
        noTodayAdLocalRecords.forEach {
            localFilmDailyUseCountDao.deleteFilm(it)
            AppHelper.logDebugXLog("removeNoTodayTimeStampHistory -- deleteFilm == LocalFilmDailyAdEntity == $it")
        }
    }


}

/**
 * Whether both timestamps fall on the same calendar day; false if formatting fails.
 */
private fun isToday(curTime: Long, timeStamp: Long): Boolean {
    // Each value is formatted as yyyy-MM-dd in the default time zone and compared as text, so the
    // time of day plays no part.
    return try {
        val curFormat = SimpleDateFormat("yyyy-MM-dd")
        val recordFormat = SimpleDateFormat("yyyy-MM-dd")
        val curDay = curFormat.format(curTime)
        val recordDay = recordFormat.format(timeStamp)
        curDay == recordDay
    } catch (e: Exception) {
        e.printStackTrace()
        false
    }
}
