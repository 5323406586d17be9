/*
 * Wraps the film library's FilmApi calls in suspend functions, and each one passes its API call's
 * result to executeResp, which it inherits from BaseRepository. The api instance is created
 * through AppHelper once per repository, and every method shares it. Each method takes one request
 * body and maps it to one endpoint. Callers such as deleteLibraryAction then branch on the Success
 * or ErrorResult that is returned.
 */
package com.nornelix.daqiandy.ui.filmlibrary

import app.logging2.AppHelper
import app.network.FilmApi
import com.nornelix.base.BaseRepository
import com.nornelix.daqiandy.requestBody.ClickTypeBody
import com.nornelix.daqiandy.requestBody.FilmUnlockBody
import com.nornelix.daqiandy.requestBody.FilmUnlockDetailBody
import com.nornelix.daqiandy.requestBody.FilmUnlockState1Body
import com.nornelix.daqiandy.requestBody.LibraryAddBody
import com.nornelix.daqiandy.requestBody.LibraryBody
import com.nornelix.daqiandy.requestBody.LibraryDeleteBody
import com.nornelix.daqiandy.requestBody.LibraryStateBody
import com.nornelix.daqiandy.requestBody.LibraryStateListBody

class LibraryRepository : BaseRepository() {
    private val api = AppHelper.getInstance().create(FilmApi::class.java)

    suspend fun addLibrary(body: LibraryAddBody) = executeResp(api.addMovieLibrary(body))

    suspend fun deleteLibrary(body: LibraryDeleteBody) = executeResp(api.deleteMovieLibrary(body))

    /**
     * This sends its LibraryStateBody to api.deleteLibraryByMovieId, not to api.getLibraryState,
     * which is the endpoint getLibraryState below uses with the same body type.
     */
    suspend fun checkLibraryState(body: LibraryStateBody) = executeResp(api.deleteLibraryByMovieId(body))

    suspend fun unlockFilm(body: FilmUnlockBody) = executeResp(api.unlockFilm(body))

    suspend fun getLibrary(body: LibraryBody) = executeResp(api.getMovieLibrary(body))

    suspend fun getLibraryState(body: LibraryStateBody) = executeResp(api.getLibraryState(body))

    suspend fun getLibraryStateList(body: LibraryStateListBody) = executeResp(api.getLibraryStates(body))

    suspend fun getUnlockDetail(body: FilmUnlockDetailBody) = executeResp(api.getUnlockShareDetail(body))

    suspend fun getUnlockState(body: FilmUnlockState1Body) = executeResp(api.getFilmUnlockState1(body))

    suspend fun reportClickType(body: ClickTypeBody) = executeResp(api.getClickTypeContent(body))
}
