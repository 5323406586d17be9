package com.nornelix.daqiandy.ui.filmdetail.comment

import com.nornelix.base.BaseRepository
import com.nornelix.daqiandy.bean.CommentDetailBody
import com.nornelix.daqiandy.requestBody.SaveFilmCommentBody
import app.network.FilmApi
import app.logging2.AppHelper

class CommentRepository : BaseRepository() {
    /**
     * Created once, when the repository is constructed, and shared by all its calls.
     */
    val api = AppHelper.getInstance().create(FilmApi::class.java)
    /**
     * 查询评论列表
     */
    suspend fun queryComments(params: HashMap<String, Any>): Any {
        return executeResp(api.getCommentList(params))
    }

    suspend fun queryCommentReplies(params: HashMap<String, Any>): Any {
        return executeResp(api.saveCommentThumbsUpLog(params))
    }

    /**
     * Sends the same request as CommentUploadRepository.saveComment, through this repository's own
     * API instance.
     */
    suspend fun saveComment(body: SaveFilmCommentBody): Any {
        return executeResp(api.saveFilmComment(body))
    }

    /**
     * 评论详情
     */
    suspend fun fetchCommentDetail(body: CommentDetailBody): Any {
        return executeResp(api.getCommentDetail(body))
    }
}
