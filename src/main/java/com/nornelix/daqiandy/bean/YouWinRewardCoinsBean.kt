/*
 * Pairs a coin amount with remaining times; either may be null.
 */
package com.nornelix.daqiandy.bean

data class YouWinRewardCoinsBean(
    var coins: Long?,
    var remainTimes: Int?
)
