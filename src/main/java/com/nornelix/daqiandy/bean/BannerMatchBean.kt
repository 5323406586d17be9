/*
 * Holds one cricket match for a banner: timing, status, stream flag and both teams, all nullable.
 */
package com.nornelix.daqiandy.bean

data class BannerMatchBean(
    var matchName: String?,
    var startTime: String?,
    var status: String?,
    var hasStream: Boolean?,
    var endDate: String?,
    var stage: Int?,
    var startDate: String?,
    var statusText: String?,
    var away: CricketTeam?,
    var home: CricketTeam?,
)
