/*
 * A title and content pair; isExpand starts false and tracks the expanded state.
 */
package com.nornelix.daqiandy.bean

data class VipHelpBean(
    var title: String, var content: String, var isExpand: Boolean = false
)
