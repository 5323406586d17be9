/*
 * Wraps sport video endpoints of an API service created per repository instance. Each suspend
 * method forwards its map or request body to one endpoint and passes the response to the inherited
 * executeResp. That yields an ApiResult, which callers branch on as Success or ErrorResult.
 */
package com.nornelix.daqiandy.ui.sportvideo

import com.nornelix.daqiandy.bean.PlayInfo
import app.config.AppConfig
import app.logging2.AppHelper
import app.network.SportLiveTvApi
import com.nornelix.base.ApiResult
import com.nornelix.base.BaseRepository
import com.nornelix.daqiandy.bean.SportVideoBean
import com.nornelix.daqiandy.requestBody.SportVideoLikeStateBody
import com.nornelix.daqiandy.requestBody.SportVideoLikeStateSaveBody
import com.nornelix.daqiandy.requestBody.SportVideoPlayBody

class SportVideoRepository: BaseRepository() {
    init {
        // The value is read before the API service is created but not used.
        val baseUrl = AppConfig.baseUrl
    }

    /**
     * Built at construction after the init block, because property initializers and init blocks
     * run in declaration order.
     */
    val api: SportLiveTvApi = AppHelper.getInstance().create(SportLiveTvApi::class.java)

    suspend fun getSportVideoDetailForUser(maps: java.util.HashMap<String, String>): ApiResult<SportVideoBean> {
        val resp = api.postSportVideoDetail(maps)
        return executeResp(resp)
    }

    /**
     * Calls getDiscussCount with the given map; SubmitCommentCoroutine stores the returned Long as
     * the view model's sourceId.
     */
    suspend fun postComment(maps: java.util.HashMap<String, String>): ApiResult<Long?> {
        val resp = api.getDiscussCount(maps)
        return executeResp(resp)
    }

    suspend fun getSportVideoDetailForGuest(maps: java.util.HashMap<String, String>): ApiResult<SportVideoBean> {
        val resp = api.getSportVideoDetail(maps)
        return executeResp(resp)
    }

    suspend fun getLikeState(requestBody: SportVideoLikeStateBody): ApiResult<Boolean?> {
        val resp = api.isSportVideoLiked(requestBody)
        return executeResp(resp)
    }

    /**
     * Backed by refreshSportVideoPlayUrl; LoadRelatedVideosCoroutine posts the PlayInfo list it
     * returns.
     */
    suspend fun getRelatedVideos(maps: HashMap<String, String>): ApiResult<List<PlayInfo>> {
        val resp = api.refreshSportVideoPlayUrl(maps)
        return executeResp(resp)
    }

    suspend fun saveLikeState(requestBody: SportVideoLikeStateSaveBody): ApiResult<String?> {
        val resp = api.saveSportVideoLike(requestBody)
        return executeResp(resp)
    }

    suspend fun recordPlay(requestBody: SportVideoPlayBody): ApiResult<String?> {
        val resp = api.reportPlaying(requestBody)
        return executeResp(resp)
    }

    /**
     * Sends the same body type as recordPlay, but to reportPlayOver rather than reportPlaying.
     */
    suspend fun reportPlayProgress(requestBody: SportVideoPlayBody): ApiResult<String?> {
        val resp = api.reportPlayOver(requestBody)
        return executeResp(resp)
    }
}
