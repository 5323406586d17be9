/*
 * Wraps a single non-null trustDevice flag in an immutable data class.
 */
package com.nornelix.daqiandy.bean

data class SignOutBean(
    val trustDevice: Boolean
)
