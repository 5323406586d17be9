/*
 * Speed with its text; only isSelected can change after construction.
 */
package com.nornelix.daqiandy.bean

data class SpeedBean(
    val speed: Float,
    val text: String,
    var isSelected: Boolean
)
