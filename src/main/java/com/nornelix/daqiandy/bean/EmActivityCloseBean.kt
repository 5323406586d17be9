package com.nornelix.daqiandy.bean

/**
 * Wraps a single nullable name, so instances are equal when their names match.
 */
data class EmActivityCloseBean(
    val name: String?
)
