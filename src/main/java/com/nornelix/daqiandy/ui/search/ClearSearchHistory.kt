/*
 * Deletes all search-history rows through the DAO and then posts 0 to statusLiveData; a failure is
 * only printed, so nothing is posted.
 */
package com.nornelix.daqiandy.ui.search

import android.content.Context
import com.nornelix.daqiandy.room.AppDatabase

suspend fun SearchViewModel.clearSearchHistory(context: Context) {
    try {
        AppDatabase.getInstance(context).searchHistoryDao().deleteAll()
        statusLiveData.postValue(0)
    } catch (e: Exception) {
        e.printStackTrace()
    }
}
