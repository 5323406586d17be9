/*
 * Holds one banner click record; type defaults to 1 and idType is optional.
 */
package com.nornelix.daqiandy.requestBody

data class BannerClickBean(
    var id: Long,
    var type: Int = 1,
    var createTime: String,
    var idType: Int? = null
)
