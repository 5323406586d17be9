/*
 * Wraps film comments as rows of a multi-type list: itemType picks the row kind from the companion
 * constants, and parentData and childData carry the FilmCommentBean values that row shows.
 */
package com.nornelix.daqiandy.bean

import com.chad.library.adapter.base.entity.MultiItemEntity as ContentRowAdapter

class MultiItemFilmCommentItem(
    override var itemType: Int
) : ContentRowAdapter {

    var parentData: FilmCommentBean? = null
    var childData: FilmCommentBean? = null

    /**
     * Fills both comment slots in one call; either may stay null, for instance on more or empty
     * rows.
     */
    constructor(
        itemType: Int,
        parentData: FilmCommentBean? = null,
        childData: FilmCommentBean? = null
    ) : this(itemType) {
        this.parentData = parentData
        this.childData = childData
    }

    companion object {

        /**
         * 父评论
         */
        const val TYPE_COMMENT_PARENT: Int = 1
        /**
         * 子评论
         */
        const val TYPE_COMMENT_CHILD: Int = 2
        /**
         * 查看更多
         */
        const val TYPE_COMMENT_MORE: Int = 3
        /**
         * 没有评论
         */
        const val TYPE_COMMENT_EMPTY: Int = 4
    }
}
