/*
 * Tags one search-condition entry as head, data or foot by the integer type; every other field is
 * optional and defaults to null.
 */
package com.nornelix.daqiandy.bean

data class SearchConditionTag(
    var type: Int,
    var headStr: String? = null,
    var footStr: String? = null,
    var data: SearchCondition? = null,
    var parentPosition: Int? = null,
    var adapterType: String? = null
) {
    companion object {
        const val TYPE_HEAD = 0
        const val TYPE_DATA = 1
        const val TYPE_FOOT = 2
    }
}
