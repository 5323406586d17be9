/*
 * Request body for reward video ads, carrying only package name and client type.
 */
package com.nornelix.daqiandy.requestBody

data class RewardTaskVideoAdsBody(
    var packageName: String,
    var clientType: Int = 1
)
