/*
 * Pairs the away and home squads with a msg text, all nullable.
 */
package com.nornelix.daqiandy.bean

data class CricketSquadBean(
    var away: CricketTeamSquadBean?,
    var home: CricketTeamSquadBean?,
    var msg: String?
)
