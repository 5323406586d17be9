/*
 * Data class for one sport banner entry; every field is a nullable var, so callers must handle any
 * missing value.
 */
package com.nornelix.daqiandy.bean

data class SportBanner(
    var matchId: Long?,
    var matchType: Int?,
    var playUrl: String?,
    var startTime: Long?,
    var status: Int?,
    var subCount: String?,
    var attendance: Int?,
    var leagueInfo: LeagueInfo?,
    var subStatus: Int?,
    var deployTime: Long?,
    var groupName: String?,
    var id: String?,
    var title: String?,
    var videoId: String?,
    var videoImg: String?
)
