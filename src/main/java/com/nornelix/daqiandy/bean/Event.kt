/*
 * Immutable event record whose fields are all nullable, so every reader must handle missing
 * values.
 */
package com.nornelix.daqiandy.bean

data class Event(
    val eventType: String?,
    val minute: Int?,
    val playerId: Int?,
    val playerName: String?,
    val typeId: Int?
)
