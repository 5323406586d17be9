/*
 * Wraps one required channel id, held as a Long.
 */
package com.nornelix.daqiandy.requestBody

data class PlayRecordBody (
    var channelId :Long
)
