/*
 * Carries only a device identifier as a report body.
 */
package com.nornelix.daqiandy.bean

data class LanguageAndLocationReportBody(
    val deviceId: String
)
