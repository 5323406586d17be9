/*
 * Mutable page of LikeVideoBean rows with paging counters; every field is nullable and has no
 * default.
 */
package com.nornelix.daqiandy.bean

data class PersonalLikeBean(
    var page: Int?,
    var pages: Int?,
    var rows: List<LikeVideoBean>?,
    var size: Int?,
    var total: Int?
)
