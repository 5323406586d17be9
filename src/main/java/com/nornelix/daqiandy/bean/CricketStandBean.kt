/*
 * One team's standings row, where counts, net run rate, points and rank are strings.
 */
package com.nornelix.daqiandy.bean

/**
 * Unlike the score beans, every field here is non-null and read-only.
 */
data class CricketStandBean(
    val matchesLost: String,
    val matchesNoResult: String,
    val matchesPlayed: String,
    val matchesTied: String,
    val matchesWon: String,
    val nrr: String,
    val points: String,
    val rank: String,
    val teamId: Int,
    val teamLogo: String,
    val teamName: String
)
