package com.nornelix.daqiandy.bean

import java.io.Serializable

/**
 * One match of a sport schedule: its teams, league, state (0 upcoming, 1 live, 2 finished),
 * scores, the user's reminder and the streams it can be watched on. Every field may be null.
 */
data class ScheduleBean(
    var id: Long? = null,
    var matchId: Long? = null,
    var matchType: Int? = null,
    var startTime: Long? = null,
    var status: Int? = null,
    var subStatus: Int? = null,
    var homeTeam: SportTeam? = null,
    var awayTeam: SportTeam? = null,
    var leagueInfo: LeagueInfo? = null,
    var homeScore: String? = null,
    var awayScore: String? = null,
    var homeOutNumber: Int? = null,
    var awayOutNumber: Int? = null,
    var homeBoutNumber: String? = null,
    var awayBoutNumber: String? = null,
    var whoWin: Int? = null,
    var remind: Boolean? = null,
    var subCount: String? = null,
    var isLiveUrl: Boolean = false,
    var animationUrl: String? = null,
    var animationWidth: String? = null,
    var animationHeight: String? = null,
    var playInfos: List<PlayInfo>? = null
) : Serializable
