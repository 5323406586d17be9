/*
 * Wraps the FilmService calls for watch history, passing each response through BaseRepository's
 * executeResp into an ApiResult.
 */
package com.nornelix.daqiandy.ui.history

import app.network.FilmService
import com.nornelix.base.BaseRepository
import com.nornelix.base.ApiResult
import com.nornelix.daqiandy.bean.WatchHistoryListBean
import com.nornelix.daqiandy.requestBody.DeleteWatchHistoryBody
import com.nornelix.daqiandy.requestBody.HistoryBody
import app.logging2.AppHelper

class HistoryRepository : BaseRepository() {
    /**
     * Created from AppHelper's instance when the repository is constructed.
     */
    val historyService = AppHelper.getInstance().create(FilmService::class.java)

    /**
     * Sends removeAllWatchHistory, which clears the whole history, and returns no list.
     */
    suspend fun fetchWatchHistory(): ApiResult<String?> {
        val response = historyService.removeAllWatchHistory()

        return executeResp(response)
    }

    suspend fun deleteWatchHistory(
        resp: DeleteWatchHistoryBody
    ): ApiResult<String?> {
        // Sends the body of selected mids to removeWatchHistoryByMids.
        val response = historyService.removeWatchHistoryByMids(resp)

        return executeResp(response)
    }

    suspend fun queryWatchHistory(
        resp: HistoryBody
    ): ApiResult<WatchHistoryListBean?> {
        // Sends the HistoryBody to listWatchHistory and returns the list bean.
        val response = historyService.listWatchHistory(resp)

        return executeResp(response)
    }

}
