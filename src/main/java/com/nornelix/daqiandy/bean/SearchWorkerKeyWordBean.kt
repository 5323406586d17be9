/*
 * Holds one page of SearchWorkerKeyWord rows plus nullable paging counts.
 */
package com.nornelix.daqiandy.bean

data class SearchWorkerKeyWordBean(
    var page: Int?,
    var pages: Int?,
    var rows: MutableList<SearchWorkerKeyWord>?,
    var size: Int?,
    var total: Int?
)
