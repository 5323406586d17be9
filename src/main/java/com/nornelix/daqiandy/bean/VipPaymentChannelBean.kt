/*
 * Serializable record of one payment channel, with every field nullable: logo, title, redirect
 * type and identity-card details.
 */
package com.nornelix.daqiandy.bean

import java.io.Serializable

data class VipPaymentChannelBean(
    var id: Int?,
    var logo: String?,
    var title: String?,
    var redirectType: Int?,
    var hasIdCard: Boolean?,
    var show2: Boolean?,
    var idCard: String?,
    var realName: String?,
) : Serializable
