package com.nornelix.daqiandy.ui.filmrank

import app.network.FilmApi
import com.nornelix.base.BaseRepository

class FilmRankRepository : BaseRepository() {

    /**
     * This must be assigned before either request. Otherwise reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var apiService: FilmApi
    suspend fun requestRank(map: HashMap<String, Any>) = executeResp(
        apiService.getMovieTypeTagRank(map)
    )

    suspend fun requestRankList(param: HashMap<String, Any?>) =
        executeResp(
            apiService.getMovieTagRank(param)
        )

}
