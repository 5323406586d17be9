package com.nornelix.daqiandy.bean

import java.io.Serializable

/**
 * @param isThumbsUp  是否点赞了
 */
data class FilmCommentBean(
    val cid: Long?,
    val content: String?,
    val deployDate: Long?,
    val id: Long?,
    val imgs: List<CommentImage>?,
    var isThumbsUp:Int?,
    val mid: Long?,
    val nickname: String?,  //用户昵称
    var replyCount: Int?, //回复个数
    var thumbsUpCount: Int?,  //  点赞数
    val title: String?,
    val uid: Long?,
    val userImg: String?, //用户头像
    var replyUserInfo: FilmReplyUserInfo?,
    var lastReplyLog: FilmCommentBean?,
    var isTop: Int?, // 是否是置顶评论
    var firstReplyLog: List<FilmCommentBean>?, // 首条回复
    var page: Int = 0,
    var status: Int? = null // review state: 0 (not approved yet) takes no likes; null when not sent
) : Serializable
