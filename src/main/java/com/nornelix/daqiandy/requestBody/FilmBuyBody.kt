/*
 * Carries the fields of a film purchase request in one mutable data class, with generated equals,
 * hashCode and copy.
 */
package com.nornelix.daqiandy.requestBody

/**
 * Only idCard, realName and paymentChannelId accept null.
 */
data class FilmBuyBody(
    var appVersion: String,
    var clientType: Int,
    var deviceId: String,
    var guid: String,
    var idCard: String?,
    var movieId: Long,
    var orderType: Int,
    var packageName: String,
    var paymentChannelId: Int?,
    var realName: String?,
    var vipEntryId: Int
)
