package com.nornelix.daqiandy.requestBody

/**
 * commentType and contentId must always be given; every other field may be null.
 */
data class SaveSportCommentBody(
    var commentType:Int,//评论类型  1评论直播类型   2评论评论类型
    var content:String?,//评论内容
    var contentId:Long,// 评论/直播id
    var replyPId:Long?,// 要回复的评论id
    var mid:Long?,// 评论影片id;
    var targetId:Long?,// 评论的目标id（点播id/用户id）
    var targetType:Int?,//评论目标类型(0直播,1点播)
    var images:List<CommentImage>?,// 评论图片数组
    var channel: String?
)
