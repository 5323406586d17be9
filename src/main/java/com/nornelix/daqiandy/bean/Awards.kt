package com.nornelix.daqiandy.bean

/**
 * Year is held as text, not a number, and winners may be null.
 */
data class Awards(
    var award: String?,
    var year: String?,
    var winners: List<String>?
)
