/*
 * Holds a user id and page number, with page size defaulting to 10.
 */
package com.nornelix.daqiandy.requestBody

data class PersonalFansBody(
    var uid: String,
    var page: Int,
    var size: Int = 10
)
