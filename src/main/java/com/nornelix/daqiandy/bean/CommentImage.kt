package com.nornelix.daqiandy.bean

import java.io.Serializable

/***
 *   评论图片
 */
data class CommentImage(
    /***
     *   URL地址
     */
    val imgUrl: String?,
    /***
     *   图片不适百分比
     */
     var points: Int?,
    /***
     *   宽
     */
    val width: Int?,
    /***
     *   高
     */
    val height: Int?,
) : Serializable {
}
