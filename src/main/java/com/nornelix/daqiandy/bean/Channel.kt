/*
 * Channel record with nullable fields; memberOnly defaults false, parentalControl defaults null.
 */
package com.nornelix.daqiandy.bean

data class Channel(
    var coverImage: String?, var id: Long?, var name: String?, var categoryId: Long?,
    var parentalControl: Boolean? = null, var memberOnly: Boolean? = false
)
