/*
 * Bundles one match's detail with its teams' score lines, both nullable.
 */
package com.nornelix.daqiandy.bean

import java.io.Serializable

data class CricketScoreCardBean(
    var matchDetail: MatchDetail?,
    var teams: List<CricketScoreTeam>?
) : Serializable
