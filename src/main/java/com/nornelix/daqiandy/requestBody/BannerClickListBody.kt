/*
 * Groups many BannerClickBean records under one gaid, which cannot be null here.
 */
package com.nornelix.daqiandy.requestBody

data class BannerClickListBody(
    var gaid: String,
    var items: List<BannerClickBean>
)
