/*
 * Nullable holder pairing an id with a plain title and a highlighted title.
 */
package com.nornelix.daqiandy.bean

data class HighLightBean(
    var highLightTitle: String?,
    var id: Long?,
    var title: String?
)
