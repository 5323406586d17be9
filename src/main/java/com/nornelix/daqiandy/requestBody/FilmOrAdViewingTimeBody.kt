/*
 * Bundles device identifiers, an optional uid and a list of FilmOrAdViewingTimeItem log entries.
 */
package com.nornelix.daqiandy.requestBody

import java.util.ArrayList

/**
 * uid, channel and contentLang may be null; deviceId, guid and logs may not.
 */
data class FilmOrAdViewingTimeBody(
    var deviceId: String,
    var guid: String,
    var logs: ArrayList<FilmOrAdViewingTimeItem>,
    var uid: Long?,
    var channel: String?,//渠道标识
    var contentLang: String?//网页或app当前语言类型
)
