package com.nornelix.daqiandy.bean

import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * One row of the cricket standings: 0 a group's title, 1 the group's team table.
 */
class MultipleStandGroupBean(
    override var itemType: Int,
    var groupTitle: String,
    var teamStats: List<CricketStandBean>?
) : MultiItemEntity
