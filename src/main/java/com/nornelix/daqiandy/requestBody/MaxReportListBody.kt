/*
 * Groups several MaxReportBean entries under one packageName.
 */
package com.nornelix.daqiandy.requestBody

/**
 * items is a MutableList, so entries can still be added after construction.
 */
data class MaxReportListBody(
    var items: MutableList<MaxReportBean>,
    var packageName: String
)
