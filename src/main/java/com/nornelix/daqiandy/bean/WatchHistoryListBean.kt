package com.nornelix.daqiandy.bean

/**
 * @Des 电影详情 - 电影的观看记录列表
 */
data class WatchHistoryListBean(
    var page: Int?,
    var pages: Int?,
    var rows: List<WatchHistoryBean>?,
    var size: Int?,
    var total: Int?,

    ) {

    /*
    page : 1
    pages : 1
    rows : [...]
    size : 1
    total : 1
     */
}
