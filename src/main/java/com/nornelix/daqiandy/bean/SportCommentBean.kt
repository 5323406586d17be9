/*
 * Wraps one page of SportComment rows with page counts and a total.
 */
package com.nornelix.daqiandy.bean

data class SportCommentBean(
    var page: Int?,
    var pages: Int?,
    var rows: List<SportComment>?,
    var size: Int?,
    var total: Long?
)
