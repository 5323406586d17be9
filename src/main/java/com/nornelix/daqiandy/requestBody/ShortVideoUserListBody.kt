/*
 * Holds nullable filters, with paging that defaults to page 1, size 10.
 */
package com.nornelix.daqiandy.requestBody

data class ShortVideoUserListBody(
    var checkedStatus: Int? = null,
    var display: Int? = null,
    var page: Int = 1, //页下标，从 1 开始
    var size: Int = 10 //每页的数据条数
)
