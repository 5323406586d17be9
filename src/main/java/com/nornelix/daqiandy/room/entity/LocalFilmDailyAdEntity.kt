package com.nornelix.daqiandy.room.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * @Description: 每日请求广告上报的实体库
 */
@Entity(tableName = "tb_local_film_daily_show_ad")
class LocalFilmDailyAdEntity(
    @PrimaryKey(autoGenerate = true)
    var uid: Long = 0,
    var userId: Long, // 用户id
    var movieId: String, // 影片id
    var episodeId: String, // 影片集数id
    var type: Int, // 广告类型
    var total: Long, // 每日观影总时长
    var title: String, // 影片标题
    var size: Long?, // 文件大小
    var localFileName: String, // 文件名称
    var localPath: String, //文件路径
    var timeStamp: Long // 时间戳
)
