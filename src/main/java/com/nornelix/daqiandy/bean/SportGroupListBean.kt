/*
 * Same paged shape as SportGroupBean, but its rows hold SportVideo items directly.
 */
package com.nornelix.daqiandy.bean

data class SportGroupListBean(
    var page: Int?,
    var pages: Int?,
    var rows: MutableList<SportVideo>?,
    var size: Int?,
    var total: Int?
)
