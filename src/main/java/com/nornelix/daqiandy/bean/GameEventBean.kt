/*
 * Carries one event name with a single key-value parameter, all nullable.
 */
package com.nornelix.daqiandy.bean

data class GameEventBean(
    var eventName: String?,
    var paramKey: String?,
    var paramValue: String?
)
