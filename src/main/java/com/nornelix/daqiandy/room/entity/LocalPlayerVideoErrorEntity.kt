/*
 * Room entity: each row of table tb_player_video_error records one video playback error.
 */
package com.nornelix.daqiandy.room.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * @Description: 视频播放异常实体
 */
@Entity(
    tableName = "tb_player_video_error"
)
/**
 * A uid of 0 lets Room assign a new key on insert. Time and playback position are stored as
 * strings.
 */
data class LocalPlayerVideoErrorEntity(
    @PrimaryKey(autoGenerate = true)
    var uid: Long = 0,
    var movieId: String, // 影片id
    var episodeId: String?, // 影片集数id
    var errorCode: String, // 错误码
    var videoUrl: String, // 视频url
    var createTime: String, // 创建时间
    var errorMessage: String? = null, // 异常信息
    val playerCurrentPosition: String, // 播放器异常当前进度
    val extJson: String, // 扩展字段
)
