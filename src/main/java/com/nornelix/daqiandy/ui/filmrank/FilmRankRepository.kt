/*
 * Wraps two film API rank calls in executeResp, each taking a string map of parameters; filmApi
 * must be assigned before either suspend function runs.
 */
package com.nornelix.daqiandy.ui.filmrank

import app.network.FilmApi
import com.nornelix.base.BaseRepository

class FilmRankRepository : BaseRepository() {

    lateinit var filmApi: FilmApi
    suspend fun requestRank(map: HashMap<String, String>) = executeResp(
        filmApi.getMovieTypeTagRank(map)
    )

    suspend fun requestRankList(param: HashMap<String, String>) =
        executeResp(
            filmApi.getMovieTagRank(param)
        )

}
