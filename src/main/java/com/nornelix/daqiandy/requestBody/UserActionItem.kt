/*
 * Holds a type and two nullable params; only time can be reassigned after construction.
 */
package com.nornelix.daqiandy.requestBody

data class UserActionItem(
    var time: Long,
    val type: Int,
    val param: String?,
    val param2: String?
)
