/*
 * Looks the keyword up in the local database and inserts a new history row only when the query
 * returns null.
 */
package com.nornelix.daqiandy.ui.search.fragment

import android.content.Context
import com.nornelix.daqiandy.room.AppDatabase
import com.nornelix.daqiandy.room.entity.SearchHistoryEntity
import kotlinx.coroutines.CoroutineScope

/**
 * Stores the keyword in the local search history unless it is already there.
 */
class SearchHistoryInsertLambda(
    private val viewModel: SearchViewModel,
    private val context: Context,
    private val keyword: String
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            if (AppDatabase.getInstance(context).searchHistoryDao().query(keyword) != null) {
                return
            }
            AppDatabase.getInstance(context).searchHistoryDao().insert(SearchHistoryEntity(searchStr = keyword))
        } catch (e: Exception) {
            // Any database exception, including one from the lookup, ends the call without
            // inserting and is only printed.
            e.printStackTrace()
        }
    }
}
