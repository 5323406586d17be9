package com.nornelix.daqiandy.requestBody

/**
 * mid and eid are Strings here, not Long as elsewhere; watchingType is a val, fixed once built.
 */
data class SaveWatchHistoryBody(
    var seconds: Int,//秒
    var eid: String,// 集id，与节目ID（非mid）相对应，一般指第几集，若有集ID直接传id即可
    var mid: String,// 播放的影片id
    var watchTime: Long,//long	最后观看时间
    var networkStatus: Int,//int	网络状态 0=无网络，1=WiFi，2=手机网络，3=以太网，4=VPN，-1=非以上情况
    var channelName: String?,// string	渠道名称
    var countryCode: String?,// 地区代码
    var deviceId: String,// 设备id
    var packageName: String,// 包名
    val watchingType:Int=1,// 0.剧集 1.非剧集，默认1
    var guid: String?,// 用户guid
    var languageId:Long=-1,// 多语言 默认-1
    var resolution:Int=-1// int	分辨率，用于视频高清度数据统计（默认-1）
)
