package com.nornelix.daqiandy.room.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A uid of 0 lets Room assign the key on insert.
 */
@Entity(tableName = "season_history")
data class FilmSeasonHistoryEntity(
    @PrimaryKey(autoGenerate = true)
    var uid: Long = 0,
    var userId: Long, // 用户ID
    var movieId: String, // 电影ID
    var episodeId: String = "",
    var hasReSort: Boolean = false // 剧集列表是否已重新排序
)
