/*
 * Builds the download list for the current user: it waits for the download manager's registration,
 * loads the user's stored films, and posts either an empty state or the list. Entries of type 2
 * become individual items, while types 1, 3, 5 and 6 are grouped by parent id into one summary
 * item per parent with a summed size. On the first non-fragment load, entries in state 3 are
 * started again. A non-empty list ends with a fixed placeholder item before it is posted.
 */
package com.nornelix.daqiandy.ui.download

import androidx.fragment.app.FragmentActivity
import com.nornelix.base.bean.User
import com.nornelix.daqiandy.bean.MultipleDownloadItem
import com.nornelix.daqiandy.download.AriaManagerHelper
import com.nornelix.daqiandy.room.AppDatabase
import com.nornelix.daqiandy.room.entity.FilmEntity
import kotlinx.coroutines.delay
import app.logging2.AppHelper

internal suspend fun DownloadViewModel2.loadDownloads(
    activity: FragmentActivity,
    user: User?,
    isFirstRegister: Boolean,
    isFragment: Boolean,
) {
    // Suspends until registration completes, so the database read and any startDownload calls
    // below run after it.
    AriaManagerHelper.awaitRegistration(this, "await_registration")
    val parentIds = LinkedHashSet<String>()
    // A null user reads the films stored under uid 0.
    localData = AppDatabase.getInstance(activity).filmEntityDao().getAll(user?.uid ?: 0L).toMutableList()
    // With no films, every list-related LiveData is reset and the function returns without
    // touching downloadData.
    if (localData.isNullOrEmpty()) {
        downloadLiveData.postValue(ArrayList())
        selectAllLiveData.postValue(false)
        allSelectedLiveData.postValue(false)
        totalSize = 0L
        totalSizeLiveData.postValue(0L)
        emptyLiveData.postValue(true)
        return
    }
    emptyLiveData.postValue(false)
    for (entity in localData!!) {
        when (entity.type) {
            2 -> {
                when (entity.state) {
                    0 -> {
                        downloadData += MultipleDownloadItem(
                            1,
                            entity
                        )
                    }

                    1, 2, 3, 4 -> {
                        downloadData += MultipleDownloadItem(
                            0,
                            entity
                        )
                        // Restarts only on the first registration of a non-fragment load, while
                        // the shared isFirst flag is still set; each restart here waits 500 ms
                        // first.
                        if (isFirstRegister && DownloadViewModel2.isFirst && !isFragment && entity.state == 3) {
                            delay(500)
                            startDownload(activity, entity)
                        }
                    }

                    else -> {}
                }
            }
            // The LinkedHashSet keeps each parent id once, in first-seen order, so summary items
            // follow that order; a null parent id is skipped.
            1, 3, 5, 6 -> entity.movieParentId?.let {
                parentIds.add(
                    it
                )
            }
        }
    }
    AppHelper.logDebugXLog(" DownloadFragment initData2222 ${localData?.size} ${downloadData.size}")
    for (movieParentId in parentIds) {
        val filmAll = DownloadRepository.queryFilmsForUser(activity, movieParentId)
        AppHelper.logInfoTagged("DownloadFragment filmAll.size===" + filmAll.size)
        if (filmAll.isNotEmpty()) {
            var nowShowEntity: FilmEntity? = null
            // This local total is separate from the view model's totalSize field that the empty
            // branch resets.
            var totalSize: Long = 0
            filmAll.forEach { filmEntity ->
                if (filmEntity.state != 0) {
                    if (isFirstRegister && DownloadViewModel2.isFirst && !isFragment && filmEntity.state == 3) {
                        startDownload(activity, filmEntity)
                    }
                    nowShowEntity = filmEntity
                }
            }
            // The shown entry is the last one in query order whose state is not 0; if every entry
            // is in state 0, the first entry is used.
            if (nowShowEntity == null) {
                nowShowEntity = filmAll[0]
            }
            // Entries not in state 0 count downloadPosition percent of their total, e.g. position
            // 40 of total 1000 adds 400; entries in state 0 add their whole total.
            filmAll.forEach { filmEntity ->
                //文件大小总和
                totalSize += if (filmEntity.state == 0) {
                    //总大小
                    filmEntity.total
                } else {
                    ((filmEntity.downloadPosition.toDouble() / 100) * filmEntity.total).toLong()
                }
            }
            // The language label comes from the entry with the smallest number.
            val filmEntity = filmAll.minByOrNull { 
                it.number!!
             }
            downloadData += MultipleDownloadItem(
                4,
                nowShowEntity!!,
                filmAll.size,
                totalSize,
                filmEntity?.languageName
            )
        }
    }
    AppHelper.logDebugXLog("DownloadFragment getFake() getFake() getFake()")
    // 列表末尾的占位条目
    downloadData += MultipleDownloadItem(
        5,
        FilmEntity(
            -10L, -1L, "0", 0, 0L, 0L, "", "", 0, 0L, 0, null, null, null, null, null,
            null, "", null, null, "", "", 1, null, null, null, null, null, null, null, null, 0, 0L, null, null,
            null, null
        )
    )
    // Fragment loads leave isFirst set, so they never use up the one-time restart.
    if (!isFragment) {
        DownloadViewModel2.isFirst = false
    }
    // postValue hands the list to observers on the main thread later, so this works from any
    // thread.
    downloadLiveData.postValue(downloadData)
}
