/*
 * Payment request fields; clientType defaults to 1, while guid, product, idCard, realName and
 * gameId accept null.
 */
package com.nornelix.daqiandy.requestBody

data class GamePayBody(
    var amount: Int,
    var deviceId: String,
    //cp游戏订单id
    var gameOrderId: String,
    var guid: String?,
    var packageName: String,
    var paymentChannelId: Int,
    var product: String?,
    var clientType: Int=1,
    var idCard: String?,
    var realName: String?,
    var gameId:Long?,
)
