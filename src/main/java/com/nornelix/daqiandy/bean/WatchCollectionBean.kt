/*
 * Holds a list of WatchCollection rows plus paging counts; every field is nullable but has no
 * default.
 */
package com.nornelix.daqiandy.bean

data class WatchCollectionBean(
    var page: Int?,
    var pages: Int?,
    var rows: MutableList<WatchCollection>?,
    var size: Int?,
    var total: Int?,
)
