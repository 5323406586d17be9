/*
 * Holds paging and filter fields; only checkedStatus may be null.
 */
package com.nornelix.daqiandy.requestBody

data class ShortVideoUserDetailListBody(
    var checkedStatus: Int?,
    var display: Int,
    var packageName: String,
    var page: Int, //页下标
    var size: Int //每页的数据条数
)
