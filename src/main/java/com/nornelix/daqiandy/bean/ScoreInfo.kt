/*
 * Holds one participant's goal count and location, all fields nullable.
 */
package com.nornelix.daqiandy.bean

data class ScoreInfo(
    val goals: Int?,
    val location: String?,
    val participantId: Int?,
)
