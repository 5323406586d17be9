/*
 * Wraps FilmApi comment calls, each passed through BaseRepository's executeResp. The map arguments
 * are cast unchecked to HashMap<String, String>, so a non-string value is not caught at the cast
 * but only where a value is later read as a String.
 */
package com.nornelix.daqiandy.ui.filmdetail.fragment

import app.logging2.AppHelper
import app.network.FilmApi
import com.nornelix.base.BaseRepository
import com.nornelix.daqiandy.requestBody.DeleteCommentBody

class FilmCommentRepository : BaseRepository() {

    /**
     * Created once per repository from the shared client.
     */
    val commentApi: FilmApi =
        AppHelper.getInstance().create(FilmApi::class.java)

    /**
     * Sends the map to getCommentList.
     */
    suspend fun postComment(
        map: HashMap<String, *>
    ) = executeResp(commentApi.getCommentList(map as HashMap<String, String>))

    /**addCommentThumbsUp*/
    suspend fun postReport(
        map: HashMap<String, *>
    ) = executeResp(commentApi.addCommentThumbsUp(map as HashMap<String, String>))

    /**
     * Sends the map to postCommentList.
     */
    suspend fun postReply(
        map: HashMap<String, *>
    ) = executeResp(commentApi.postCommentList(map as HashMap<String, String>))

    /**deleteReviewsById*/
    suspend fun deleteComment(
        map: DeleteCommentBody
    ) = executeResp(commentApi.deleteReviewsById(map))

}
