/*
 * Same id and type pair as MaxReportBean, but it carries packageName instead of createTime.
 */
package com.nornelix.daqiandy.requestBody

data class MaxReportBody(
    var id: Int,
    var type: Int, // 1-点击事件，2-展示事件
    var packageName: String
) {
    /**
     * These repeat the 1 and 2 values of MaxReportBean.
     */
    companion object {
        const val TYPE_CLICK_EVENT = 1
        const val TYPE_SHOW_EVENT = 2
    }
}
