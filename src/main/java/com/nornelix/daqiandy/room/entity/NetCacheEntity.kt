package com.nornelix.daqiandy.room.entity

import androidx.room.Entity
import java.io.Serializable

/**
 * @Description: 接口请求缓存实体库
 */
@Entity(primaryKeys = ["cacheKey"])
data class NetCacheEntity(
    var cacheKey: String = "", // 请求url
    var time: Long = 0, // 缓存记录时间戳
    var value: String = "" // 缓存数据
) : Serializable
