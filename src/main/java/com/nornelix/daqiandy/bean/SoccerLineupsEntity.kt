/*
 * Pairs a non-null code and msg with LineupsInfo data, which may be null.
 */
package com.nornelix.daqiandy.bean

data class SoccerLineupsEntity(
    val code: Int,
    val data: LineupsInfo?,
    val msg: String
)
