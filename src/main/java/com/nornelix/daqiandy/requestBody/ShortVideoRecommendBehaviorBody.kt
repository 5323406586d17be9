/*
 * Reports one behaviorType for an episode or video id from a device.
 */
package com.nornelix.daqiandy.requestBody

data class ShortVideoRecommendBehaviorBody(
    var behaviorType: Int, //行为类型
    var deviceId: String, //设备id
    var id: Long, //剧集或视频id
)
