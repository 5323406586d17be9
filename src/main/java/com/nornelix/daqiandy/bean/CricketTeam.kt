/*
 * Holds one cricket team's id, live flag, logo, name and score text, each of which may be null.
 */
package com.nornelix.daqiandy.bean

data class CricketTeam(
    var id: Long?,
    var isLive: Boolean?,
    var logo: String?,
    var name: String?,
    var score: String?,
    var scoreInfo: String?
)
