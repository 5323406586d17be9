package com.nornelix.daqiandy.bean

import java.io.Serializable

/**
 * A match the user has subscribed to, with its teams, league, state (0 upcoming, 1 live, 2
 * finished) and scores.
 */
data class SubscribeBean(
    var matchId: Long? = null,
    var matchType: Int? = null,
    var startTime: Long? = null,
    var status: Int? = null,
    var subCount: String? = null,
    var homeTeam: SportTeam? = null,
    var awayTeam: SportTeam? = null,
    var leagueInfo: LeagueInfo? = null,
    var homeScore: String? = null,
    var awayScore: String? = null,
    var homeOutNumber: Int? = null,
    var awayOutNumber: Int? = null,
    var homeBoutNumber: String? = null,
    var awayBoutNumber: String? = null,
    var subscribed: Boolean = false
) : Serializable {
    /** The subscription as the list row and its tap read it: the one that the tap writes. */
    val subscribedState: Boolean get() = subscribed
}
