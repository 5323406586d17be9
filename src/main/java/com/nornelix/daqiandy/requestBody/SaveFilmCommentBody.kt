package com.nornelix.daqiandy.requestBody

/**
 * Only content is non-null; every other field may be sent as null.
 */
data class SaveFilmCommentBody(
        val cid: Long?,// long	回复的cid
        val content: String,// string comment content
        val images: List<CommentImage>?,// array 评论图片数组
        val mid: Long?,// 评论影片id;
        val title: String?,// 影片标题
        var replyCid: Long?,// 顶级cid
        var channel: String?
)
