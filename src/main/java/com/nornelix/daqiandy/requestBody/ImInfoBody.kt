package com.nornelix.daqiandy.requestBody

/**
 * 网路专线入参
 */
data class ImInfoBody(
    var packageName: String,
    var clientType: Int = 1,
)
