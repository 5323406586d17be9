/*
 * Saves a search keyword to the Room history table at most once. It queries for the keyword and
 * inserts a new row only when the query returns null, so repeating a search adds no duplicate. Any
 * exception from either database call is printed and swallowed, so a failed save never reaches the
 * caller or cancels the coroutine.
 */
package com.nornelix.daqiandy.ui.search.fragment

import android.content.Context
import com.nornelix.daqiandy.room.AppDatabase
import com.nornelix.daqiandy.room.entity.SearchHistoryEntity
import kotlinx.coroutines.CoroutineScope

class SearchHistorySaver(
    viewModel: KeywordSearchViewModel,
    context: Context,
    keyword: String,
) : suspend (CoroutineScope) -> Unit {
    val viewModel = viewModel
    val context = context
    val keyword = keyword

    override suspend operator fun invoke(p1: CoroutineScope) {
        try {
            val existing = AppDatabase.getInstance(context).searchHistoryDao().query(keyword)
            if (existing == null) {
                AppDatabase.getInstance(context).searchHistoryDao()
                    .insert(SearchHistoryEntity(0L, keyword))
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
