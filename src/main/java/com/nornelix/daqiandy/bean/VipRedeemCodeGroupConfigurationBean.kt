/*
 * Mutable holder for one redeem-code group entry; every field is nullable and defaults to null, so
 * construction with no arguments works.
 */
package com.nornelix.daqiandy.bean

data class VipRedeemCodeGroupConfigurationBean(
    var countryName:String? = null,
    var id: Int? = null,
    var nationalFlagImage:String? = null,
    var telegramUrl:String? = null,
    var tip:String? = null,
    var whatsAppUrl:String? = null,
    var contactMode: Int? = null,
    var licenseNumber:String? = null,
    var groupLogo1:String? = null,
    var groupLogo2:String? = null,
)
