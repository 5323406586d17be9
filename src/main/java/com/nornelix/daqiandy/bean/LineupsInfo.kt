/*
 * Carries one match's events, lineups, scores and result fields; every field is nullable, and the
 * referees and participants lists may hold null entries.
 */
package com.nornelix.daqiandy.bean

data class LineupsInfo(
    val events: List<Event>?,
    val id: Int?,
    val leagueId: Int?,
    val lineups: List<Player>?,
    val referees: List<Referee?>?,
    val scores: List<ScoreInfo>?,
    val name: String?,
    val participants: List<Participant?>?,
    val resultInfo: String?,
    val seasonId: Int?,
    val startingAt: String?,
    val status: Int?,
    val venueName: String?,
    val weatherReport: String?,
    val whoWin: Int?
)
