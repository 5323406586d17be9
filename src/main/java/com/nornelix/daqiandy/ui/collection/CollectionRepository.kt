/*
 * Wraps the collection endpoints of FilmService so that each suspend method sends its request body
 * and passes the service's response to executeResp, inherited from BaseRepository. The service
 * proxy is created once in init through AppHelper, and every method of the instance reuses it.
 */
package com.nornelix.daqiandy.ui.collection

import com.nornelix.base.BaseRepository
import com.nornelix.daqiandy.requestBody.CollectionDeleteBody
import com.nornelix.daqiandy.requestBody.CollectionStateBody
import com.nornelix.daqiandy.requestBody.PageSizeBody
import config.AppConfig
import app.logging2.AppHelper
import app.network.FilmService

class CollectionRepository : BaseRepository() {
    val api: FilmService

    init {
        val baseUrl = AppConfig.baseUrl
        api = AppHelper.getInstance().create(FilmService::class.java)
    }

    /**
     * The body carries the page number. CollectionViewModel.loadCollections calls this with its
     * currentPage.
     */
    suspend fun fetchCollectionPage(body: PageSizeBody) = executeResp(api.listCollections(body))

    suspend fun fetchCollectionState(body: CollectionStateBody) =
        executeResp(api.getCollectionStatus(body))

    suspend fun addCollection(body: CollectionStateBody) =
        executeResp(api.addFavorite(body))

    /**
     * This takes the same body type as the status and add calls. The bulk delete below takes a
     * CollectionDeleteBody instead, and DeleteCollectionsAction calls that one.
     */
    suspend fun removeCollection(body: CollectionStateBody) =
        executeResp(api.deleteFavoriteByTarget(body))

    suspend fun deleteCollections(body: CollectionDeleteBody) =
        executeResp(api.deleteFavorite(body))

}
