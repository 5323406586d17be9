/*
 * Holds one paged response of live TV categories with page counts and total.
 */
package com.nornelix.daqiandy.bean

data class LiveTvCategoryBean(
    var page: Int?,
    var pages: Int?,
    var rows: List<LiveTvCategory>?,
    var size: Int?,
    var total: Int?
)
