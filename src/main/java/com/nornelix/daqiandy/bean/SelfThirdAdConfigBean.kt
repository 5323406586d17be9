/*
 * Serializable holder for an ad's optional height, width and banner data, all null by default.
 */
package com.nornelix.daqiandy.bean

import java.io.Serializable

data class SelfThirdAdConfigBean(
    var adsHeight: Int? = null,
    var adsWidth: Int? = null,
    var bannerBean: BannerBean? = null,
) : Serializable
