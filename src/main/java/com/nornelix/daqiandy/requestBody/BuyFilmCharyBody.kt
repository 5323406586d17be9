/*
 * Holds the fields of a request to buy a movie or one of its episodes; identity, payment, uid and
 * episodeId may be null.
 */
package com.nornelix.daqiandy.requestBody

data class BuyFilmCharyBody(
    var appVersion: String,
    var clientType: Int,
    var deviceId: String,
    var guid: String,
    var idCard: String?,
    var movieId: Long,
    var packageName: String,
    var paymentChannelId: Int?,
    var realName: String?,
    var purchaseType: String,
    var uid: Long?,
    var episodeId: Long?,
){
    /**
     * These are the accepted values for purchaseType, which is a plain String that is never
     * checked against them.
     */
    companion object{
        const val TYPE_HD_VIDEO = "HD_VIDEO"
        const val TYPE_DOWNLOAD = "DOWNLOAD"
    }
}
