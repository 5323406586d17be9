/*
 * Request body for redeeming a code; movieId and vipEntryId may be null, and the other three
 * fields are required.
 */
package com.nornelix.daqiandy.bean

import java.io.Serializable

data class VipRedeemCodeBodyBean(

        var packageName: String,
        var redeemCode: String,
        var deviceId: String,
        var movieId: String?,
        var vipEntryId: Int?,
) : Serializable
