/*
 * Paged result of SportGroup rows; every field, including the paging counters, is nullable.
 */
package com.nornelix.daqiandy.bean

data class SportGroupBean(
    var page: Int?,
    var pages: Int?,
    var rows: MutableList<SportGroup>?,
    var size: Int?,
    var total: Int?
)
