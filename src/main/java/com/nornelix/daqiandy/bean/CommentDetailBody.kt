package com.nornelix.daqiandy.bean

/***
 *   评论详情请求参数
 */
data class CommentDetailBody(
    /***
     *   评论ID
     */
    var cid: Long,
    /***
     *   评论列表类型
     */
    var sort: Int = 1,
) {
}
