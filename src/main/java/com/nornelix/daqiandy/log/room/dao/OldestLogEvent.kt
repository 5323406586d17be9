/*
 * Holds the two columns that getOldestLogEvent selects from the lowest-id row.
 */
package com.nornelix.daqiandy.log.room.dao

data class OldestLogEvent(val clientTime: Long, val eventName: String)
