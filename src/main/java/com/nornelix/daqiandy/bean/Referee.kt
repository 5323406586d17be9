/*
 * Immutable referee fields, all nullable; data-class equality compares all four values.
 */
package com.nornelix.daqiandy.bean

data class Referee(
    val fixtureId: Int?,
    val refereeId: Int?,
    val name: String?,
    val typeId: Int?
)
