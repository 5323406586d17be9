package com.nornelix.daqiandy.room.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * @Description: 直播电视台播放历史记录
 */
@Entity(tableName = "tb_live_history")
data class LiveTvHistoryEntity(
    @PrimaryKey(autoGenerate = true)
    var uid: Long = 0,
    var coverImage: String?,    // 封面
    var id: Long?,
    var name: String?,          // 名称
    var categoryId: Long?,      // 类型
    var parentalControl: Boolean? = null,   // 取消家长管控
    var clickTime: Long,        // 点击时间
)
