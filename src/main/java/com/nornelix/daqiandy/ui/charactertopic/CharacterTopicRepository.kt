/*
 * Fetches a film worker's info, works and details through a FilmApi built by AppHelper, one
 * suspend call per endpoint, and passes each raw response through the inherited executeResp,
 * returning its result untyped as Any?.
 */
package com.nornelix.daqiandy.ui.charactertopic

import app.network.FilmApi
import com.nornelix.base.BaseRepository
import app.logging2.AppHelper

class CharacterTopicRepository : BaseRepository() {

    /**
     * Built once, when the repository is constructed.
     */
    val api: FilmApi = AppHelper.getInstance().create(FilmApi::class.java)


    suspend fun getFilmInfo(params: String): Any? {
        val data = api.getWorkerBasicInfo(params)
        return executeResp(data)
    }

    suspend fun getFilmWorksList(params: HashMap<String, String>): Any? {
        val data = api.getWorkerMovies(params)
        return executeResp(data)
    }

    suspend fun getFilmWorkerDetail(filmId: String): Any? {
        /***
         * 查询演员详情
         */
        val data = api.getWorkerDetailInfo(filmId)
        return executeResp(data)
    }

}
