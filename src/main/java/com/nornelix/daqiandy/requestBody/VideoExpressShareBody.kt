/*
 * Pairs a video id with a behavior type, which defaults to 2.
 */
package com.nornelix.daqiandy.requestBody

data class VideoExpressShareBody(
    var behaviorType: Int = 2, //行为类型
    var id: Long //视频id
)
