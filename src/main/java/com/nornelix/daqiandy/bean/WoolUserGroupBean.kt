package com.nornelix.daqiandy.bean

/**
 * Holds a mutable list of group ids that is null by default.
 */
data class WoolUserGroupBean(
    var groupIds: MutableList<Int>? = null
)
