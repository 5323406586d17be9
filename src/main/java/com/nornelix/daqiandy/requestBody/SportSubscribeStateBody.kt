/*
 * Pairs a match id with a match type code, both non-null.
 */
package com.nornelix.daqiandy.requestBody

data class SportSubscribeStateBody(
    var matchId: Long, // 比赛id
    var matchType: Int
)
