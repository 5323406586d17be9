/*
 * Wraps a single mutable movie id as one request payload.
 */
package com.nornelix.daqiandy.requestBody

data class SaveSearchHistoryBody(
    var movieId:Long
)
