package com.nornelix.daqiandy.bean

/**
 * Notes：比赛列表
 */
data class CricketScheduleBean(
    var away: Away?,
    var endDate: Long?,
    var explain: String?,
    var hasStream: Boolean?,
    var home: Home?,
    var id: Long?,
    var seriesName: String?,
    var stage: Int?,
    var startDate: Long?,
    var startTime: Long?,
    var status: String?,
    var statusText: String?
)
