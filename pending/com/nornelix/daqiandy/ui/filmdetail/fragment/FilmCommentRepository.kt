package com.nornelix.daqiandy.ui.filmdetail.fragment

import app.http.ApiClient
import app.network.FilmApi
import com.nornelix.base.BaseRepository
import com.nornelix.daqiandy.requestBody.DeleteCommentBody

class FilmCommentRepository : BaseRepository() {

    /**
     * Created once per repository from the shared ApiClient instance.
     */
    val commentApi: FilmApi =
        ApiClient.getInstance().create(FilmApi::class.java)

    /**
     * Each call returns the response as processed by executeResp.
     */
    suspend fun postComment(
        map: HashMap<String, Any>
    ) = executeResp(commentApi.getCommentList(map))

    /**saveCommentThumbsUpLog*/
    suspend fun postReport(
        map: HashMap<String, Any>
    ) = executeResp(commentApi.saveCommentThumbsUpLog(map))

    suspend fun postReply(
        map: HashMap<String, Any>
    ) = executeResp(commentApi.postCommentList(map))

    /**deleteComment*/
    suspend fun deleteComment(
        map: DeleteCommentBody
    ) = executeResp(commentApi.deleteComment(map))

}
