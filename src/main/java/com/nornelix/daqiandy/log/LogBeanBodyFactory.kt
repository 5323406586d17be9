/*
 * Turns stored logger rows into upload bodies, copying each row's own fields and giving every body
 * the same guid, channel and package name.
 */
package com.nornelix.daqiandy.log

import com.nornelix.daqiandy.log.room.entity.LoggerEntity

fun createLogBeanBodies(entities: List<LoggerEntity>, guid: String, channel: String, packageName: String): ArrayList<LogBeanBody> {
    // The row order is kept, and no rows yield an empty ArrayList.
    return entities.map {
        LogBeanBody(
            clientTime = it.clientTime,
            eventName = it.eventName,
            params = it.params,
            uid = it.uid,
            guid = guid,
            channel = channel,
            package_name = packageName
        )
    }.let { ArrayList(it) }
}
