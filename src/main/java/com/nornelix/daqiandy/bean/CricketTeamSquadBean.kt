/*
 * Groups a team's match players and bench players with its id, logo and name.
 */
package com.nornelix.daqiandy.bean

data class CricketTeamSquadBean(
    var matchPlayers: ArrayList<PlayersBean>?,
    var benchPlayers: ArrayList<PlayersBean>?,
    var id: Int?,
    var logo: String?,
    var name: String?
)
