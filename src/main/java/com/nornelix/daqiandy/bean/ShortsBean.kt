/*
 * Holds paged CategoryContentBean rows; unlike similar beans, no field is nullable.
 */
package com.nornelix.daqiandy.bean

data class ShortsBean(
    val page: Int,
    val pages: Int,
    val rows: List<CategoryContentBean>,
    val size: Int,
    val total: Int
)
