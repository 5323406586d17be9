/*
 * One category's id and name with two nullable Channel lists: channels and popularChannels.
 */
package com.nornelix.daqiandy.bean

data class SportLiveTvBean(
    var categoryId: Long?,
    var categoryName: String?,
    var channels: MutableList<Channel>?,
    var popularChannels: MutableList<Channel>?
)
