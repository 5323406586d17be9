/*
 * A named standings group, with its order text and its teams' rows, all non-null.
 */
package com.nornelix.daqiandy.bean

data class CricketStandGroupBean(
    var name: String,
    var order: String,
    var teamStats: List<CricketStandBean>
)
