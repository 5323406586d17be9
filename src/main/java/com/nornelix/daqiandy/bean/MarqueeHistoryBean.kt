/*
 * Holds an id, a show count and a nullable redirect type.
 */
package com.nornelix.daqiandy.bean

data class MarqueeHistoryBean(
    var id: Long,
    var redirectType: Int?,
    var showCount: Int,
) {
    /**
     * Only a redirect type of exactly 0 counts as no jump; null returns false.
     */
    fun isNoJump(): Boolean { return redirectType != null && redirectType == 0 }
}
