/*
 * Carries two non-null Int counts, total and sample, compared by value as a data class.
 */
package com.nornelix.daqiandy.bean

data class SportReportBean(
    var total: Int,
    var sample: Int
)
