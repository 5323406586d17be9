package com.nornelix.daqiandy.bean

/**
 * 推送bean
 *  id: notification id, nullable
 *  redirectCategory: 跳转类型, 可为空
 *  androidLink:跳转链接, 可为空
 *  linkTargetId:跳转目标 id ,可为空
 *  extParamStr:扩展参数字符串,可为空
 *  episodeId:剧集 ID, 可为空
 *  notificationTitle: 通知标题, 可为空
 *  notificationContent: 通知内容, 可为空
 *  notificationImageUrl：大图链接, 可为空
 */
data class PushBean(
    var _ALIYUN_NOTIFICATION_ID_: String? = null,
    var _ALIYUN_NOTIFICATION_MSG_ID_: String? = null,
    var id: String? = null,
    var redirectCategory: String? = null,
    var androidLink: String? = null,
    var linkTargetId: String? = null,
    var extParamStr: String? = null,
    var episodeId: Long? = null,
    var notificationTitle: String? = null,
    var notificationContent: String? = null,
    var notificationImageUrl: String? = null,
    var reportGa: String? = null,
    var reportCk: String? = null
)
