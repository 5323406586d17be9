/*
 * Holds one worker from a keyword search; every field is read-only and nullable.
 */
package com.nornelix.daqiandy.bean

data class SearchWorkerKeyWord(
    val avatar: String?,
    val id: Long?,
    val name: String?,
    val roleTypeName: String?
)
