/*
 * Serializable holder for a league's image, name and id, all nullable.
 */
package com.nornelix.daqiandy.bean

import java.io.Serializable

data class LeagueInfo(
    var img: String?,
    var name: String?,
    var leagueId: Long?
) : Serializable
