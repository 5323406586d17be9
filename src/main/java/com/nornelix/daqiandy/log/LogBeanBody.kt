/*
 * Serializable holder for one logged event plus the guid, channel, package name and optional uid
 * it is sent with; toString prints every field, including the params map.
 */
package com.nornelix.daqiandy.log

import java.io.Serializable

/**
 * Every field is var, so a body can be changed after it is built; uid is the only field that may
 * be null.
 */
data class LogBeanBody(
    var clientTime: Long,
    var eventName: String,
    var guid: String,
    var channel: String,
    var params: Map<String, String>,
    var package_name: String,
    var uid: Long?
) : Serializable {

    override fun toString(): String {
        return "LogBeanBody(clientTime=$clientTime, " +
                "eventName=$eventName, " +
                "guid=$guid, " +
                "channel=$channel, " +
                "params=$params, " +
                "package_name=$package_name, " +
                "uid=$uid)"
    }
}
