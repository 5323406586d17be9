/*
 * Wraps FilmService calls for the watchlist screen. Each suspend method passes one endpoint's
 * response through BaseRepository's executeResp and returns the untyped result.
 */
package com.nornelix.daqiandy.ui.watchlist

import app.config.AppConfig
import app.logging2.AppHelper
import app.network.FilmService
import com.nornelix.base.BaseRepository
import com.nornelix.daqiandy.requestBody.WatchLibListBody

class WatchlistRepository : BaseRepository() {
    val watchlistApi: FilmService

    init {
        val baseUrl = AppConfig.baseUrl
        // The service comes from AppHelper's getInstance at construction, so every call on one
        // repository uses the same FilmService object.
        watchlistApi = AppHelper.getInstance().create(FilmService::class.java) as FilmService
    }

    suspend fun fetchLibraryList(body: WatchLibListBody): Any? {
        return executeResp(watchlistApi.queryFavoritesRank(body))
    }

    suspend fun fetchLibraryStatus(params: HashMap<String, Any>): Any? {
        return executeResp(watchlistApi.getFavoritesRank(params))
    }

    suspend fun fetchLibraryListPage(body: WatchLibListBody): Any? {
        return executeResp(watchlistApi.getWatchLibRank(body))
    }

    suspend fun fetchCollectionStatus(params: HashMap<String, Any>): Any? {
        return executeResp(watchlistApi.getMovieLibraryRank(params))
    }
}
