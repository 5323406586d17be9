package com.nornelix.daqiandy.bean

/**
 * Every field is nullable; score and scoreInfo stay strings, so callers must parse them.
 */
data class Away(
    var id: Long?,
    var isLive: Boolean?,
    var logo: String?,
    var name: String?,
    var score: String?,
    var scoreInfo: String?
)
