/*
 * A read-only record of nullable TTL, data, name and type values.
 */
package com.nornelix.daqiandy.bean

data class Answer(
    val TTL: Int?,
    val data: String?,
    val name: String?,
    val type: Int?
)
