package com.nornelix.daqiandy.room.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * The unique index allows at most one row per user, movie, episode, group task, abbreviate and
 * language, but SQLite treats nulls as distinct, so rows with a null groupTaskId, abbreviate or
 * languageId are not deduplicated.
 */
@Entity(tableName = "subtitle", indices = [Index(value = ["userId", "movieId", "episodeId", "groupTaskId", "abbreviate", "languageId"], unique = true)])
data class SubtitleEntity(
    @PrimaryKey(autoGenerate = true) var uid: Long=0,
    @ColumnInfo(name = "userId") var userId: Long,
    @ColumnInfo(name = "movieId") var movieId: String,
    @ColumnInfo(name = "episodeId") var episodeId: String,
    @ColumnInfo(name = "groupTaskId") var groupTaskId: Long?=null,
    @ColumnInfo(name = "abbreviate") val abbreviate: String?,
    @ColumnInfo(name = "languageId") val languageId: Long?,
    @ColumnInfo(name = "title") val title: String?,
    @ColumnInfo(name = "url") var url: String?,
    @ColumnInfo(name = "isSelected") var isSelected: Boolean?,
    @ColumnInfo(name = "isAI") var isAI: Int?
)
