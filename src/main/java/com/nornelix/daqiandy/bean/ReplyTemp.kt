/*
 * Bundles a comment item with its position.
 */
package com.nornelix.daqiandy.bean

/**
 * list and noMore may be omitted, and both then default to null.
 */
data class ReplyTemp(var position: Int, var item: MultiItemCommentItem, var list: MutableList<MultiItemCommentItem>? = null, var noMore: Boolean? = null)
