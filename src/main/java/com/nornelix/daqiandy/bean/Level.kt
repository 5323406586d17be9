/*
 * Pairs a nullable level number with a nullable earnings amount.
 */
package com.nornelix.daqiandy.bean

data class Level(
    var earn: Double?,
    var level: Int?
)
