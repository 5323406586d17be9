package com.nornelix.daqiandy.bean

/**
 * One team of a match lineup: which side it plays ("home" or "away"), its formation and its logo.
 * Every field may be null.
 */
data class Participant(
    val id: Int?,
    val name: String?,
    val imagePath: String?,
    val location: String?,
    val formation: String?
)
