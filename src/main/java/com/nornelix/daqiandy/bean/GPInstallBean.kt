/*
 * Groups the install-referrer fields for one guid, with timestamps held in seconds.
 */
package com.nornelix.daqiandy.bean

/**
 * Only installVersion is nullable, so every other property must be given on construction.
 */
data class GPInstallBean(
    var guid: String,
    var gpGooglePlayInstantParam: Boolean,
    var gpInstallBeginTimestampSeconds: Long,
    var gpInstallReferrer: String,
    var gpReferrerClickTimestampSeconds: Long,
    var referrerClickTimestampServerSeconds: Long,
    var installBeginTimestampServerSeconds: Long,
    var installVersion: String?
)
