/*
 * Holds a single package name as the only field of this request body.
 */
package com.nornelix.daqiandy.requestBody

data class MessageListBody(
    var packageName: String,
)
