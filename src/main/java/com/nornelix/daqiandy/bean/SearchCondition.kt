/*
 * Holds one filter option with its name, cover image and numeric value, all nullable.
 */
package com.nornelix.daqiandy.bean

data class SearchCondition(
    var name: String?,
    var coverImage: String?,
    var value: Long?,
    var onlyShowImg: Boolean?//仅展示封面图
)
