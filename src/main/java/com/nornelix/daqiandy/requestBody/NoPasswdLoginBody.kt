/*
 * Holds a no-password login request's fields as a mutable data class.
 */
package com.nornelix.daqiandy.requestBody

/**
 * Six fields are non-null; the other eight accept null.
 */
data class NoPasswdLoginBody(
    var channel:String,
    var channelName:String,
    var clientType:Int,
    var countryCode:String?,
    var deviceId:String?,
    var deviceModel:String?,
    var deviceName:String?,
    var deviceType:Int?,
    var guid:String,
    var invitationCode:String?,
    var packageName:String,
    var token:String?,
    var userId:Long,
    var version:String?
) {
}
