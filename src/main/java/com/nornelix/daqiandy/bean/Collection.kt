/*
 * Collection item with nullable fields; selectState starts false unless passed in.
 */
package com.nornelix.daqiandy.bean

data class Collection(
    var coverImages: List<String>?,
    var id: Long?,
    var targetId: Long?,
    var targetType: Int?,
    var title: String?,
    var selectState: Boolean = false
)
