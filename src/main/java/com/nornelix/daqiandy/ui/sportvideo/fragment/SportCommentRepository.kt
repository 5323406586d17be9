/*
 * Wraps the SportLiveTvApi comment endpoints: listing replies, listing comments, saving a comment
 * and uploading media. Each call's response is passed to executeResp from BaseRepository.
 */
package com.nornelix.daqiandy.ui.sportvideo.fragment

import app.network.SportLiveTvApi
import com.nornelix.base.BaseRepository
import com.nornelix.daqiandy.requestBody.SaveSportCommentBody
import config.AppConfig
import app.logging2.AppHelper
import okhttp3.MultipartBody

class SportCommentRepository : BaseRepository() {
    @JvmField
    val api: SportLiveTvApi

    init {
        val baseUrl = AppConfig.baseUrl
        // The api is created once per repository instance by AppHelper from the SportLiveTvApi
        // interface.
        api = AppHelper.getInstance().create(SportLiveTvApi::class.java)
    }

    suspend fun getCommentReplies(params: HashMap<String, String>) =
        executeResp(api.getSportCommentList3(params))

    /**
     * Logged-in and guest listings take the same params map but go to different endpoints,
     * postDiscussList and getDiscussList.
     */
    suspend fun getCommentListLoggedIn(params: HashMap<String, String>) =
        executeResp(api.postDiscussList(params))

    suspend fun getCommentListGuest(params: HashMap<String, String>) =
        executeResp(api.getDiscussList(params))

    suspend fun saveComment(body: SaveSportCommentBody) =
        executeResp(api.saveDiscuss(body))
    suspend fun uploadCommentMedia(requestBody: MultipartBody) =
        executeResp(api.uploadDiscussImage(requestBody))

}
