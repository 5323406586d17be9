/*
 * Holds one page of filtered film rows with paging counters, all nullable.
 */
package com.nornelix.daqiandy.bean

data class SearchConditionFilmBean(
    var page: Int?,
    var pages: Int?,
    var rows: List<SearchConditionFilm>?,
    var size: Int?,
    var total: Int?
)
