/*
 * Pairs a match id with a subscription status code, both non-null.
 */
package com.nornelix.daqiandy.requestBody

data class SportSubscribeBody(
    var matchId: Long,  //比赛id
    var status: Int  //订阅状态
)
