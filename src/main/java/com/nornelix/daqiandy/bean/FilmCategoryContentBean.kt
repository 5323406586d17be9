/*
 * Holds nullable category content rows alongside page, pages, size and total counts.
 */
package com.nornelix.daqiandy.bean

data class FilmCategoryContentBean(
    var page: Int?,
    var pages: Int?,
    var rows: List<CategoryContentBean>?,
    var size: Int?,
    var total: Int?
)
