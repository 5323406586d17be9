/*
 * Message record with sender, type, count and send time; all fields nullable, with no defaults.
 */
package com.nornelix.daqiandy.bean

data class ImMessageBean(
    var count: Int?,
    var fromUserName: String?,
    var id: String?,
    var messageType: Int?,
    var sendTime: Long?
)
