/*
 * Holds a sign-in result; all four fields may be null.
 */
package com.nornelix.daqiandy.bean.yowin

data class YowinSignBean(
    val coins: Int?,
    val error: String?,
    val signedIn: Boolean?,
    val type: Int?
)
