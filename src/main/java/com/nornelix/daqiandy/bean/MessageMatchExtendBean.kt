/*
 * Wraps one required, non-null matchType integer, so every construction must supply it.
 */
package com.nornelix.daqiandy.bean

data class MessageMatchExtendBean(
    var matchType:Int,
)
