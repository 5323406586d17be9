package com.nornelix.daqiandy.room.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Keyed by generated id, so identical searchStr values become separate rows.
 */
@Entity
data class SearchHistoryEntity(
    @PrimaryKey(autoGenerate = true) var id: Long = 0,
    var searchStr:String,
)
