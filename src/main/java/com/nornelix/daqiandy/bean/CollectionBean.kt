/*
 * One page of Collection rows with nullable page, pages, size, total counts.
 */
package com.nornelix.daqiandy.bean

data class CollectionBean(
    var page: Int?,
    var pages: Int?,
    var rows: List<Collection>?,
    var size: Int?,
    var total: Int?
)
