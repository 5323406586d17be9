/*
 * Holds one hot cricket match with every field nullable, so any value may be missing; the
 * companion object holds fixed codes to compare against.
 */
package com.nornelix.daqiandy.bean

data class CricketHotMatchBean(
    var id: Long?,
    var away: CricketTeam?,
    val endDate: Long?,
    var explain: String?,
    var home: CricketTeam?,
    var hasStream: Boolean?,
    var stage: Int?,
    val startDate: Long?,
    val startTime: Long?,
    var status: String?,
    var statusText: String?,
    var seriesName: String?,
var winnerTeamId: Long?,
    var remind: Boolean?,

){
    companion object{
        /**
         * The integer codes rise as a match progresses: scheduled 0, running 1, finished 2.
         */
        const val TYPE_FINISHED = 2
        const val TYPE_RUNNING = 1
        const val TYPE_SCHEDULED = 0

        const val TYPE_SHOWTIME = "SHOWTIME"
    }
}
