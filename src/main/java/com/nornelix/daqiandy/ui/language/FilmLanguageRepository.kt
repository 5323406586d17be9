/*
 * Wraps three FilmApi calls, each taking a string query map, and passes each response through
 * executeResp; the service is created once when the repository is built.
 */
package com.nornelix.daqiandy.ui.language

import com.nornelix.base.BaseRepository
import app.logging2.AppHelper
import java.util.HashMap
import app.network.FilmApi

class FilmLanguageRepository : BaseRepository() {
    val api: FilmApi= AppHelper.getInstance().createService(FilmApi::class.java)
    suspend fun fetchConfig(paramsMap: HashMap<String, String>) =
        executeResp(api.getFilmsByLanguage2( paramsMap))
    suspend fun fetchByLanguage(paramsMap: HashMap<String, String>) =
        executeResp(api.getFilmsByLanguage1( paramsMap))
    suspend fun fetchSettings(paramsMap: HashMap<String, String>) =
        executeResp(api.getPremiumMovies( paramsMap))
}
