/*
 * Mutable record pairing an Int imgResId with a name and an integer type, all required.
 */
package com.nornelix.daqiandy.bean

data class PlatformBean(
    var imgResId: Int,
    var name: String,
    var type: Int,
)
