package com.nornelix.daqiandy.ui.history

import app.network.FilmService
import com.nornelix.base.BaseRepository
import com.nornelix.daqiandy.bean.MultipleHistoryItem
import com.nornelix.daqiandy.requestBody.DeleteWatchHistoryBody
import com.nornelix.daqiandy.requestBody.HistoryBody
import app.logging2.AppHelper

/**
 * Each call returns what executeResp yields for the FilmService response.
 */
class HistoryRepository : BaseRepository() {
    val historyService = AppHelper.getInstance().create(FilmService::class.java)

    /**
     * This calls removeAllWatchHistory, so it clears the whole watch history instead of reading
     * it.
     */
    suspend fun fetchWatchHistory(): ArrayList<MultipleHistoryItem> {
        val response = historyService.removeAllWatchHistory()

        return executeResp(response)
    }

    suspend fun deleteWatchHistory(
        resp: DeleteWatchHistoryBody
    ): ArrayList<MultipleHistoryItem> {
        // Removes only the entries whose mids are in the body.
        val response = historyService.removeWatchHistoryByMids(resp)

        return executeResp(response)
    }

    suspend fun queryWatchHistory(
        resp: HistoryBody
    ): ArrayList<MultipleHistoryItem> {
        // Lists watch history for the query in the body.
        val response = historyService.listWatchHistory(resp)

        return executeResp(response)
    }

}
