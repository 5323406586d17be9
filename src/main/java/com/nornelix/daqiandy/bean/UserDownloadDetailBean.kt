/*
 * Pairs two nullable download counts, so readers must handle either being absent.
 */
package com.nornelix.daqiandy.bean

data class UserDownloadDetailBean(
    //总的下载数量

        var downloadTimes: Int?,
    //剩余的下载数量

        var remain: Int?
)
