/*
 * One selectable item: a name and an integer value defaulting to 0.
 */
package com.nornelix.daqiandy.bean

data class BottomSelectItemBean(
    var name: String,
    var value: Int = 0
)
