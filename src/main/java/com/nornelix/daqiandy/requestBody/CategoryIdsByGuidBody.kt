/*
 * Request body built from channel and guid; clientType is 1 when not given.
 */
package com.nornelix.daqiandy.requestBody

data class CategoryIdsByGuidBody(
    var channel: String,
    var clientType: Int = 1,
    var guid: String
)
