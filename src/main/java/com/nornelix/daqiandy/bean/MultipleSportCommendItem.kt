package com.nornelix.daqiandy.bean

import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * One row of a sport comment list: 0 a comment, 1 one of its shown replies, 2 "more replies",
 * 3 the end of the group. parentData is the comment, childData the reply of a type-1 row.
 */
class MultipleSportCommendItem(
    override var itemType: Int,
    var parentData: SportComment? = null,
    var childData: SportComment? = null
) : MultiItemEntity
