/*
 * Describes a report type by its id and name.
 */
package com.nornelix.daqiandy.bean

/**
 * needAddContent is a val, so it cannot be reassigned after construction.
 */
data class ReportTypeBean(
    var id: Int?,
    var name: String?,
    val needAddContent: Boolean?
)
