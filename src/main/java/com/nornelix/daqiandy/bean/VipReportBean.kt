/*
 * Four immutable VIP usage totals.
 */
package com.nornelix.daqiandy.bean

data class VipReportBean(
    val saveMoney: Int,
    val skipAdCount: Int,
    val watchVipMovieCount: Int,
    val downloadCount: Int
) {
    /**
     * Recomputed on each read and ignores saveMoney: counts 3, 7 and 2 give 7.
     */
    val maxValue: Int get() {
        return maxOf(skipAdCount, watchVipMovieCount, downloadCount)
    }
}
