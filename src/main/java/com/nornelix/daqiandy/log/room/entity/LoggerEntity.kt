/*
 * One stored log event row; when id is left at 0, Room assigns it on insert, and uid may be null.
 */
package com.nornelix.daqiandy.log.room.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.io.Serializable

@Entity(tableName = "LoggerEntity")
data class LoggerEntity(
    @PrimaryKey(autoGenerate = true) var id: Long = 0,
    var clientTime: Long,
    var eventName: String,
    var params: Map<String, String>,
    var uid: Long?,
) : Serializable
