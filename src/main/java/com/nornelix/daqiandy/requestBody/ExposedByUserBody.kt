/*
 * Data class holding a single Long, vid, as a request body.
 */
package com.nornelix.daqiandy.requestBody

data class ExposedByUserBody(
    var vid: Long,
)
