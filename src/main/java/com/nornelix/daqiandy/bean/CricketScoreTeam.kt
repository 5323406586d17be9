/*
 * Holds one team's scorecard, with its batting and bowling player lists and its totals.
 */
package com.nornelix.daqiandy.bean

import java.io.Serializable

/**
 * Every field is nullable, so readers must handle absent lists or totals.
 */
data class CricketScoreTeam(
    var batsmenPlayers: List<BowlerOrBatsmenPlayer>?,
    var bowlerPlayers: List<BowlerOrBatsmenPlayer>?,
    var id: Int?,
    var index: Int?,
    var name: String?,
    var runs: Int?,
    var wickets: Int?,
    var extras: Int?
) : Serializable
