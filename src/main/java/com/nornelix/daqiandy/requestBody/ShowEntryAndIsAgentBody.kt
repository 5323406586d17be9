/*
 * Holds three required, non-null strings: channel, device id and guid.
 */
package com.nornelix.daqiandy.requestBody

data class ShowEntryAndIsAgentBody(
    var channel: String,
    var deviceId: String,
    var guid: String
)
