/*
 * Report body for a YoWin reward task, which taskId identifies.
 */
package com.nornelix.daqiandy.requestBody

/**
 * YoWin活动上报body
 */
data class YoWinRewardReportBody(
    var deviceId: String?,
    var packageName: String,
    var taskId: Int,
    var clientType: Int = 1,
) {
    /**
     * Pass one of these constants as taskId: 4 for opening the box, 14 for sharing.
     */
    companion object {
        // 任务id 分享(14)/提现()/打开宝箱(4)/跟踪剧集(5),订阅剧集(6),日期剧集(7),开播提醒(8)/评论(12)/收藏影片(15)/添加历史(16)/分享(14)/打开宝箱(4)/激活APP(17)
        // 分享: TYPE_YOWIN_REWARD_SHARE 14
        // 打开宝箱: TYPE_YOWIN_REWARD_BOX 4

        const val TYPE_YOWIN_REWARD_BOX = 4
        const val TYPE_YOWIN_REWARD_SHARE = 14
    }
}
