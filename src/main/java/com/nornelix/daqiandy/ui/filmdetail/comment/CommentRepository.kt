/*
 * Wraps FilmApi comment endpoints in suspend functions that pass each response through
 * BaseRepository.executeResp and return its ApiResult. The api client is created once per
 * repository from AppHelper's shared instance.
 */
package com.nornelix.daqiandy.ui.filmdetail.comment

import com.nornelix.base.ApiResult
import com.nornelix.base.BaseRepository
import com.nornelix.daqiandy.bean.CommentDetailBody
import com.nornelix.daqiandy.bean.FilmCommentBean
import com.nornelix.daqiandy.bean.PageBean
import com.nornelix.daqiandy.requestBody.SaveFilmCommentBody
import app.network.FilmApi
import app.logging2.AppHelper

class CommentRepository : BaseRepository() {
    val api = AppHelper.getInstance().create(FilmApi::class.java)
    /**
     * 查询评论列表
     */
    suspend fun queryComments(params: HashMap<String, String>): ApiResult<PageBean<FilmCommentBean>> {
        return executeResp(api.getCommentList(params))
    }

    /**
     * Despite its name, this sends the params to the addCommentThumbsUp endpoint, and the result's
     * data type is left as ApiResult<*>.
     */
    suspend fun queryCommentReplies(params: HashMap<String, String>): ApiResult<*> {
        return executeResp(api.addCommentThumbsUp(params as HashMap<String, String>))
    }

    suspend fun saveComment(body: SaveFilmCommentBody): ApiResult<String> {
        return executeResp(api.createCommentContent(body))
    }

    /**
     * 评论详情
     */
    suspend fun fetchCommentDetail(body: CommentDetailBody): ApiResult<FilmCommentBean?> {
        // The returned data may be null.
        return executeResp(api.getCommentDetailt(body))
    }
}
