/*
 * Posts comment text and multipart comment images to FilmApi, sending each response through
 * executeResp. The api field is lateinit, so it must be assigned before either call or access
 * throws UninitializedPropertyAccessException.
 */
package com.nornelix.daqiandy.ui.filmdetail.comment

import com.nornelix.base.ApiResult
import com.nornelix.base.BaseRepository
import com.nornelix.daqiandy.requestBody.SaveFilmCommentBody
import app.network.FilmApi
import okhttp3.MultipartBody

class CommentUploadRepository: BaseRepository() {
    lateinit var api: FilmApi
    suspend fun saveComment(body: SaveFilmCommentBody): ApiResult<*> {
        return executeResp( api.createCommentContent(body))
    }
    suspend fun uploadComment(body: MultipartBody) : ApiResult<String> {
        return executeResp( api.uploadMoreCommentImage(body))
    }
}
