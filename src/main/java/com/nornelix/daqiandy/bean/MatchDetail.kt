/*
 * Serializable record of one cricket match's details: venue, hours, days, toss, points, season and
 * series text, the home and away teams, and nullable lists of players by role, such as debut
 * players, umpires, referees and award winners.
 */
package com.nornelix.daqiandy.bean

import java.io.Serializable

data class MatchDetail(
    var debutPlayers: MutableList<CricketPlayerInfo>?,
    var groudName: String?,
    var hoursOfPlay: String?,
    var matchDays: String?,
    var matchRefereesPlayers: MutableList<CricketPlayerInfo>?,
    var playersOfTheMatch: MutableList<CricketPlayerInfo>?,
    var playersOfTheSeries: MutableList<CricketPlayerInfo>?,
    var points: String?,
    var reserveUmpiresPlayers: MutableList<CricketPlayerInfo>?,
    var season: String?,
    var seriesName: String?,
    var toss: String?,
    var tvUmpiresPlayers: MutableList<CricketPlayerInfo>?,
    var umpiresPlayers: MutableList<CricketPlayerInfo>?,
    var away: CricketTeam?,
    var home: CricketTeam?
) : Serializable
