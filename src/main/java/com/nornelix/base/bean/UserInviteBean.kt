/*
 * Serializable data class of invite details; every field is nullable and mutable.
 */
package com.nornelix.base.bean

import java.io.Serializable

data class UserInviteBean(
    var amountWithSymbol: String?,
    var channel: String?,
    var msg: String?,
    var name: String?,
    var type: Int?
) : Serializable
