/*
 * Pages a publisher's list by uid, defaulting to page 1 and ten items.
 */
package com.nornelix.daqiandy.requestBody

data class ShortVideoOtherUserListBody(
    var uid: Long,//发布者用户ID
    var page: Int = 1, //页数（默认值为1）
    var size: Int = 10,     //每页条（默认值为10）
)
