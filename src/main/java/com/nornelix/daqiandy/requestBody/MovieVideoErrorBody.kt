/*
 * Describes one playback error with episode, movie, address, codes, device and network details,
 * mostly as strings.
 */
package com.nornelix.daqiandy.requestBody

data class MovieVideoErrorBody(
    var episodeId: String,//剧集ID
    var errorCode: String,//错误码
    var movieId: String,//电影资源ID
    val memory: String,//客户端可用的内存
    val model: String,//手机型号
    val sceneType: Int = 1,
    val version: String,//客户端版本号
    var videoUrl: String,//播放地址
    var createTime: String,
    var guid: String,
    var networkType: String,
    var isp: String,
    var errorMessage: String,//错误原因详细描述
    var currentPosition: String,
    var extJson: String,
)
