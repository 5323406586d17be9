/*
 * A serializable ad slot with an optional own banner, a placement id and a nullable size.
 */
package com.nornelix.daqiandy.bean

import java.io.Serializable

data class AdsBean(
    var ownerAds: BannerBean? = null,
    var adsPlacementID: String? = null,
    var height: Int?,
    var width: Int?
) : Serializable
