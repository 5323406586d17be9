/*
 * Holds a single banner click; type defaults to 1 and gaid may be null.
 */
package com.nornelix.daqiandy.requestBody

data class BannerClickBody(
    var id: Long,
    var type: Int = 1,
    var gaid: String? = null
)
