/*
 * Paged detail-list request for one uid, ten entries per page by default.
 */
package com.nornelix.daqiandy.requestBody

data class ShortVideoLoginDetailListBody(
    var uid: Long,
    var page: Int,
    var size: Int = 10,
    var packageName: String
)
