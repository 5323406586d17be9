package com.nornelix.daqiandy.bean

/**
 * 直播频道搜索Bean
 */
data class LiveTvChannelSearch(
    var coverImage: String?,
    var id: Long?,
    var name: String?,
    var categoryId: Long?,
    var parentalControl: Boolean? = null,
    var categoryName: String?,
    var attentionState: Boolean = false,
    var searchStr: String?
)
