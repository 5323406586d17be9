/*
 * Holds a live TV entry's category, channel and video lists, and a string map of header
 * parameters; every field is nullable, so callers must null-check each.
 */
package com.nornelix.daqiandy.bean

import java.util.HashMap

/**
 * @Description: 直播频道详情Bean
 */
data class LiveTvChannelDetailBean(
    var categoryId: Long?,
    var categoryName: String?,
    var channels: MutableList<Channel>?,
    var coverImage: String?,
    var headerParameters: HashMap<String, String>?,
    var id: Long?,
    var name: String?,
    var popularChannels: MutableList<Channel>?,
    var videos: MutableList<Video>?,
    var memberOnly: Boolean?
) {
    /**
     * Shared key names: two standard HTTP headers, plus cookie and license entries.
     */
    companion object {
        const val REFERER = "Referer"
        const val LICENSE_AGENT = "User-Agent"
        const val LICENSE_COOKIE = "cookie"
        const val LICENSE_TYPE = "license_type"
        const val LICENSE_KEY = "license_key"
    }
}
