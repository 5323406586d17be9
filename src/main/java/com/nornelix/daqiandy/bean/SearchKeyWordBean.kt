/*
 * Holds one page of keyword search results, with its paging counts, the rows found, and the log id
 * and match details.
 */
package com.nornelix.daqiandy.bean

import com.nornelix.base.bean.SearchKeyWord

data class SearchKeyWordBean(
    var page: Int?,
    var pages: Int?,
    var rows: List<SearchKeyWord>?,
    var size: Int?,
    var total: Int?,
    var logId: Long?,
    var aiResultStatus: String?,
    var hitSource: String?,
    var matchLanguage: String?
)
