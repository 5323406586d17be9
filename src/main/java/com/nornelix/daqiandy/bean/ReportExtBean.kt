/*
 * Pairs a nullable device id with a nullable ext string.
 */
package com.nornelix.daqiandy.bean

data class ReportExtBean(
    var deviceId: String?,
    var ext: String?
)
