/*
 * Mutable wrapper holding a single nullable channel id.
 */
package com.nornelix.daqiandy.bean

data class Ext(
    var channelId: String?
)
