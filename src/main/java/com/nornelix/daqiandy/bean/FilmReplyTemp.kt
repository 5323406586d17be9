/*
 * Pairs a comment item and its position with optional further items and a no-more flag.
 */
package com.nornelix.daqiandy.bean

data class FilmReplyTemp(
    var position: Int,
    var item: MultiItemFilmCommentItem,
    var list: MutableList<MultiItemFilmCommentItem>? = null,
    var noMore:Boolean?=null
)
