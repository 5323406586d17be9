/*
 * Holds a nullable contentId, a content type and a package name; shareChannel defaults to null
 * when omitted.
 */
package com.nornelix.daqiandy.requestBody

data class ShareStatisticalIdBody(
    var contentId: Long?,
    var contentType: Int,
    var packageName: String,
    var shareChannel: Int? = null
)
