package com.nornelix.daqiandy.ui.search.fragment

import app.logging2.AppHelper
import com.nornelix.daqiandy.requestBody.SaveSearchHistoryBody
import kotlinx.coroutines.CoroutineScope

/**
 * Saves the watched movie to the remote search history; failures are only logged.
 */
class SaveSearchHistoryLambda(
    private val movieId: Long,
    private val viewModel: SearchViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Catching here keeps a failed save from reaching the launching scope;
        // CancellationException is caught too.
        try {
            viewModel.searchApi.saveSearchHistory(SaveSearchHistoryBody(movieId))
        } catch (e: Exception) {
            AppHelper.logCrash(e)
        }
    }
}
