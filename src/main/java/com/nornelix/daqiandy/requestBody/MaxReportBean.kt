/*
 * Records one event by id, type and createTime.
 */
package com.nornelix.daqiandy.requestBody

data class MaxReportBean(
    var id: Int,
    var type: Int, // 1-点击事件，2-展示事件
    var createTime: String

) {
    /**
     * These are the values the plain Int type field expects: 1 for click and 2 for show.
     */
    companion object {
        const val TYPE_CLICK_EVENT = 1
        const val TYPE_SHOW_EVENT = 2
    }
}
