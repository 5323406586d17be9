/*
 * Holds host address, port, login credentials, client id and mute expiry as text.
 */
package com.nornelix.daqiandy.bean

data class ImInfoBean(
    var clientId: String,
    var ip: String,
    var muteExpireTime: String,
    var password: String,
    var port: Int,
    var userName: String
)
